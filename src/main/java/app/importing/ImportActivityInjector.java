/*
 * Contract for supplying dependencies to an import reservation activity.
 */
package app.importing;

import com.ralvibex.consumer.ui.importing.ImportReservationActivity;

public interface ImportActivityInjector {
    void injectActivity(ImportReservationActivity activity);
}
