package confirmation;

/**
 * Injects the dependencies of a {@link ConfirmationFragment}.
 */
public interface ConfirmationInjector {
  /**
   * Fills the fragment's injected fields; called once from onAttach.
   */
  void inject(ConfirmationFragment confirmationFragment);
}
