/*
 * Wraps a remote binder under a descriptor and sends one-way transactions to it.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub implements IInterface
{
    public final IBinder remote;

    public final String descriptor;

    public ServiceStub(IBinder remote, String descriptor)
    {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder()
    {
        return remote;
    }

    /**
     * No reply parcel is passed because the call is one-way. The finally block recycles data even
     * when transact throws, so callers must not touch data after this call.
     */
    public void sendOneway(int code, Parcel data) throws RemoteException
    {
        try
        {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        }
        finally
        {
            data.recycle();
        }
    }
}
