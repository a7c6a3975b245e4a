/*
 * Declares the injection entry point for EditAccountFragment's dependencies.
 */
package ui.account.edit;

public abstract interface EditAccountFragmentInjector { abstract void inject(EditAccountFragment fragment);
}
