/*
 * Declares the single method through which a PasswordRestoreDialogFragment receives its injected
 * members.
 */
package com.ralvibex.consumer.ui.account.restore;

public interface PasswordRestoreDialogFragment_GeneratedInjector {
	void injectPasswordRestoreDialogFragment(PasswordRestoreDialogFragment passwordRestoreDialogFragment);
}
