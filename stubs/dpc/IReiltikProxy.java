// Stand-in for the Reiltik MDM AIDL interface com.reiltik.dpc.IReiltikProxy (the generated interface).
package dpc;

import android.os.IInterface;
import android.os.RemoteException;

public interface IReiltikProxy extends IInterface {
    int activateDevice(String code) throws RemoteException;
}
