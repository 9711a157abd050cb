/*
 * A binder stub whose descriptor is SessionService's class name.
 */
package sessions;

import android.os.IBinder;

import binder.ServiceStub;

public class SessionService extends ServiceStub
{
    public SessionService(IBinder remote)
    {
        super(remote, SessionService.class.getName());
    }
}
