/*
 * Declares a Binder interface with two boolean calls, plus a client-side Proxy that turns each
 * call into a blocking transaction on a remote IBinder. Each Proxy method puts the interface
 * descriptor and its single argument in a pooled Parcel. It then sends them with a fixed
 * transaction code, rethrows any exception the remote side wrote, and reads the result as an int.
 */
package android.support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    boolean newSession(ICustomTabsCallback callback) throws RemoteException;
    boolean warmup(long flags) throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {
        public static final int a = 0;

        // Forwards calls to the remote service binder.
        public static class Proxy implements ICustomTabsService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast means a callback that is not an ICustomTabsCallback.Stub fails with
                    // ClassCastException before anything is sent.
                    data.writeStrongBinder((ICustomTabsCallback.Stub) callback);

                    // Code 3 selects newSession on the receiving side, and flags 0 make this a
                    // two-way call that waits for the reply.
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    // The boolean comes back as an int, so 1 or any other nonzero value reads as
                    // true.
                    result = reply.readInt() != 0;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Code 2 must stay aligned with the service's numbering; swapping codes with
                    // newSession would misread the reply.
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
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
