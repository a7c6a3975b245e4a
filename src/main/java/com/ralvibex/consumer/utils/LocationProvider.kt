/*
 * Picks a Region for the user from a given list through a chain of fallbacks that ends at the "bh"
 * country code, and offers the device's current position as a single fix. findRegion runs its
 * lookups inside one Observable with a 2-second limit. In turn it consults the session's account,
 * a Gson-serialized region in shared preferences, and the SIM or network country. The lookup
 * helpers all compare case-insensitively. currentLocation is independent of the region lookup and
 * reports a missing or late fix as an absent Optional.
 */
package com.ralvibex.consumer.utils

import android.content.Context
import android.location.Location
import android.telephony.TelephonyManager
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Region
import com.ralvibex.consumer.domain.SessionManager
import com.fernandocejas.arrow.optional.Optional
import com.google.gson.Gson
import io.nlopez.smartlocation.SmartLocation
import io.nlopez.smartlocation.rx.ObservableFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import timber.log.Timber

class LocationProvider @Inject constructor(
    private val context: Context,
    private val sessionManager: SessionManager
) {

    /**
     * Computed on every read. It returns the SIM country when that is exactly two letters,
     * otherwise the network country unless the phone type is CDMA, lower-cased. Any exception or
     * unusable value yields "bh".
     */
    private val userCountry: String
        get() {
            try {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simCountry = telephonyManager.simCountryIso
                if (simCountry != null && simCountry.length == 2) {
                    return simCountry.toLowerCase(Locale.getDefault())
                }
                if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                    val networkOperatorCountry = telephonyManager.networkCountryIso
                    if (networkOperatorCountry != null && networkOperatorCountry.length == 2) {
                        return networkOperatorCountry.toLowerCase(Locale.getDefault())
                    }
                }
            } catch (e: Exception) {
                Timber.d(e, "Who knows what is here?")
            }

            return BAHRAIN_COUNTRY_CODE
        }

    /**
     * Throws IllegalArgumentException unless the code has exactly two characters; for example,
     * "bh" gives an English-language Locale for that country.
     */
    private fun getLocale(countryCode: String?): Locale {
        if (countryCode == null || countryCode.length != 2) {
            throw IllegalArgumentException("Wrong country code.")
        }
        return Locale("en", countryCode)
    }

    private fun getCountryName(countryCode: String?): String {
        if (countryCode == null || countryCode.length != 2) {
            throw IllegalArgumentException("Wrong country code.")
        }
        // displayCountry names the country in the device's default display locale, not necessarily
        // in English.
        return getLocale(countryCode).displayCountry
    }


    // Resolution order: selected region, account region, saved region, device country, Bahrain.
    fun findRegion(regions: List<Region>, selectedRegion: Region?): Observable<Region> {
        // The lookups run on subscription. If they take longer than 2 seconds, the stream switches
        // to a plain "bh" lookup instead. Either path yields null when the list holds no matching
        // region.
        return Observable.fromCallable<Region> {
            var loadedRegion = selectedRegion
            if (loadedRegion == null && sessionManager.isLoggedIn()) {
                // The account!! call assumes a logged-in session has an account. The id match may
                // still miss and leave the region null for the next step.
                loadedRegion = getRegionById(sessionManager.account!!.regionId(), regions)
            }

            // Preferences are read and parsed twice here. A saved region is re-resolved by id, so
            // the emitted object comes from the given list.
            if (loadedRegion == null && getRegionFromPrefs() != null) {
                loadedRegion = getRegionById(getRegionFromPrefs()!!.id(), regions)
            }

            if (loadedRegion == null) {
                loadedRegion = getRegion(userCountry, regions)
            }

            loadedRegion ?: getRegion(BAHRAIN_COUNTRY_CODE, regions)
        }.timeout(2, TimeUnit.SECONDS, Observable.fromCallable<Region> { getRegion(BAHRAIN_COUNTRY_CODE, regions) })
    }

    /**
     * Returns the first region whose country code equals the given one ignoring case, so "BH"
     * matches "bh"; returns null when none does.
     */
    private fun getRegion(countryCode: String, regions: List<Region>): Region? {
        for (region in regions) {
            if (countryCode.toLowerCase(Locale.getDefault()) == region.countryCode().toLowerCase(Locale.getDefault())) return region
        }
        return null
    }

    /**
     * Performs the same first-match, case-insensitive search as getRegion, keyed on the region id.
     */
    private fun getRegionById(regionId: String, regions: List<Region>): Region? {
        for (region in regions) {
            if (regionId.toLowerCase(Locale.getDefault()) == region.id().toLowerCase(Locale.getDefault())) return region
        }
        return null
    }

    /**
     * Requests one location fix. A null fix becomes Optional.absent(), and no fix within 15
     * seconds also yields absent instead of an error.
     */
    fun currentLocation(): Observable<Optional<Location>> {
        return ObservableFactory.from(SmartLocation.with(context).location().oneFix())
            .map<Optional<Location>> { Optional.fromNullable(it) }
            .timeout(15, TimeUnit.SECONDS, Observable.just(Optional.absent()))
    }

    /**
     * Reads the "region" key from the preferences file named by the app_name string. A missing or
     * empty value means no saved region; anything else is parsed by Gson into a Region.
     */
    private fun getRegionFromPrefs(): Region? {
        val preferences = context.getSharedPreferences(context.resources.getString(R.string.app_name), Context.MODE_PRIVATE)
        val json = preferences.getString(REGION_KEY, "")
        return if (json!!.isEmpty()) null else Gson().fromJson(json, Region::class.java)
    }

    companion object {
        private const val BAHRAIN_COUNTRY_CODE = "bh"
        private const val REGION_KEY = "region"
    }

}
