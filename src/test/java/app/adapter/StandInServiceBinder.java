// Stand-in for the Play services service process: it reads the requests of calls 1 and 2, keeps
// them, and answers call 2 through its callback with status 0.
package app.adapter;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ServiceStub;

import java.util.ArrayList;
import java.util.List;

import locationclient.ActivityService;

import requests.ActivityRequest;

import sessions.SessionRequest;
import sessions.SessionService;

public class StandInServiceBinder extends Binder
{
    /**
     * Requests parsed from incoming calls in arrival order; null is stored when the presence flag
     * before a request is 0.
     */
    public final List<Object> requests = new ArrayList<>();

    public StandInServiceBinder(String descriptor)
    {
        // With a null owner, queryLocalInterface returns null, so the client must go through
        // transact and parceling instead of calling this object directly.
        attachInterface(null, descriptor);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        if (code == 1)
        {
            // Checks the interface token before reading; a mismatch makes enforceInterface throw
            // SecurityException.
            data.enforceInterface(ActivityService.class.getName());
            requests.add(data.readInt() == 0 ? null : ActivityRequest.CREATOR.createFromParcel(data));
            return true;
        }
        if (code == 2)
        {
            data.enforceInterface(SessionService.class.getName());
            // Reads the fields in the order the caller writes them: callback binder, presence flag
            // and request, then a trailing binder that is skipped.
            IBinder callback = data.readStrongBinder();
            requests.add(data.readInt() == 0 ? null : SessionRequest.CREATOR.createFromParcel(data));
            data.readStrongBinder();
            Parcel answer = Parcel.obtain();
            answer.writeInt(0);
            // Answers with status 0 as one-way code 1 on the callback, which is what completes the
            // caller's task.
            new ServiceStub(callback, null).sendOneway(1, answer);
            return true;
        }
        // Other codes fall back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
