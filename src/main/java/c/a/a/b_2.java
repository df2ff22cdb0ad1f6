package c.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface b_2 extends IInterface {
    boolean b1(c.a.a.a callback) throws RemoteException;
    boolean k3(long flags) throws RemoteException;

    abstract class a extends Binder implements b_2 {
        public static final int a = 0;

        // Forwards calls to the remote service binder.
        public static class a_2 implements b_2 {
            public IBinder a;

            public a_2(IBinder remote) {
                a = remote;
            }

            @Override
            public IBinder asBinder() {
                return a;
            }

            @Override
            public boolean b1(c.a.a.a callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    // The token must match the service descriptor exactly or the remote side
                    // rejects the transaction.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast assumes every callback passed in is the local proxy class; any
                    // other implementation throws ClassCastException here.
                    data.writeStrongBinder((c.a.a.a.a_2) callback);

                    // Transaction code 3 selects this method on the service side; it must match
                    // the stub's dispatch table, and flag 0 makes the call synchronous.
                    a.transact(3, data, reply, 0);
                    // Rethrows any exception the service wrote before the result is read, so a
                    // failed call never yields a stale boolean.
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean k3(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Code 2 must stay aligned with the service's numbering; swapping codes with
                    // b1 would misread the reply.
                    a.transact(2, data, reply, 0);
                    reply.readException();
                    // The service replies with an int; any nonzero value counts as true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
