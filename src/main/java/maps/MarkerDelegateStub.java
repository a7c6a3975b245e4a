/*
 * Converts a raw IBinder into a MarkerDelegate. A null binder yields null, and a same-process
 * implementation registered under the IMarkerDelegate descriptor is cast and returned. Anything
 * else gets a MarkerDelegateProxy.
 */
package maps;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends BaseStub implements MarkerDelegate {
    public static MarkerDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        return localInterface instanceof MarkerDelegate ? (MarkerDelegate) localInterface : new MarkerDelegateProxy(iBinder);
    }

    protected MarkerDelegateStub() {
        super(null);
    }
}
