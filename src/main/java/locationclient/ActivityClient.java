/*
 * A BaseGmsClient that binds to the activity service and wraps its binder in ActivityService.
 */
package locationclient;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public class ActivityClient extends BaseGmsClient<ActivityService>
{
    public ActivityClient(Context context, Looper looper, BaseConnectionCallbacks callbacks, BaseOnConnectionFailedListener listener)
    {
        super(context, looper, 0, callbacks, listener, null);
    }

    /**
     * Each bound binder gets a new ActivityService stub.
     */
    @Override
    protected ActivityService createServiceInterface(IBinder binder)
    {
        return new ActivityService(binder);
    }

    /**
     * The descriptor and the start action are both derived from the class name, so renaming
     * ActivityService changes both.
     */
    @Override
    protected String getServiceDescriptor()
    {
        return ActivityService.class.getName();
    }

    @Override
    protected String getStartServiceAction()
    {
        return ActivityService.class.getName() + ".START";
    }
}
