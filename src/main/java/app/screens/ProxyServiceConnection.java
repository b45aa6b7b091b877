/*
 * Turns the binder delivered by bindService into an IReiltikProxy and stores it in the proxy field
 * of the fragment it was built with, then clears that field when the service disconnects. Both
 * branches convert the binder the same way and differ only in which fragment class they cast to
 * and write. ScannerFragment creates one with type 1 and passes it to bindService and
 * unbindService.
 */
package app.screens;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import dpc.IReiltikProxy;
import dpc.ReiltikProxyStub;
import androidx.fragment.app.Fragment;

// Stores the bound Reiltik proxy in MainFragment (type 0) or ScannerFragment (any other type).
public final class ProxyServiceConnection implements ServiceConnection {
    /**
     * Chooses the cast in both callbacks; if it does not match the fragment's real class, the cast
     * throws ClassCastException when the callback runs.
     */
    public final int type;
    public final Fragment fragment;

    public ProxyServiceConnection(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        IReiltikProxy iReiltikProxy;
        Fragment baseFragment = this.fragment;
        switch (this.type) {
            case 0: {
                // A null binder stores null, the same state as disconnected, which
                // ScannerFragment.activate reports as proxy unavailable.
                if (iBinder == null) {
                    iReiltikProxy = null;
                } else {
                    // A local object is used as is when it implements IReiltikProxy; otherwise a
                    // new ReiltikProxyStub keeps the binder in its remote field.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.reiltik.dpc.IReiltikProxy");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof IReiltikProxy)) {
                        ReiltikProxyStub stub = new ReiltikProxyStub();
                        iReiltikProxy = stub;
                        stub.remote = iBinder;
                    } else {
                        iReiltikProxy = (IReiltikProxy) queryLocalInterface;
                    }
                }
                MainFragment mainFragment = (MainFragment) baseFragment;
                mainFragment.proxy = iReiltikProxy;
                Log.d("MainActivity", "Service connected");
                return;
            }
            default: {
                // Same conversion as type 0; only the fragment that receives the result differs.
                if (iBinder == null) {
                    iReiltikProxy = null;
                } else {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.reiltik.dpc.IReiltikProxy");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof IReiltikProxy)) {
                        ReiltikProxyStub stub = new ReiltikProxyStub();
                        iReiltikProxy = stub;
                        stub.remote = iBinder;
                    } else {
                        iReiltikProxy = (IReiltikProxy) queryLocalInterface;
                    }
                }
                ((ScannerFragment) baseFragment).proxy = iReiltikProxy;
                Log.d("MainActivity", "Service connected");
                return;
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        // Clearing the field means later calls see no proxy rather than one bound to a service
        // that is gone.
        Fragment baseFragment = this.fragment;
        switch (this.type) {
            case 0:
                MainFragment mainFragment = (MainFragment) baseFragment;
                mainFragment.proxy = null;
                Log.d("MainActivity", "Service disconnected");
                return;
            default:
                ((ScannerFragment) baseFragment).proxy = null;
                Log.d("MainActivity", "Service disconnected");
                return;
        }
    }
}
