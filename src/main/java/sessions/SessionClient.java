/*
 * A BaseGmsClient that binds to the session service and wraps its binder in SessionService.
 */
package sessions;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public class SessionClient extends BaseGmsClient<SessionService>
{
    public SessionClient(Context context, Looper looper, BaseConnectionCallbacks callbacks, BaseOnConnectionFailedListener listener)
    {
        super(context, looper, 0, callbacks, listener, null);
    }

    @Override
    protected SessionService createServiceInterface(IBinder binder)
    {
        return new SessionService(binder);
    }

    /**
     * Both the descriptor and the start action are derived from SessionService's class name, so
     * renaming that class changes both.
     */
    @Override
    protected String getServiceDescriptor()
    {
        return SessionService.class.getName();
    }

    @Override
    protected String getStartServiceAction()
    {
        return SessionService.class.getName() + ".START";
    }
}
