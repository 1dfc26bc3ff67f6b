/*
 * Wraps a remote IBinder so it can be passed around as an IInterface, and asBinder hands back that
 * same binder.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder, String interfaceDescriptor) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
