package sessions;

import com.google.android.gms.common.internal.a_2;

public class SessionClient extends a_2
{
    @Override
    public Object q()
    {
        return new SessionService(binder);
    }
}
