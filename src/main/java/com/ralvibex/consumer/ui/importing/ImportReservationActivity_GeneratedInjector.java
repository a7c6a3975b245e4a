/*
 * Declares one void method that accepts an ImportReservationActivity for injection.
 */
package com.ralvibex.consumer.ui.importing;

public interface ImportReservationActivity_GeneratedInjector {
  void injectImportReservationActivity(ImportReservationActivity importReservationActivity);
}
