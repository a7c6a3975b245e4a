// Stand-in for RxPermissions, RxJava 1 flavour (com.tbruyelle.rxpermissions:rxpermissions): not served on Maven Central.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import rx.Observable;

/**
 * Asks for runtime permissions and reports, as one Boolean, whether all of them are granted.
 * Permissions already held are answered at once; otherwise the system dialog is shown through a
 * headless fragment of the FragmentActivity and the user's answer is emitted.
 */
public class RxPermissions {

    static final String TAG = "RxPermissionsStandIn";

    private static final Object TRIGGER = new Object();

    private final Activity activity;
    private RxPermissionsFragment fragment;

    public RxPermissions(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity");
        }
        this.activity = activity;
    }

    /** Requests the permissions once: emits true if all are granted, else false, then completes. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.just(TRIGGER).compose(this.<Object>ensure(permissions));
    }

    /** For every item of the upstream, requests the permissions and emits whether all are granted. */
    public <T> Observable.Transformer<T, Boolean> ensure(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/ensure needs at least one permission");
        }
        return upstream -> upstream.concatMap(ignored -> requestNow(permissions));
    }

    private Observable<Boolean> requestNow(String[] permissions) {
        if (allGranted(permissions)) {
            return Observable.just(true);
        }
        // The library hosts its fragment in any Activity and shows the dialog. Here only a
        // FragmentActivity can ask; any other activity reports false without asking.
        if (!(activity instanceof FragmentActivity)) {
            // No fragment host to receive the answer: report the current state only.
            return Observable.just(false);
        }
        return fragment().request(permissions);
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RxPermissionsFragment fragment() {
        if (fragment == null) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                // Not commitNow: callers ask from fragment callbacks while the manager is running
                // transactions. The fragment launches queued requests once it is created.
                manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            }
        }
        return fragment;
    }
}
