/*
 * A binder stub whose descriptor is ActivityService's class name.
 */
package locationclient;

import android.os.IBinder;

import binder.ServiceStub;

public class ActivityService extends ServiceStub
{
    public ActivityService(IBinder remote)
    {
        super(remote, ActivityService.class.getName());
    }
}
