/*
 * Static setters that write the shared preferences, presenter and country store into the
 * fragment's public fields from outside its class, one setter per field. Each setter overwrites
 * whatever that field held before.
 */
package app.booking.notes;

import android.content.SharedPreferences;

import app.region.CountryStore;

public abstract class BookingNotesFieldInjector {
    public static void setCountryPicker(BookingNotesFragment bookingNotes, CountryStore countryStore) {
        bookingNotes.countryPicker = countryStore;
    }

    public static void setPresenter(BookingNotesFragment bookingNotes, ReservationPresenter reservationPresenter) {
        bookingNotes.presenter = reservationPresenter;
    }

    public static void setPreferences(BookingNotesFragment bookingNotes, SharedPreferences sharedPreferences) {
        bookingNotes.preferences = sharedPreferences;
    }
}
