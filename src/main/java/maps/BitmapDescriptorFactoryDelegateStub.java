/*
 * Converts a raw IBinder into a BitmapDescriptorFactoryDelegate. A null binder yields null, and an
 * in-process implementation found by descriptor is cast and returned directly. Any other binder is
 * wrapped in a new proxy.
 */
package maps;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryDelegateStub extends BaseStub implements BitmapDescriptorFactoryDelegate {
    public static BitmapDescriptorFactoryDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        return localInterface instanceof BitmapDescriptorFactoryDelegate ? (BitmapDescriptorFactoryDelegate) localInterface : new BitmapDescriptorFactoryDelegateProxy(iBinder);
    }

    protected BitmapDescriptorFactoryDelegateStub() {
        super(null);
    }
}
