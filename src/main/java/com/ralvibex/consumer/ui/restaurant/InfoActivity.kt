/*
 * Shows either a restaurant's info screen or a reservation's details in R.id.container, depending
 * on which extra the starting intent carries. Callers start it through one of the two
 * startForResult helpers, which wrap the model with Parceler and use request code REQUEST_INFO.
 * Activity results are passed on to whichever fragment is in the container.
 */
package com.ralvibex.consumer.ui.restaurant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.ui.booking.info.ReservationInfoFragment
import com.ralvibex.consumer.ui.restaurant.info.RestaurantInfoFragment
import dagger.hilt.android.AndroidEntryPoint
import org.parceler.Parcels

/**
 * Hosts a restaurant's profile or a reservation's details in R.id.container; the hosted fragment
 * sets up its own toolbar, and the gallery replaces it in the same container.
 */
@AndroidEntryPoint
class InfoActivity : Hilt_InfoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)

        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            // The restaurant extra wins; any intent without it is read as a reservation.
            val fragment = if (intent.hasExtra(EXTRA_RESTAURANT)) {
                RestaurantInfoFragment.newInstance(Parcels.unwrap(intent.getParcelableExtra(EXTRA_RESTAURANT)))
            } else {
                ReservationInfoFragment.newInstance(Parcels.unwrap(intent.getParcelableExtra(EXTRA_RESERVATION)))
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The hosted fragment starts sign-in through this activity (ReservationInfoFragment, request 2): hand it on.
        supportFragmentManager.findFragmentById(R.id.container)?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Both start paths use this code, so the caller cannot tell from the request code which
         * kind of screen was shown.
         */
        const val REQUEST_INFO = 3
        private const val EXTRA_RESTAURANT = "restaurant"
        private const val EXTRA_RESERVATION = "reservation"

        @JvmStatic
        fun startForResult(activity: Activity, restaurant: Restaurant) {
            val intent = Intent(activity, InfoActivity::class.java)
            intent.putExtra(EXTRA_RESTAURANT, Parcels.wrap(restaurant))
            activity.startActivityForResult(intent, REQUEST_INFO)
        }

        @JvmStatic
        fun startForResult(activity: Activity, reservation: Reservation) {
            val intent = Intent(activity, InfoActivity::class.java)
            intent.putExtra(EXTRA_RESERVATION, Parcels.wrap(reservation))
            activity.startActivityForResult(intent, REQUEST_INFO)
        }
    }
}
