/*
 * Shows a restaurant's TripAdvisor reviews on a screen whose toolbar has the up button enabled.
 * start puts the restaurant into the intent with Parceler under the key "restaurant". onCreate
 * unwraps it under the same key and places a TripadvisorReviewFragment built from it into
 * R.id.container.
 */
package com.ralvibex.consumer.ui.restaurant.tripadvisor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Restaurant
import org.parceler.Parcels
class TripAdvisorActivity : TripAdvisorBaseActivity() {

    companion object {

        fun start(from: Context, restaurant: Restaurant) {
            val intent = Intent(from, TripAdvisorActivity::class.java).apply {
                putExtra("restaurant", Parcels.wrap(restaurant))
            }
            from.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tripadvisor)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(R.string.tripadvisor_reviews)

        // Throws if the activity was launched without extras; start always supplies them.
        val args = intent.extras!!
        val restaurant = Parcels.unwrap(args.getParcelable("restaurant")) as Restaurant

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, TripadvisorReviewFragment.newInstance(restaurant))
            .commit()
    }
}
