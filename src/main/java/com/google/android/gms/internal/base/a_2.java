/*
 * Client-side Binder proxy. J starts a request Parcel stamped with the descriptor, and the caller
 * writes arguments into it. S then sends the request and returns the reply, while T sends it and
 * discards the reply. Both S and T recycle the request.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2
        implements IInterface {

    public final String b;
    public final IBinder a;

    public a_2(IBinder remote, String descriptor) {
        this.a = remote;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    public final Parcel J() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(b);
        return parcel;
    }

    /**
     * The caller owns the returned reply and must recycle it. On a RuntimeException, including one
     * rethrown by readException for a remote error, the reply is recycled before the exception
     * propagates.
     */
    public final Parcel S(int id, Parcel toWrite) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            a.transact(id, toWrite, parcel, 0);
            parcel.readException();
        } catch (RuntimeException e) {
            parcel.recycle();
            throw e;
        } finally {
            toWrite.recycle();
        }
        return parcel;
    }

    public final void T(int id, Parcel parcel) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        try {
            a.transact(id, parcel, parcel1, 0);
            parcel1.readException();
        } finally {
            parcel.recycle();
            parcel1.recycle();
        }
    }
}
