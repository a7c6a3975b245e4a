/*
 * Declares one void method that accepts an ImportReservationFragment for injection.
 */
package com.ralvibex.consumer.ui.importing;

public interface ImportReservationFragment_GeneratedInjector {
  void injectImportReservationFragment(ImportReservationFragment importReservationFragment);
}
