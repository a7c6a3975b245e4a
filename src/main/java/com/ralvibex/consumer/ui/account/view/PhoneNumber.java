/*
 * Compound phone-number input. The constructor inflates the binding into this layout and loads the
 * country list once. setPhoneNumber splits a stored number into a country and local digits, and
 * updatePhoneNumber shows that country's prefix and flag. getPhoneNumber and isPhoneNumberValid
 * read the typed digits back together with the selected country. selectedCountry is the state
 * these share: it stays null until updatePhoneNumber gets a non-null country, and until then
 * getPhoneNumber returns bare digits and validation fails.
 */
package com.ralvibex.consumer.ui.account.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ralvibex.consumer.data.model.Country;
import com.ralvibex.consumer.databinding.PhoneInputBinding;

import java.util.List;
import java.util.Locale;

/**
 * Phone input: the flag of the selected country (tap it to pick another), its dialing code as a
 * fixed prefix, and the number. The full number reads "+<country code><number>", the form the
 * server stores.
 */
public final class PhoneNumber extends LinearLayout {
    private final PhoneInputBinding binding;
    /**
     * Loaded once; setPhoneNumber and defaultCountry both scan it in list order.
     */
    private final List<Country> countries;
    private Country selectedCountry;

    public PhoneNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The two-argument inflate adds the phone input's views directly to this layout.
        binding = PhoneInputBinding.inflate(LayoutInflater.from(context), this);
        countries = Country.countries(context);
    }

    public ImageView getFlag() {
        return binding.flagImage;
    }

    public PrefixEditText getNumber() {
        return binding.phoneWithPrefix;
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    /**
     * Shows a stored number: the country whose dialing code starts it is selected and the rest
     * goes into the field. An empty number keeps the device's country (or the first listed one).
     * The preferences may be null: the number itself carries its country code.
     */
    public void setPhoneNumber(String phone, SharedPreferences preferences) {
        // Non-digits are stripped, so "+1 555-0100" becomes "15550100", and null becomes an empty
        // string.
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        Country country = null;
        for (Country candidate : countries) {
            String code = candidate.getCode();
            // The longest matching code wins: with "1" and "1242" listed, "12425550100" selects
            // "1242" and leaves "5550100". Empty digits never match.
            if (code != null && !digits.isEmpty() && digits.startsWith(code)
                    && (country == null || code.length() > country.getCode().length())) {
                country = candidate;
            }
        }
        if (country != null) {
            digits = digits.substring(country.getCode().length());
        } else {
            // With no match, the SIM's country is used, or else the first listed one. This is null
            // only when the list is empty, and then updatePhoneNumber keeps the current selection.
            country = defaultCountry();
        }
        updatePhoneNumber(country);
        getNumber().setText(digits);
    }

    /**
     * Selects a country (from the country picker): its flag and dialing code are shown, the typed
     * number is kept. A null country changes nothing.
     */
    public void updatePhoneNumber(Country country) {
        if (country == null) {
            return;
        }
        selectedCountry = country;
        // The trailing space separates the drawn code from the typed digits, so code "44" shows
        // "+44 ".
        getNumber().setPrefix("+" + country.getCode() + " ");
        // Glide loads the flag asynchronously into the ImageView, keyed by the upper-cased ISO
        // code.
        Glide.with(getContext())
                .load("http://www.geognos.com/api/en/countries/flag/" + country.getIso().toUpperCase(Locale.getDefault()) + ".png")
                .into(getFlag());
    }

    public String getPhoneNumber() {
        // Spaces and hyphens are removed, so "555 01-00" with code "1" returns "+15550100".
        String number = String.valueOf(getNumber().getText()).replaceAll("[\\s-]", "");
        return selectedCountry == null ? number : "+" + selectedCountry.getCode() + number;
    }

    /**
     * A country is selected and the number is digits only, at most 15 digits with the dialing
     * code (E.164) and at least 6 of its own.
     */
    public boolean isPhoneNumberValid() {
        String number = String.valueOf(getNumber().getText()).replaceAll("[\\s-]", "");
        // Example: code "44" with "2012345678" is 12 digits in all and passes. "12345" fails the
        // 6-digit minimum, and any "+" or letter fails the digits-only pattern.
        return selectedCountry != null
                && number.matches("[0-9]{6,}")
                && selectedCountry.getCode().length() + number.length() <= 15;
    }

    private Country defaultCountry() {
        TelephonyManager telephony = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing service or SIM yields a null or empty ISO that equals no country, so the first
        // listed country is used.
        String iso = telephony == null ? null : telephony.getSimCountryIso();
        for (Country country : countries) {
            if (country.getIso() != null && country.getIso().equalsIgnoreCase(iso)) {
                return country;
            }
        }
        return countries.isEmpty() ? null : countries.get(0);
    }
}
