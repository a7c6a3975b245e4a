/*
 * Service-side base for Binder stubs: it registers itself as the local interface for the given
 * descriptor and routes incoming calls to dispatchTransaction.
 */
package maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseStub extends Binder implements IInterface {
    protected BaseStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above Binder.LAST_CALL_TRANSACTION are system transactions, which Binder gets
        // first. User codes must carry the matching interface token, or enforceInterface throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(i, parcel, parcel2, i2);
    }

    protected abstract boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2);
}
