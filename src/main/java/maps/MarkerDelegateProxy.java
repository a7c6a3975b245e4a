/*
 * Client proxy for a marker that sends each MarkerDelegate call over the Binder with the
 * IMarkerDelegate token. Setters and remove write their argument, if any, and use transactForVoid,
 * which recycles both parcels. Getters use transactForResult, read one value from the reply, then
 * recycle it themselves. The integer transaction codes are the wire contract and must match the
 * remote implementation exactly.
 */
package maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public final class MarkerDelegateProxy extends BaseProxy implements MarkerDelegate {
    MarkerDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override // maps.MarkerDelegate
    public final void setVisible(boolean z) throws RemoteException {
        Parcel requestParcel = createRequestParcel();
        ParcelHelper.writeBoolean(requestParcel, z);
        transactForVoid(14, requestParcel);
    }

    @Override // maps.MarkerDelegate
    public final void remove() throws RemoteException {
        // No arguments are sent: the request carries only the interface token.
        transactForVoid(11, createRequestParcel());
    }

    @Override // maps.MarkerDelegate
    public final boolean isShowing() throws RemoteException {
        Parcel parcelTransactForResult = transactForResult(15, createRequestParcel());
        // The boolean is read before the reply is recycled, because a recycled parcel's data is no
        // longer valid.
        boolean result = ParcelHelper.readBoolean(parcelTransactForResult);
        parcelTransactForResult.recycle();
        return result;
    }

    @Override // maps.MarkerDelegate
    public final void setAlpha(float f) throws RemoteException {
        Parcel requestParcel = createRequestParcel();
        // Alpha is written as a raw float, with no range check in this proxy.
        requestParcel.writeFloat(f);
        transactForVoid(27, requestParcel);
    }

    @Override // maps.MarkerDelegate
    public final void setIcon(IObjectWrapper icon) throws RemoteException {
        Parcel requestParcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(requestParcel, icon);
        transactForVoid(18, requestParcel);
    }

    @Override // maps.MarkerDelegate
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel requestParcel = createRequestParcel();
        ParcelHelper.writeParcelable(requestParcel, latLng);
        transactForVoid(3, requestParcel);
    }

    @Override // maps.MarkerDelegate
    public final boolean equalsDelegate(MarkerDelegate markerDelegate) throws RemoteException {
        Parcel requestParcel = createRequestParcel();
        // The other delegate is written as a binder interface, and the remote side returns the
        // comparison as a boolean in the reply.
        ParcelHelper.writeStrongInterface(requestParcel, markerDelegate);
        Parcel parcelTransactForResult = transactForResult(16, requestParcel);
        boolean result = ParcelHelper.readBoolean(parcelTransactForResult);
        parcelTransactForResult.recycle();
        return result;
    }

    @Override // maps.MarkerDelegate
    public final int getIntId() throws RemoteException {
        // Reads a plain int from the reply without going through ParcelHelper.
        Parcel parcelTransactForResult = transactForResult(17, createRequestParcel());
        int i = parcelTransactForResult.readInt();
        parcelTransactForResult.recycle();
        return i;
    }

    @Override // maps.MarkerDelegate
    public final LatLng getPosition() throws RemoteException {
        Parcel parcelTransactForResult = transactForResult(4, createRequestParcel());
        // LatLng.CREATOR rebuilds the position from the reply, which must happen before the reply
        // is recycled.
        LatLng latLng = (LatLng) ParcelHelper.readParcelable(parcelTransactForResult, LatLng.CREATOR);
        parcelTransactForResult.recycle();
        return latLng;
    }

    @Override // maps.MarkerDelegate
    public final void clearInfoWindow() throws RemoteException {
        transactForVoid(1, createRequestParcel());
    }
}
