/*
 * Binder interface that turns a Bitmap or a resource id into an opaque IObjectWrapper handle from
 * the remote side.
 */
package maps;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;

    IObjectWrapper fromResourceId(int resourceId) throws RemoteException;
}
