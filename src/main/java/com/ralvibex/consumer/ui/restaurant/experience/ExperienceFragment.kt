/*
 * Shows one restaurant experience on a collapsing-toolbar screen and lets the user book it or open
 * its flyer. newInstance stores the restaurant and experience in the arguments through Parceler,
 * onCreate unwraps them into the lateinit fields, and onViewCreated reads those fields, so the
 * arguments must be set before the view is built. Recurring experiences hide the single-date block
 * and book button and hand the experience to the recurring section, which calls back
 * onBookNowClicked with a chosen time. Other experiences book at startTime. Both routes end in
 * startBooking.
 */
package com.ralvibex.consumer.ui.restaurant.experience

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.bumptech.glide.Glide
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.databinding.FragmentExperienceInfoBinding
import com.ralvibex.consumer.ui.base.EatFragment
import com.ralvibex.consumer.ui.booking.BookingActivity
import com.ralvibex.consumer.ui.pdf.PdfActivity
import com.ralvibex.consumer.ui.restaurant.info.widget.recurring_exp.RecurringExperiencesSection
import com.ralvibex.consumer.utils.EatUtils.safeValue
import com.ralvibex.consumer.utils.MixpanelUtils

import org.joda.time.LocalDateTime
import org.parceler.Parcels

class ExperienceFragment : EatFragment<FragmentExperienceInfoBinding>(),
        RecurringExperiencesSection.RecurringExperiencesSectionInterface {
    /**
     * Assigned only in onCreate from the arguments; reading either field before that, or when no
     * arguments were given, throws UninitializedPropertyAccessException.
     */
    lateinit var restaurant: Restaurant
    lateinit var experience: Restaurant.Experience

    companion object {
        val TAG = "ExperienceFragment"
        private const val RESTAURANT = "restaurant"
        private const val EXPERIENCE = "experience"

        /**
         * Use this instead of the constructor, because the models travel in the argument bundle,
         * which the framework keeps when it recreates the fragment.
         */
        fun newInstance(restaurant: Restaurant, experience: Restaurant.Experience): ExperienceFragment {
            val fragment = ExperienceFragment()
            val bundle = Bundle()
            bundle.putParcelable(RESTAURANT, Parcels.wrap(restaurant))
            bundle.putParcelable(EXPERIENCE, Parcels.wrap(experience))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateLayout() = FragmentExperienceInfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            restaurant = Parcels.unwrap(requireArguments().getParcelable(RESTAURANT))
            experience = Parcels.unwrap(requireArguments().getParcelable(EXPERIENCE))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast ties this fragment to ExperienceActivity. Making the binding's toolbar the
        // action bar is what lets the up arrow arrive as android.R.id.home.
        val experienceActivity = activity as ExperienceActivity
        experienceActivity.setSupportActionBar(binding.toolbar)

        val actionBar = experienceActivity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            binding.collapsingToolbar.title = " "
        }

        // Without this the fragment does not receive onOptionsItemSelected, so the up arrow would
        // do nothing here.
        setHasOptionsMenu(true)

        binding.experienceContainer.description.root.setText(safeValue(experience.description))
        binding.experienceContainer.description.root.setTitle(resources.getString(R.string.description))

        binding.experienceContainer.terms.root.setText(safeValue(experience.termsAndConditions))
        binding.experienceContainer.terms.root.setTitle(resources.getString(R.string.terms_and_condition))

        Glide.with(requireContext())
                .load(RestaurantHelper.formatUrl(resources, experience.imageUrl))
                .into(binding.experienceImage)

        // Computed once because both branches and the start label use it: index 0 is the day, 1 is
        // the month and 2 is the time.
        val startAtInfo = getStartAtInfo()
        if (experience.isRecurring) {
            binding.experienceContainer.btnBook.visibility = View.GONE
            binding.experienceContainer.singleEventCont.visibility = View.GONE

            binding.experienceContainer.experiences.root.visibility = View.VISIBLE
            binding.experienceContainer.recurringInfo.visibility = View.VISIBLE

            binding.experienceContainer.recurringInfo.text = experience.recurring
            binding.experienceContainer.experiences.root.bind(experience, this)
        } else {
            binding.experienceContainer.singleEventDay.text = startAtInfo[0]
            binding.experienceContainer.singleEventMonth.text = startAtInfo[1]
            binding.experienceContainer.btnBook.setOnClickListener { startBooking(experience.startTime) }
        }

        binding.experienceContainer.experienceName.text = experience.name
        binding.experienceContainer.restaurantName.text = restaurant.name()
        // Only the time part appears after Starts. For a recurring experience it is the time of
        // the first upcoming date.
        binding.experienceContainer.startDate.text = "Starts: " + startAtInfo[2]

        showMenuBtn()
    }

    /**
     * The recurring section calls this with the chosen occurrence, so recurring and single
     * bookings share startBooking.
     */
    override fun onBookNowClicked(localDateTime: LocalDateTime) {
        startBooking(localDateTime)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun startBooking(localDateTime: LocalDateTime) {
        // Records the start with EXPERIENCE_PAGE as its origin, then opens BookingActivity with
        // the restaurant, the experience and the chosen time.
        MixpanelUtils.timeBookingStart(context, MixpanelUtils.StartLocationValue.EXPERIENCE_PAGE)
        BookingActivity.start(requireActivity(), restaurant, experience, localDateTime)
    }


    private fun call(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + safeValue(phoneNumber))
        startActivity(callIntent)
    }

    private fun showMenuBtn() {
        // An empty URL after safeValue hides the button. Otherwise a click opens the flyer in
        // PdfActivity and logs the restaurant and experience names.
        val flyerUrl = safeValue(experience.flyerUrl)
        if (flyerUrl.isEmpty()) {
            binding.experienceContainer.btnFlyer.visibility = View.GONE
        } else {
            binding.experienceContainer.btnFlyer.visibility = View.VISIBLE
            binding.experienceContainer.btnFlyer.setOnClickListener { showFlyer(flyerUrl, safeValue(experience.name)) }
        }
    }

    private fun showFlyer(flyerUrl: String, experienceName: String) {
        MixpanelUtils.onOpenFlyer(context, safeValue(restaurant.name()), safeValue(experienceName))
        PdfActivity.start(requireContext(), flyerUrl, experienceName)
    }

    // Returns the formatted day, month and time of the next start
    private fun getStartAtInfo(): ArrayList<String> {
        val list = ArrayList<String>()
        val startAt: LocalDateTime
        // Only the first upcoming date is used. A recurring experience with an empty list falls
        // back to startTime, as a single one does.
        if (experience.isRecurring && experience.upcomingExperiences.size > 0) {
            startAt = experience.upcomingExperiences[0]
        } else {
            startAt = experience.startTime
        }
        list.add(startAt.toLocalDate().toString(FORMAT_DAY))
        list.add(startAt.toLocalDate().toString(FORMAT_MONTH))
        list.add(startAt.toLocalTime().toString(FORMAT_TIME))

        return list
    }

    /**
     * These are Joda patterns: a start at 19:30 on day 7 of March gives 7, Mar and 7:30 PM with an
     * English locale.
     */
    private val FORMAT_DAY = "d"
    private val FORMAT_MONTH = "MMM"
    private val FORMAT_TIME = "h:mm aa"
}
