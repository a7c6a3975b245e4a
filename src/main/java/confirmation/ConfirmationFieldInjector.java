/*
 * Assigns the two public dependency fields of a ConfirmationFragment from outside the class; each
 * setter must run before the fragment's view setup reads that field.
 */
package confirmation;

import app.analytics.ApiRequest;

import common.SessionManager;

/**
 * Sets the injected fields of a {@link ConfirmationFragment}.
 */
public abstract class ConfirmationFieldInjector {

  public static void setResourceManager(ConfirmationFragment injectedInstance,
      ApiRequest resourceManager) {
    injectedInstance.resourceManager = resourceManager;
  }

  public static void setDataStore(ConfirmationFragment injectedInstance, SessionManager dataStore) {
    injectedInstance.dataStore = dataStore;
  }
}
