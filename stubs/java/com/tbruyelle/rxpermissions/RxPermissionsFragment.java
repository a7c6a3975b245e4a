// Stand-in for RxPermissions' headless fragment (com.tbruyelle.rxpermissions:rxpermissions): not served on Maven Central.
package com.tbruyelle.rxpermissions;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.Map;

import rx.Observable;
import rx.subjects.AsyncSubject;

/**
 * UI-less fragment that launches the system permission request, one at a time, and emits each
 * answer to the request that asked for it.
 */
public class RxPermissionsFragment extends Fragment {

    private static final class Pending {
        final String[] permissions;
        final AsyncSubject<Boolean> result = AsyncSubject.create();

        Pending(String[] permissions) {
            this.permissions = permissions;
        }
    }

    private final ArrayDeque<Pending> queue = new ArrayDeque<>();
    private Pending inFlight;
    private boolean created;

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    public RxPermissionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment is not retained across activity recreation, unlike the library's fragment,
        // which calls setRetainInstance(true).
        super.onCreate(savedInstanceState);
        created = true;
        launchNext();
    }

    Observable<Boolean> request(String[] permissions) {
        Pending pending = new Pending(permissions.clone());
        queue.add(pending);
        if (created) {
            launchNext();
        }
        return pending.result;
    }

    private void launchNext() {
        if (inFlight != null || queue.isEmpty()) {
            return;
        }
        inFlight = queue.poll();
        launcher.launch(inFlight.permissions);
    }

    private void onResult(Map<String, Boolean> grants) {
        Pending done = inFlight;
        inFlight = null;
        if (done != null) {
            boolean all = true;
            for (String permission : done.permissions) {
                all &= Boolean.TRUE.equals(grants.get(permission));
            }
            done.result.onNext(all);
            done.result.onCompleted();
        }
        launchNext();
    }
}
