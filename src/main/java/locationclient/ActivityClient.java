package locationclient;

import com.google.android.gms.common.internal.a_2;

public class ActivityClient extends a_2
{
    @Override
    public Object q()
    {
        return new ActivityService(binder);
    }
}
