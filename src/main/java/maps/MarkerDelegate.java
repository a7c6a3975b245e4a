/*
 * Binder interface for a remotely managed map marker. It can read and change the marker's
 * position, icon, alpha and visibility, read its id, check whether it is showing, clear its info
 * window, compare it with another delegate, and remove it.
 */
package maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
    void clearInfoWindow() throws RemoteException;

    boolean equalsDelegate(MarkerDelegate markerDelegate) throws RemoteException;

    int getIntId() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    boolean isShowing() throws RemoteException;

    void remove() throws RemoteException;

    void setAlpha(float f) throws RemoteException;

    void setIcon(IObjectWrapper icon) throws RemoteException;

    void setPosition(LatLng latLng) throws RemoteException;

    void setVisible(boolean z) throws RemoteException;
}
