/*
 * A local binder that the service calls back. A transaction with the expected code carries an int
 * status, and that status settles the task source.
 */
package sessions;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.TaskSource;

/**
 * Completes the task when the service answers with a status: 0 is success.
 */
public class TaskCompletionBinder extends Binder
{
    private final TaskSource source;

    private final int code;

    public TaskCompletionBinder(TaskSource source, int code)
    {
        this.source = source;
        this.code = code;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        // Other codes go to the default Binder handling, so the task is left unsettled.
        if (code != this.code)
        {
            return super.onTransact(code, data, reply, flags);
        }
        // The status is the first int in data. For example, a status of 3 fails the task with "The
        // service answered with status 3".
        int status = data.readInt();
        if (status == 0)
        {
            source.setResult(null);
        }
        else
        {
            source.setException(new Exception("The service answered with status " + status));
        }
        return true;
    }
}
