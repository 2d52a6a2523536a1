/*
 * Client-side binder proxy for the l_2 service: each call writes the l_2.h interface token and its
 * arguments into a Parcel and transacts through the IBinder a. b and d use transaction codes 1 and
 * 2 and wait for a reply, while c uses code 3 as a one-way call with no reply parcel.
 */
package androidx.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class k_2 implements l_2 {
    public IBinder a;

    @Override
    public final IBinder asBinder() {
        return this.a;
    }

    @Override
    public final int b(j_2 callback, String name) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(l_2.h);
            data.writeStrongInterface(callback);
            data.writeString(name);
            this.a.transact(1, data, reply, 0);
            // readException rethrows any exception the remote side wrote, before the int result is
            // read.
            reply.readException();
            return reply.readInt();
        } finally {
            // Both parcels are recycled in finally, so they are returned even when the transaction
            // throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void c(int id, String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(l_2.h);
            data.writeInt(id);
            data.writeStringArray(tables);
            // One-way call, no reply expected
            this.a.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void d(j_2 callback, int id) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(l_2.h);
            data.writeStrongInterface(callback);
            data.writeInt(id);
            this.a.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
