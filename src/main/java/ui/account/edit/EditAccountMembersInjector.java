/*
 * Static setters that each assign one of EditAccountFragment's four public dependency fields
 * (authClient, countryStore, sessionManager, preferences) on a given instance. Each writes its
 * field directly with no null check, so a later call replaces the earlier value.
 */
package ui.account.edit;

import android.content.SharedPreferences;

import api.consumer.ReservationClient;
import app.region.CountryStore;

import session.SessionManager;

public abstract class EditAccountMembersInjector {

  public static void setAuthClient(EditAccountFragment instance, ReservationClient authClient) {
    instance.authClient = authClient;
  }

  public static void setCountryStore(EditAccountFragment instance, CountryStore countryStore) {
    instance.countryStore = countryStore;
  }

  public static void setSessionManager(EditAccountFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void setPreferences(EditAccountFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
