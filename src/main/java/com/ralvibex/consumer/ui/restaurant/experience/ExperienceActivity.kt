/*
 * Shows one experience of a restaurant. start puts both models into the intent, wrapped with
 * Parceler, and onCreate unwraps them and places an ExperienceFragment in R.id.container.
 */
package com.ralvibex.consumer.ui.restaurant.experience

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Restaurant
import dagger.hilt.android.AndroidEntryPoint
import org.parceler.Parcels

/**
 * Hosts ExperienceFragment for one experience of a restaurant; the fragment sets up its own
 * toolbar.
 */
@AndroidEntryPoint
class ExperienceActivity : Hilt_ExperienceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_experience)

        // Skipped on recreation, because the fragment manager restores the earlier fragment.
        if (savedInstanceState == null) {
            val restaurant: Restaurant = Parcels.unwrap(intent.getParcelableExtra(EXTRA_RESTAURANT))
            val experience: Restaurant.Experience = Parcels.unwrap(intent.getParcelableExtra(EXTRA_EXPERIENCE))
            // Added under ExperienceFragment.TAG so it can later be found with findFragmentByTag.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ExperienceFragment.newInstance(restaurant, experience), ExperienceFragment.TAG)
                .commit()
        }
    }

    companion object {
        /**
         * Both keys are used only within this class, by start and onCreate.
         */
        private const val EXTRA_RESTAURANT = "restaurant"
        private const val EXTRA_EXPERIENCE = "experience"

        @JvmStatic
        fun start(activity: Activity, restaurant: Restaurant, experience: Restaurant.Experience) {
            val intent = Intent(activity, ExperienceActivity::class.java)
            intent.putExtra(EXTRA_RESTAURANT, Parcels.wrap(restaurant))
            intent.putExtra(EXTRA_EXPERIENCE, Parcels.wrap(experience))
            // Plain start; this screen returns no result to the caller.
            activity.startActivity(intent)
        }
    }
}
