/*
 * Contract for supplying dependencies to an import reservation fragment.
 */
package app.importing;

import com.ralvibex.consumer.ui.importing.ImportReservationFragment;

public interface FragmentInjector {
    void inject(ImportReservationFragment fragment);
}
