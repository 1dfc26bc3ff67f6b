/*
 * Server-side Binder stub. It registers itself under a descriptor and lets the Binder base handle
 * system transaction codes. For all other codes it checks the interface token, then hands the call
 * to J for dispatch.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class b_2
        extends Binder
        implements IInterface {

    public b_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // Subclasses handle their own transaction codes here
    public boolean J(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // throw null raises NullPointerException, so any code that reaches this base version
        // fails.
        throw null;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above LAST_CALL_TRANSACTION (0x00ffffff), such as PING_TRANSACTION, go to Binder
        // first. Lower codes must carry this descriptor, or enforceInterface throws
        // SecurityException.
        if (code > 0xFFFFFF) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) return true;

        return J(code, data, reply, flags);
    }
}
