/*
 * Wraps a map marker and puts off creating it until it should be shown. If the options' G0 flag is
 * set, the constructor creates the marker at once. Otherwise it keeps the factory, a copy of the
 * options and the callback, and the setters write into that copy. setVisible(true) sets the flag
 * and builds the marker from the stored copy; after that, every call goes to the marker. Two
 * static flags, shared by all wrappers, switch off optional copy steps once the runtime lacks
 * them.
 */
package maps.marker;

import com.google.android.gms.maps.model.LatLng;

import o6.c_2;

import q6.d_2;
import q6.e_2;

public class MarkerWrapper {
    /**
     * Cleared the first time e or M0 throws NoSuchMethodError, so later copies skip that step for
     * every instance.
     */
    private static boolean copyFlagSupported = true;
    private static boolean extraFlagSupported = true;

    private c_2 delegateFactory;
    private e_2 options;
    private CreatedCallback callback;

    private d_2 delegate;

    public interface CreatedCallback {
        void onCreated(MarkerWrapper marker);
    }

    public MarkerWrapper(c_2 factory,
        e_2 options,
        CreatedCallback callback) {
        if (options.G0()) {
            createDelegate(factory, options, callback);
        } else {
            delegateFactory = factory;
            // Copied so that setter calls made before creation do not change the caller's options
            // object.
            this.options = copyOptions(options);
            this.callback = callback;
        }
    }

    private static e_2 copyOptions(e_2 original) {
        e_2 copy = new e_2();

        if (copyFlagSupported) {
            try {
                copy.e(original.C());
            } catch (NoSuchMethodError e) {
                copyFlagSupported = false;
            }
        }
        copy.k(original.G(), original.I());
        copy.n(original.E0());
        copy.q(original.F0());
        copy.C0(original.K());
        copy.D0(original.X(), original.i0());
        copy.H0(original.l0());
        copy.I0(original.u0());
        copy.J0(original.z0());
        copy.K0(original.A0());
        copy.L0(original.G0());
        if (extraFlagSupported) {
            try {
                copy.M0(original.B0());
            } catch (NoSuchMethodError e) {
                extraFlagSupported = false;
            }
        }

        return copy;
    }

    private void ensureCreated() {
        if (delegate == null) {
            createDelegate(delegateFactory, options, callback);

            // Released once the marker exists; from here on, every method reads the delegate
            // instead.
            delegateFactory = null;
            options = null;
            callback = null;
        }
    }

    private void createDelegate(c_2 factory, e_2 options, CreatedCallback callback) {
        delegate = factory.a(options);

        if (callback != null) {
            callback.onCreated(this);
        }
    }

    public d_2 getMarker() {
        return delegate;
    }

    public LatLng getPosition() {
        if (delegate != null) {
            return delegate.a();
        }
        return options.l0();
    }

    public boolean isVisible() {
        if (delegate != null) {
            return delegate.b();
        }
        // A marker that is not yet created is not shown, since creation waits for the visible
        // flag.
        return false;
    }

    public void setIcon(q6.a_2 icon) {
        if (delegate != null) {
            delegate.d(icon);
        } else {
            options.C0(icon);
        }
    }

    public void setPosition(LatLng position) {
        if (delegate != null) {
            delegate.e(position);
        } else {
            options.H0(position);
        }
    }

    public void setVisible(boolean visible) {
        if (delegate != null) {
            delegate.f(visible);
        } else if (visible) {
            options.L0(true);

            ensureCreated();
        }
    }

    public void setZIndex(float zIndex) {
        if (delegate != null) {
            delegate.g(zIndex);
        } else {
            options.M0(zIndex);
        }
    }

}
