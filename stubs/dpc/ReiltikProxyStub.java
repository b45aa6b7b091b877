// Stand-in for the AIDL-generated proxy of com.reiltik.dpc.IReiltikProxy: calls the remote service through
// its Binder.
package dpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ReiltikProxyStub implements IReiltikProxy {
    public IBinder remote;

    public ReiltikProxyStub() {
    }

    @Override
    public int activateDevice(String code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.reiltik.dpc.IReiltikProxy");
            data.writeString(code);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
