/*
 * Keeps the signed-in account as Gson JSON in shared preferences, with an empty string meaning
 * signed out, and derives login state and the bearer header from it. Each read decodes the stored
 * JSON again instead of caching it. Storing or clearing the account posts MsgBookingUpdated on the
 * bus, and each region change re-saves the stored account.
 */
package com.ralvibex.consumer.domain

import android.content.SharedPreferences
import com.ralvibex.consumer.data.model.Account
import com.ralvibex.consumer.data.repo.ReservationsRepository
import com.ralvibex.consumer.msg.MsgBookingUpdated
import com.ralvibex.consumer.msg.MsgRegionChanged
import com.ralvibex.consumer.utils.RxBus
import com.google.gson.Gson
import javax.inject.Inject
import timber.log.Timber

class SessionManager @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val reservationsRepository: ReservationsRepository,
    private val rxBus: RxBus
) {

    init {
        // The mapped region is not used; the stored account is decoded and written back unchanged,
        // which also posts a booking update.
        rxBus.observe(MsgRegionChanged::class.java)
            .map { it.region() }
            .subscribe({
                getSavedAccount()?.let {
                    putAccount(it)
                }
            }, { Timber.d(it, "Cant Store Region") })
    }

    companion object {
        private const val ACCOUNT_KEY = "account"
        private const val EMPTY_STRING = ""
    }

    val account: Account?
        get() {
            return getSavedAccount()
        }

    val token: String
        get() {
            // Gives "Bearer <token>", or an empty string when there is no account or its token is
            // null.
            return if (account?.token() == null) "" else String.format(
                "%s %s",
                "Bearer",
                account?.token()
            )
        }

    fun isLoggedIn(): Boolean {
        return getSavedAccount() != null
    }

    fun invalidateAccount() {
        // An empty string rather than removal, because getSavedAccount treats an empty value as
        // signed out.
        sharedPreferences.edit().putString(ACCOUNT_KEY, EMPTY_STRING).apply()
        sharedPreferences.edit().remove("key_phone_number").apply()
        reservationsRepository.clearReservations()
        rxBus.send(MsgBookingUpdated.create())
    }

    fun putAccount(account: Account?) {
        sharedPreferences.edit().putString(ACCOUNT_KEY, Gson().toJson(account)).apply()
        rxBus.send(MsgBookingUpdated.create())
    }

    private fun getSavedAccount(): Account? {
        val userJson = sharedPreferences.getString(ACCOUNT_KEY, EMPTY_STRING)!!
        return if (userJson.isEmpty()) null else Gson().fromJson(userJson, Account::class.java)
    }
}
