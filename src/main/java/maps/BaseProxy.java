/*
 * Client-side base for Binder proxies. Subclasses start a request with createRequestParcel, which
 * writes the interface descriptor token, then send it through transactForResult or
 * transactForVoid. Both helpers always recycle the request parcel, so callers must not touch it
 * afterward. readException rethrows any exception the remote side reported.
 */
package maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BaseProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The caller owns the returned reply and must recycle it after reading; on a RuntimeException
     * the reply is recycled here before rethrowing.
     */
    protected final Parcel transactForResult(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flag 0 makes this a synchronous two-way call, so the reply is filled before transact
            // returns.
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    protected final Parcel createRequestParcel() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }

    protected final void transactForVoid(int i, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
        } finally {
            parcel.recycle();
            parcelObtain.recycle();
        }
    }
}
