/*
 * Client proxy that marshals bitmap-descriptor requests over the Binder with the
 * IBitmapDescriptorFactoryDelegate token. Each call writes its argument and sends a fixed
 * transaction code through transactForResult. It then unwraps the returned strong binder as an
 * IObjectWrapper before recycling the reply.
 */
package maps;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptorFactoryDelegateProxy extends BaseProxy implements BitmapDescriptorFactoryDelegate {
    BitmapDescriptorFactoryDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override // maps.BitmapDescriptorFactoryDelegate
    public final IObjectWrapper fromResourceId(int resourceId) throws RemoteException {
        Parcel requestParcel = createRequestParcel();
        requestParcel.writeInt(resourceId);
        // Codes 1 here and 6 below must match the remote implementation's numbering for these two
        // methods.
        Parcel transactForResult = transactForResult(1, requestParcel);
        // The binder is read before recycle, since recycling returns the parcel to the pool and
        // its contents are no longer valid.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return wrapper;
    }

    @Override // maps.BitmapDescriptorFactoryDelegate
    public final IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel requestParcel = createRequestParcel();
        ParcelHelper.writeParcelable(requestParcel, bitmap);
        Parcel transactForResult = transactForResult(6, requestParcel);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return wrapper;
    }
}
