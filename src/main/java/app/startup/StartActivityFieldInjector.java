/*
 * Static setters that write dependencies straight into StartActivity fields, one per dependency:
 * user loader, region repository, reservation store and preferences. Each assigns the passed
 * reference as is, with no null check, so the fields must be visible to this package.
 */
package app.startup;

import android.content.SharedPreferences;

import com.ralvibex.consumer.ui.StartActivity;

import app.region.RegionRepository;
import app.region.ReservationStore;
import app.region.UserLoader;

public abstract class StartActivityFieldInjector {
    public static void injectUserLoader(StartActivity activity, UserLoader userLoader) {
        activity.userLoader = userLoader;
    }

    public static void injectRegionRepository(StartActivity activity, RegionRepository regionRepository) {
        activity.regionRepository = regionRepository;
    }

    public static void injectReservationStore(StartActivity activity, ReservationStore reservationStore) {
        activity.reservationStore = reservationStore;
    }

    public static void injectPreferences(StartActivity activity, SharedPreferences preferences) {
        activity.preferences = preferences;
    }
}
