// Stand-in for the Reiltik MDM app's bound service com.reiltik.mdm/.services.ReiltikProxyService: its
// Binder answers activateDevice with resultCode, 1003 (no connection) unless a test sets it.
package com.reiltik.mdm.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ReiltikProxyService extends Service {
    public static int resultCode = 1003;

    // No attachInterface: the client gets no local interface and talks through its proxy.
    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.reiltik.dpc.IReiltikProxy");
            data.readString();
            reply.writeNoException();
            reply.writeInt(resultCode);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
