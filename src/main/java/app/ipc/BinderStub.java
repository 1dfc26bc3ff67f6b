/*
 * Base for a local Binder service: the constructor attaches this object under the given
 * descriptor, and onTransact checks each incoming call before passing it to dispatchTransact for a
 * subclass to handle.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean ret = false;
        // Codes above 0xffffff are outside the user call range, so Binder's default handling sees
        // them first; user codes must carry this descriptor in their header or enforceInterface
        // throws.
        if (code > 0xffffff) {
            ret = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        if (ret) {
            return true;
        }
        return dispatchTransact(code, data, reply, flags);
    }

    public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
