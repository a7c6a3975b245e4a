/*
 * Static helpers that write straight into a fragment's fields, one setting its store and the other
 * its presenter, each leaving the other field untouched.
 */
package app.importing;

import app.region.CountryStore;
import com.ralvibex.consumer.ui.importing.ImportReservationFragment;

public abstract class ImportFragmentInjector {

    public static void injectRepository(ImportReservationFragment frag, CountryStore repo) {
        frag.reservationStore = repo;
    }

    public static void injectPresenter(ImportReservationFragment frag, ImportReservationPresenter presenter) {
        frag.presenter = presenter;
    }
}
