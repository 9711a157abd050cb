// Stand-in for the Play services client base: it binds to no service process and holds a stand-in
// service binder instead.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public abstract class a_2
{
    public final IBinder binder = new StandInServiceBinder();

    // The service interface that the subclass makes over the binder
    public abstract Object q();
}
