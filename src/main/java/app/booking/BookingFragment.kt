/*
 * Drives a table-booking screen in which a presenter supplies dates, party sizes, time openings
 * and seating preferences, and the fragment renders each as a row of radio buttons. Choices go
 * back to the presenter through setDate, setCovers and setDateTime. Picking a time rebuilds the
 * preference list from the cached openings without asking the presenter. The fields covers,
 * openings, submitting, selectedPreference and paymentSummary carry state between these callbacks
 * and the confirm click, which hands the chosen preference and summary to BookingActivity.
 * presenter must be set before onViewCreated, because attachView runs there and precedes
 * loadRestaurantDetails in onStart.
 */
package app.booking

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.BookingEntity
import com.ralvibex.consumer.data.model.ListingOpening
import com.ralvibex.consumer.data.model.Preference
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.ui.booking.BookingActivity
import app.analytics.MixpanelTracker
import app.analytics.ObjectUtils
import app.databinding.BookingDateBinding
import logging.Logger
import notice.ReservationNoticeFormatter
import parcel.ParcelWrapper
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class BookingFragment :
    InjectingFragment<BookingDateBinding>(), BookingView {

    companion object Factory {

        /**
         * Both models go into the arguments bundle through ParcelWrapper, each under its own TAG
         * key, so a reader must use the same keys and unwrap them the same way.
         */
        fun newInstance(restaurant: Restaurant, bookingInfo: BookingEntity): Fragment {
            val bookingFragmentDate = BookingFragment()

            val args = Bundle()
            args.putParcelable(Restaurant.TAG, ParcelWrapper.wrap(restaurant))
            args.putParcelable(BookingEntity.TAG, ParcelWrapper.wrap(bookingInfo))
            bookingFragmentDate.arguments = args

            return bookingFragmentDate
        }
    }

    /**
     * Must be assigned before onViewCreated runs, otherwise the attachView call there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: BookingTimePresenter

    /**
     * Currency-plus-amount text built in onPreferenceSelected, cleared by showPreferences and
     * passed, possibly null, to navigateToNotes.
     */
    private var paymentSummary: String? = null

    /**
     * Party size, set from the default in setCoversRange and from the tapped button's label in
     * onCoverSelected; it drives the per-cover label and the per-cover total.
     */
    private var covers = 0

    private var selectedPreference: Preference? = null

    /**
     * Mirrors setSubmitting so that showPreferences can re-apply the disabled confirm state when
     * it rebuilds the list.
     */
    private var submitting = false

    /**
     * Cached copy of the last openings shown, where list index equals the radio id in the time
     * selector; onTimeSelected looks openings up by checked id.
     */
    private val openings = ArrayList<ListingOpening>()

    /**
     * Ties the confirm button to the mandatory-preference hint: the hint is visible exactly when
     * the button is disabled.
     */
    private fun updateConfirmState(enable: Boolean) {
        binding.btnBookTable.isEnabled = enable

        if (enable) {
            binding.textMandatoryPreference.visibility = View.GONE
        } else {
            binding.textMandatoryPreference.visibility = View.VISIBLE
        }
    }

    /**
     * With no payment the label is the bare name; otherwise the amount appears only once the party
     * reaches the cover threshold, or when the threshold is 0.
     */
    private fun bindPreferenceButton(
        preference: Preference,
        view: RadioButton,
        currency: String?
    ) {
        val payment = preference.payment
        if (payment == null) {
            return view.setText(preference.name)
        }

        // Rule types other than "lump" and "per_cover", and parties below the threshold, keep this
        // plain-name title.
        var preferenceTitle = SpannableStringBuilder(preference.name)
        // Example: with coverThreshold 4, covers 2 shows just the name, while covers 4 appends the
        // amount.
        if (payment.coverThreshold == 0 || covers >= payment.coverThreshold) {
            if (payment.ruleType == "lump") {
                val preferenceWithAmount = String.format(
                    "%s (%s %s)",
                    preference.name, currency, payment.amount
                )
                preferenceTitle = SpannableStringBuilder(preferenceWithAmount)
                // Bolds everything from the first '(' to the end, so with the name "Terrace" and
                // the suffix "(USD 20)", only "(USD 20)" is bold.
                preferenceTitle.setSpan(
                    StyleSpan(Typeface.BOLD),
                    preferenceWithAmount.indexOf('('),
                    preferenceWithAmount.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (payment.ruleType == "per_cover") {
                val preferenceWithAmount = String.format(
                    "%s (%s %s)",
                    preference.name, currency, payment.amount
                )
                preferenceTitle = SpannableStringBuilder(preferenceWithAmount)
                // Example: with covers 2, "Terrace (USD 20)" becomes "Terrace (USD 20 x2)", with "
                // x2" tinted in the primary colour.
                val coversText = SpannableStringBuilder(" x$covers")
                coversText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.primary)),
                    0,
                    coversText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Placed just before the closing parenthesis
                preferenceTitle.insert(preferenceTitle.length - 1, coversText)
            }
        }

        view.text = preferenceTitle
    }

    /**
     * Controls the preferences container; showPreferences uses it to hide the whole section when
     * nothing selectable remains.
     */
    override fun setLoadingVisible(visible: Boolean) {
        binding.containerPreferences.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the cache and rebuilds one button per opening: the id is the list index, the tag
     * holds the start time for onTimeSelected, and unavailable openings are disabled.
     */
    override fun showOpenings(openings: List<ListingOpening>, selectedTime: LocalDateTime) {
        this.openings.clear()
        this.openings.addAll(openings)

        binding.availableTimingsBlock.visibility = View.VISIBLE

        binding.selectorTimeConfirmation.removeAllViews()
        binding.notAvailableText.visibility = View.GONE
        binding.availableTimingsContainer.visibility = View.VISIBLE

        // Ends as the last index in list order whose start is at or before selectedTime. With
        // 18:00, 18:30, 19:00 and 18:45 selected, it is 1; if every opening starts later it stays
        // -1 and nothing is checked.
        var selectedIndex = -1
        for (i in openings.indices) {
            val listingOpening = openings[i]
            if (listingOpening.startTime() == selectedTime || listingOpening.startTime()
                    .isBefore(selectedTime)
            ) {
                selectedIndex = i
            }

            val radioButton =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_booking,
                        binding.selectorTimeConfirmation,
                        false
                    ) as RadioButton

            // Joda pattern giving a 12-hour time with an AM/PM marker.
            radioButton.text = listingOpening.startTime().toString("hh:mm aa")
            radioButton.id = i
            radioButton.isEnabled = listingOpening.available()
            radioButton.tag = listingOpening.startTime()
            binding.selectorTimeConfirmation.addView(radioButton, i)
        }

        // check() fires the listener set in onViewCreated, so onTimeSelected also calls
        // presenter.setDateTime and rebuilds the preferences. clearCheck first can deliver -1,
        // which onTimeSelected ignores.
        binding.selectorTimeConfirmation.clearCheck()
        if (selectedIndex != -1) {
            val selectedOpening = openings[selectedIndex]
            showPreferences(selectedOpening.preferences, selectedOpening.currency)
            binding.selectorTimeConfirmation.check(selectedIndex)
            // Posted so the scroll runs after layout, when the button width has been measured
            // rather than still being 0.
            binding.availableTimingsContainer.post {
                scrollToTime(this, selectedIndex)
            }
        }

        setTimeEnabled(true)
    }

    /**
     * Offset is (button width + 8dp) × index, which assumes equal widths and an 8dp gap. Example:
     * width 200px and 8dp = 24px gives 224 × 3 = 672px for index 3.
     */
    private fun scrollToTime(fragment: BookingFragment, selectedIndex: Int) {
        fragment.binding.availableTimingsContainer.scrollTo(
            fragment.binding.selectorTimeConfirmation.findViewById<View>(
                selectedIndex
            ).width
                .plus(ObjectUtils.dpToPx(fragment.resources, 8)) * selectedIndex, 0
        )
    }

    /**
     * Disables confirm while a submission is in flight and re-enables it afterwards.
     */
    override fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
        updateConfirmState(!submitting)
    }

    /**
     * Button ids are list indices and tags hold the LocalDate. On the first call the listener is
     * attached only after the initial check, so that check does not reach presenter.setDate; on
     * later calls the earlier listener is still attached and does fire.
     */
    override fun showDateOpenings(availableDates: List<LocalDate>, selectedDate: LocalDate) {
        binding.dateContainer.visibility = View.VISIBLE
        binding.selectorDate.removeAllViews()

        var selectedIndex = -1
        for (i in availableDates.indices) {
            val date = availableDates[i]
            if (date == selectedDate) {
                selectedIndex = i
            }
            val radioButton =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_booking,
                        binding.selectorNumberOfPeople,
                        false
                    ) as RadioButton
            // Shows a short weekday, short month and two-digit day.
            radioButton.text = date.toString("EEE, MMM dd")
            radioButton.tag = date
            radioButton.id = i
            binding.selectorDate.addView(radioButton, i)
        }

        binding.selectorDate.clearCheck()
        if (selectedIndex != -1) {
            binding.selectorDate.check(selectedIndex)
            binding.selectedDateContainer.post {
                scrollToDate(this, selectedIndex)
            }
        }

        binding.selectorDate.setOnCheckedChangeListener { group, checkedId: Int ->
            onDateSelected(
                this,
                group,
                checkedId
            )
        }
    }

    private fun scrollToDate(fragment: BookingFragment, selectedIndex: Int) {
        fragment.binding.selectedDateContainer.scrollTo(
            fragment.binding.selectorDate.findViewById<View>(
                selectedIndex
            ).width
                .plus(ObjectUtils.dpToPx(fragment.resources, 8)) * selectedIndex, 0
        )
    }

    /**
     * A missing view, such as id -1 after clearCheck, is ignored; otherwise the button's LocalDate
     * tag goes to the presenter.
     */
    private fun onDateSelected(fragment: BookingFragment, group: RadioGroup, i: Int) {
        val radioButton = group.findViewById<View>(i) ?: return
        fragment.presenter.setDate(radioButton.tag as LocalDate)
    }

    override fun createBinding(): BookingDateBinding {
        return BookingDateBinding.inflate(layoutInflater)
    }

    override fun setRestaurantName(name: String) {
        binding.title.text = name
    }

    /**
     * Buttons are labelled 1 to min and use that same number as id, so check(default) selects the
     * button labelled default. Example: min 6 and default 2 give six buttons with "2" checked.
     * covers takes default even when it is -1.
     */
    override fun setCoversRange(min: Int, default: Int) {
        binding.numberPeopleContainer.visibility = View.VISIBLE
        binding.selectorNumberOfPeople.removeAllViews()
        covers = default

        for (i in 1..min) {
            val radioButton = LayoutInflater.from(context)
                .inflate(
                    R.layout.item_booking,
                    binding.selectorNumberOfPeople,
                    false
                ) as RadioButton

            radioButton.text = i.toString()
            radioButton.id = i
            // Ids start at 1, so position i - 1 keeps the buttons in ascending order from index 0.
            binding.selectorNumberOfPeople.addView(radioButton, i - 1)
        }

        binding.selectorNumberOfPeople.clearCheck()
        if (default != -1) {
            binding.selectorNumberOfPeople.check(default)
            binding.selectorNumberOfPeopleContainer.post {
                scrollToCover(this, default)
            }
        }

        // Attached after check(default), so on the first call the preselection does not reach
        // presenter.setCovers.
        binding.selectorNumberOfPeople.setOnCheckedChangeListener { group, checkedId: Int ->
            onCoverSelected(
                this,
                group,
                checkedId
            )
        }
    }

    /**
     * Example: default 3 scrolls by 2 × (width + 8dp), placing the third button at the left edge.
     */
    private fun scrollToCover(fragment: BookingFragment, default: Int) {
        // Cover ids start at 1, so the first button sits at offset 0
        fragment.binding.selectorNumberOfPeopleContainer.scrollTo(
            fragment.binding.selectorNumberOfPeople.findViewById<View>(
                default
            ).width
                .plus(
                    ObjectUtils.dpToPx(fragment.resources, 8)
                ) * (default - 1), 0
        )
    }

    /**
     * The -1 sent by clearCheck is skipped. The label becomes covers and the id goes to the
     * presenter; both are the same number because setCoversRange assigns i to each. Already shown
     * preference labels are not rebuilt here.
     */
    private fun onCoverSelected(fragment: BookingFragment, group: RadioGroup, i: Int) {
        if (i == -1) {
            return
        }

        val radioButton = group.findViewById<View>(i)
        radioButton as RadioButton
        val res = radioButton.text.toString().toInt()
        fragment.covers = res
        fragment.presenter.setCovers(i)
    }

    /**
     * Resets the chosen preference and summary, so confirm passes nulls until a new pick is made.
     * Unavailable entries are dropped and the section is hidden if none remain. Radio ids index
     * filteredPreferences, which the listener captures for this build.
     */
    fun showPreferences(preferences: ArrayList<Preference>?, currencyCode: String?) {
        selectedPreference = null
        paymentSummary = null

        if (preferences == null || preferences.isEmpty()) {
            setLoadingVisible(false)
            return
        }

        val filteredPreferences: MutableList<Preference> = ArrayList()
        for (preference in preferences) {
            if (preference.isAvailable()) {
                filteredPreferences.add(preference)
            }
        }

        if (filteredPreferences.isEmpty()) {
            setLoadingVisible(false)
            return
        }

        setLoadingVisible(true)
        updateConfirmState(!submitting)
        binding.groupPreferences.removeAllViews()

        for (i in filteredPreferences.indices) {
            // Created in code with black text rather than inflated from item_booking like the
            // other selectors.
            val radioButton = RadioButton(context)
            radioButton.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.font_black
                )
            )
            bindPreferenceButton(filteredPreferences[i], radioButton, currencyCode)
            radioButton.id = i
            binding.groupPreferences.addView(radioButton)
        }

        binding.groupPreferences.setOnCheckedChangeListener { group, checkedId: Int ->
            onPreferenceSelected(
                this,
                filteredPreferences,
                currencyCode,
                group,
                checkedId
            )
        }
    }

    override fun setDateEnabled(visible: Boolean) {
        binding.btnBookTable.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The loader and the timings block swap visibility: the loader shows while times are disabled.
     */
    override fun setTimeEnabled(enabled: Boolean) {
        binding.loader.visibility = if (enabled) View.GONE else View.VISIBLE
        binding.availableTimingsBlock.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Pairs with attachView in onViewCreated, so the presenter is detached whenever the view it
     * renders into is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Runs on every start, always after onViewCreated has attached the view.
     */
    override fun onStart() {
        super.onStart()
        presenter.loadRestaurantDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        binding.selectorTimeConfirmation.setOnCheckedChangeListener { group, checkedId: Int ->
            onTimeSelected(
                this,
                group,
                checkedId
            )
        }

        binding.btnBookTable.setOnClickListener { v: View ->
            onConfirmClicked(
                this,
                v
            )
        }

        binding.btnBack.setOnClickListener { v: View ->
            onBackClicked(this, v)
        }
    }

    /**
     * Ignores the -1 from clearCheck. Ids are indices into openings, so checkedId selects the
     * matching opening's preferences and currency.
     */
    private fun onTimeSelected(fragment: BookingFragment, group: RadioGroup, checkedId: Int) {
        val radioButton = group.findViewById<View>(checkedId) ?: return

        fragment.presenter.setDateTime(radioButton.tag as LocalDateTime)
        fragment.showPreferences(
            fragment.openings[checkedId].preferences,
            fragment.openings[checkedId].currency
        )
    }

    /**
     * Hides the time row and shows a message built from the date, formatted as "MMM dd", and the
     * default value, rendered as HTML.
     */
    override fun showNoOpenings(dateTime: LocalDateTime, default: Int) {
        setTimeEnabled(true)
        binding.availableTimingsContainer.visibility = View.GONE
        val text = getString(R.string.not_available_text, dateTime.toString("MMM dd"), default)
        binding.notAvailableText.text = Html.fromHtml(text)
        binding.notAvailableText.visibility = View.VISIBLE
    }

    /**
     * The notice line is hidden for a null or zero duration; otherwise it is formatted with
     * activeTime, or the current time when that is null.
     */
    override fun showRestaurantInfo(
        reservationNoticeDuration: Int?,
        timezone: String?,
        activeTime: LocalDateTime?
    ) {
        if (reservationNoticeDuration == null || reservationNoticeDuration == 0) {
            binding.reservationNoticeDuration.visibility = View.GONE
        } else {
            binding.reservationNoticeDuration.visibility = View.VISIBLE
            val reservationNoticeString = ReservationNoticeFormatter.format(
                timezone, reservationNoticeDuration.toLong(),
                activeTime ?: LocalDateTime.now()
            )
            binding.reservationNoticeDuration.text = reservationNoticeString
        }
    }

    /**
     * Assumes the host activity is a BookingActivity; the preference and summary may be null if
     * nothing has been picked since the last showPreferences.
     */
    private fun onConfirmClicked(fragment: BookingFragment, v: View) {
        val activity = fragment.activity as BookingActivity
        activity.navigateToNotes(fragment.selectedPreference, fragment.paymentSummary)
    }

    private fun onBackClicked(fragment: BookingFragment, v: View) {
        fragment.requireActivity().onBackPressed()
    }

    /**
     * Example: a per_cover amount of 15 with covers 4 gives "USD 60", while other rule types use
     * the amount unchanged. Without a payment, paymentSummary stays null from the showPreferences
     * reset.
     */
    private fun onPreferenceSelected(
        fragment: BookingFragment,
        filteredPreferences: MutableList<Preference>,
        currency: String?,
        group: RadioGroup,
        checkedId: Int
    ) {
        updateConfirmState(true)
        val preference = filteredPreferences[checkedId]
        fragment.selectedPreference = preference
        if (preference.payment != null) {
            val paymentSummary: String =
                if (preference.payment.ruleType == "per_cover") {
                    String.format(
                        "%s %s",
                        currency,
                        preference.payment.amount * fragment.covers
                    )
                } else {
                    String.format("%s %s", currency, preference.payment.amount)
                }
            fragment.paymentSummary = paymentSummary
        }

        // A failed put is only logged, and the event is still tracked with an empty object.
        val jsonObject = JSONObject()
        try {
            jsonObject.put(MixpanelTracker.Event.PREFERENCE_NAME.label, preference.name)
        } catch (e: JSONException) {
            Logger.d(e, "Failed to serialize preference name (JSON invalid)")
        }

        MixpanelTracker.getMixpanel(fragment.context).track(
            MixpanelTracker.Event.PREFERENCE_SELECTED.label,
            jsonObject
        )
    }
}
