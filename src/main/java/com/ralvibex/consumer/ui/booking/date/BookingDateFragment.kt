/*
 * Renders the booking-date step as rows of radio buttons for party size, date and time slot, plus
 * a list of seating preferences, and sends each choice to the injected presenter. The presenter
 * drives the screen by calling the show and enable methods back on this fragment. It is attached
 * in onViewCreated and initialised in each onStart, so it can already call back when init runs.
 * The openings list, covers, payment, currentPreference and mandatoryPreferences fields carry
 * state between those callbacks and the radio listeners. Booking hands the chosen preference and
 * payment text to the hosting BookingActivity.
 */
package com.ralvibex.consumer.ui.booking.date

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import com.ralvibex.consumer.data.model.Payment
import com.ralvibex.consumer.data.model.Preference
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.databinding.FragmentBookingDateBinding
import com.ralvibex.consumer.ui.booking.BookingActivity
import com.ralvibex.consumer.ui.restaurant.timepicker.ReservationNoticeDurationHelper
import com.ralvibex.consumer.utils.EatUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.json.JSONException
import org.json.JSONObject
import org.parceler.Parcels
import timber.log.Timber

@AndroidEntryPoint
class BookingDateFragment : Hilt_BookingDateFragment<FragmentBookingDateBinding>(), BookingDateView {
    @Inject
    lateinit var presenter: BookingDatePresenter

    override fun inflateLayout(): FragmentBookingDateBinding {
        return FragmentBookingDateBinding.inflate(
                layoutInflater
        )
    }

    /**
     * Copy of the slots last passed to showOpenings; the time listener looks up the checked slot
     * here by radio id, which equals the slot's index.
     */
    private val openings = arrayListOf<ListingOpening>()

    /**
     * Party size used for per-cover prices and labels; zero until showCoversSelector or a covers
     * radio sets it.
     */
    private var covers = 0

    /**
     * Price text such as "USD 40" for the chosen preference; stays null when none is chosen or the
     * preference has no payment.
     */
    private var payment: String? = null
    private var currentPreference: Preference? = null
    /**
     * When true the book button stays disabled until a preference is picked.
     */
    private var mandatoryPreferences = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // clearCheck reports id -1, which findViewById resolves to null, so the null check drops
        // that callback. The time listener also refreshes the preferences for the newly chosen
        // slot.
        binding.selectorTimeConfirmation.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            val radio = group.findViewById<View>(checkedId)
            if (radio != null) {
                presenter.onOpeningsSelected(radio.tag as LocalDateTime)
                showPreferences(openings[checkedId].preferences, openings[checkedId].currency)
            }
        }

        binding.btnBookTable.setOnClickListener {
            // The cast requires the host to be a BookingActivity; any other host fails at the
            // following call.
            val activity = activity as BookingActivity?
            activity!!.onBookingDateSelected(currentPreference, payment)
        }

        binding.btnBack.setOnClickListener {
           requireActivity().onBackPressed()
        }
    }

    /**
     * Radio ids run from 1 to maxPersons, so each id equals the party size it shows; -1 for
     * selectedCovers means nothing is preselected.
     */
    override fun showCoversSelector(maxPersons: Int, selectedCovers: Int) {
        binding.numberPeopleContainer.visibility = View.VISIBLE
        binding.selectorNumberOfPeople.removeAllViews()
        this.covers = selectedCovers
        for (i in 1..maxPersons) {
            val radio = LayoutInflater.from(context)
                .inflate(R.layout.item_booking, binding.selectorNumberOfPeople, false) as RadioButton
            radio.text = Integer.toString(i)
            radio.id = i
            binding.selectorNumberOfPeople.addView(radio, i - 1)
        }
        // Clears any previous check before the optional preselection below.
        binding.selectorNumberOfPeople.clearCheck()
        if (selectedCovers != -1) {
            binding.selectorNumberOfPeople.check(selectedCovers)
            // Runs after layout so the button width is known. Each button takes its width plus an
            // 8dp gap, and button n sits n - 1 slots in: with 100px buttons, 8dp = 16px and 3
            // covers, the row scrolls to 116 × 2 = 232px.
            binding.selectorNumberOfPeopleContainer.post {
                binding.selectorNumberOfPeopleContainer.scrollTo(
                    (binding.selectorNumberOfPeople.findViewById<View>(selectedCovers)!!.width + EatUtils.dpToPx(
                        resources, 8
                    )) * (selectedCovers - 1),
                    0
                )
            }
        }
        // This listener is attached after the preselecting check, so on the first call the
        // preselection does not reach the presenter.
        binding.selectorNumberOfPeople.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            if (checkedId != -1) {
                val radioButton =
                    group.findViewById<View>(checkedId) as RadioButton
                // The label text and the id are both the party size, so covers matches the id
                // passed to the presenter.
                this.covers = radioButton.text.toString().toInt()
                presenter.onCoversSelected(checkedId)
            }
        }
    }

    /**
     * Radio ids are list indices and the tags hold the LocalDate values. selectedIndex stays -1
     * when selectedDate is not in the list, and then no date is checked.
     */
    override fun showDates(availableDates: List<LocalDate>, selectedDate: LocalDate) {
        binding.dateContainer.visibility = View.VISIBLE
        binding.selectorDate.removeAllViews()
        var selectedIndex = -1
        for (i in availableDates.indices) {
            val date = availableDates[i]
            if (date == selectedDate) {
                selectedIndex = i
            }
            val radio = LayoutInflater.from(context)
                .inflate(R.layout.item_booking, binding.selectorNumberOfPeople, false) as RadioButton
            // FORMAT_DATE gives a short weekday, a short month and a two-digit day.
            radio.text = date.toString(FORMAT_DATE)
            radio.tag = date
            radio.id = i
            binding.selectorDate.addView(radio, i)
        }
        binding.selectorDate.clearCheck()
        if (selectedIndex != -1) {
            binding.selectorDate.check(selectedIndex)
            val finalSelectedIndex = selectedIndex
            // Ids start at 0 here, so the offset is index × (width + 8dp) with no -1 shift, unlike
            // the covers row.
            binding.selectedDateContainer.post {
                binding.selectedDateContainer.scrollTo(
                    (binding.selectorDate.findViewById<View>(
                        finalSelectedIndex
                    )!!.width + EatUtils.dpToPx(
                        resources, 8
                    )) * finalSelectedIndex,
                    0
                )
            }
        }
        binding.selectorDate.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            val radio = group.findViewById<View>(checkedId)
            // The tag holds the LocalDate, so the presenter gets the date without parsing the
            // label.
            if (radio != null) presenter.onDateSelected(radio.tag as LocalDate)
        }
    }

    /**
     * Unavailable slots are still drawn but disabled. The preselected slot is the last one
     * starting at or before selectedTime: for 7:00, 7:30 and 8:00 with 7:45 selected, the loop
     * ends on index 1 (7:30).
     */
    override fun showOpenings(openings: List<ListingOpening>, selectedTime: LocalDateTime) {
        this.openings.clear()
        this.openings.addAll(openings)
        binding.availableTimingsBlock.visibility = View.VISIBLE
        binding.selectorTimeConfirmation.removeAllViews()
        binding.notAvailableText.visibility = View.GONE
        binding.availableTimingsContainer.visibility = View.VISIBLE
        var preselected = -1
        for (i in openings.indices) {
            val radio = LayoutInflater.from(context)
                .inflate(R.layout.item_booking, binding.selectorTimeConfirmation, false) as RadioButton
            radio.text = openings[i].startTime().toString(FORMAT_TIME)
            val startTime = openings[i].startTime()
            // The loop keeps overwriting preselected, so the latest matching slot wins.
            if (startTime == selectedTime || startTime.isBefore(selectedTime)) {
                preselected = i
            }
            radio.id = i
            // The radio is drawn but cannot be tapped when the slot reports no availability.
            radio.isEnabled = openings[i].available()
            radio.tag = openings[i].startTime()
            binding.selectorTimeConfirmation.addView(radio, i)
        }
        // Unchecks any previous time before the optional preselection below.
        binding.selectorTimeConfirmation.clearCheck()
        if (preselected != -1) {
            showPreferences(openings[preselected].preferences, openings[preselected].currency)
            // The time listener from onViewCreated is already attached, so this check also calls
            // presenter.onOpeningsSelected and shows the preferences for the slot again.
            binding.selectorTimeConfirmation.check(preselected)
            val finalPreselected = preselected
            binding.availableTimingsContainer.post {
                binding.availableTimingsContainer.scrollTo(
                    (binding.selectorTimeConfirmation.findViewById<View>(
                        finalPreselected
                    )!!.width + EatUtils.dpToPx(
                        resources, 8
                    )) * finalPreselected,
                    0
                )
            }
        }
        // Hides the loader and shows the slot block once the buttons are in place.
        enableOpenings(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onStart() {
        super.onStart()
        presenter.init()
    }

    override fun enableBooking(isEnabled: Boolean) {
        binding.btnBookTable.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Shows the loader while the slot block is hidden and hides it once the slot block is shown.
     */
    override fun enableOpenings(isEnabled: Boolean) {
        binding.loader.visibility = if (isEnabled) View.GONE else View.VISIBLE
        binding.availableTimingsBlock.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Hides the time row and fills the message from a string resource with the month and day and
     * the party size, rendered as HTML.
     */
    override fun showNoOpeningsAvailable(dateTime: LocalDateTime, covers: Int) {
        enableOpenings(true)
        binding.availableTimingsContainer.visibility = View.GONE
        val html =
            getString(R.string.not_available_text, dateTime.toString("MMM dd"), covers)
        binding.notAvailableText.text = Html.fromHtml(html)
        binding.notAvailableText.visibility = View.VISIBLE
    }

    /**
     * Each call first clears the chosen preference and payment so a choice made for an earlier
     * slot is not kept. The card is hidden when the list is null, empty or has no available
     * entries.
     */
    override fun showPreferences(preferences: ArrayList<Preference>?, currency: String?) {
        currentPreference = null
        payment = null
        if (preferences.isNullOrEmpty()) {
            enablePreferences(false)
            return
        }
        val filteredPreferences = preferences.filter { p: Preference -> p.isAvailable }
        if (filteredPreferences.isEmpty()) {
            enablePreferences(false)
            return
        }
        enablePreferences(true)
        // With mandatory preferences the button starts disabled and the hint text shows until a
        // radio is checked.
        enableCreateReservationButton(!mandatoryPreferences)
        binding.groupPreferences.removeAllViews()
        for (i in filteredPreferences.indices) {
            val radio = RadioButton(context)
            radio.setTextColor(ContextCompat.getColor(requireContext(), R.color.font_black))
            setupPreferencesText(filteredPreferences[i], radio, currency)
            // Ids are indices into filteredPreferences, not into the full list, and the listener
            // below relies on that.
            radio.id = i
            binding.groupPreferences.addView(radio)
        }
        // Any check enables booking. For a per-cover rule the amount is multiplied by covers:
        // amount 10, 4 covers and currency "USD" give "USD 40", while a lump rule gives "USD 10".
        binding.groupPreferences.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            enableCreateReservationButton(true)
            val preference = filteredPreferences[checkedId]
            currentPreference = preference
            val preferencePayment = preference.payment
            if (preferencePayment != null) {
                payment =
                    if (preferencePayment.ruleType == PER_COVER) String.format(
                        "%s %s",
                        currency,
                        preferencePayment.amount * covers
                    ) else String.format("%s %s", currency, preferencePayment.amount)
            }
            // The selected preference name goes into the analytics event; a JSON failure is only
            // logged, and the event is still sent.
            val props = JSONObject()
            try {
                props.put(MixpanelUtils.EventName.PREFERENCE_NAME.key, preference.name)
            } catch (e: JSONException) {
                Timber.e(e, "Failed to serialize preference name (JSON invalid)")
            }
            MixpanelUtils.getMixpanelInstance(context)
                .track(MixpanelUtils.EventName.PREFERENCE_SELECTED.key, props)
        }
    }

    override fun showRestaurantName(name: String?) {
        binding.title.text = name
    }

    /**
     * The notice is hidden when duration is null or 0. Otherwise the helper formats it from the
     * current time when closestDateTime is null.
     */
    override fun showNotice(
        duration: Int?,
        restaurantName: String?,
        closestDateTime: LocalDateTime?
    ) {
        if (duration == null || duration == 0) {
            binding.reservationNoticeDuration.visibility = View.GONE
        } else {
            val noticeText =
                ReservationNoticeDurationHelper.format(
                    restaurantName,
                    duration.toLong(),
                    closestDateTime ?: LocalDateTime.now()
                )
            binding.reservationNoticeDuration.visibility = View.VISIBLE
            binding.reservationNoticeDuration.text = noticeText
        }
    }

    override fun enablePreferences(enable: Boolean) {
        binding.containerPreferences.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * The button state follows the flag straight away, before any preference is shown.
     */
    override fun setMandatoryPreferences(mandatory: Boolean) {
        this.mandatoryPreferences = mandatory
        enableCreateReservationButton(!this.mandatoryPreferences)
    }

    /**
     * The mandatory-preference hint shows exactly when the button is disabled.
     */
    private fun enableCreateReservationButton(enable: Boolean) {
        binding.btnBookTable.isEnabled = enable
        if (enable) binding.textMandatoryPreference.visibility =
            View.GONE else binding.textMandatoryPreference.visibility = View.VISIBLE
    }

    /**
     * The plain name is shown when there is no payment or covers is still below a non-zero
     * coverThreshold. A lump rule appends the price in bold; a per-cover rule appends the price
     * with a coloured " xN" count.
     */
    private fun setupPreferencesText(
        preference: Preference,
        radio: RadioButton,
        currency: String?
    ) {
        if (preference.payment == null) radio.text = preference.name else {
            val payment: Payment = preference.payment
            var preferenceText = SpannableStringBuilder(preference.name)

            // Check if cover threshold has been reached, If so, we show the cost.
            // If cover threshold is 0, we still need to show the cost
            if (payment.coverThreshold == 0 || covers >= payment.coverThreshold) if (payment.ruleType ==
                    LUMP
            ) {
                val typePreference =
                    String.format("%s (%s %s)", preference.name, currency, payment.amount)
                val typePreferenceBold =
                    SpannableStringBuilder(typePreference)
                // Bold runs from the opening parenthesis to the end: "Terrace (USD 20)" bolds
                // "(USD 20)".
                typePreferenceBold.setSpan(
                    StyleSpan(Typeface.BOLD),
                    typePreference.indexOf('('),
                    typePreference.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                preferenceText = typePreferenceBold
            } else if (payment.ruleType ==
                    PER_COVER
            ) {
                val costPreference =
                    String.format("%s (%s %s)", preference.name, currency, payment.amount)
                val costPreferenceBold =
                    SpannableStringBuilder(costPreference)
                // Uses the covers value in effect when the label is built, so the label shows the
                // party size at render time.
                val coversText = SpannableStringBuilder(" x$covers")
                coversText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primary
                        )
                    ), 0, coversText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Inserts before the final ')', so "Terrace (USD 10)" with 4 covers becomes
                // "Terrace (USD 10 x4)", with " x4" in the primary colour.
                costPreferenceBold.insert(costPreference.length - 1, coversText)
                preferenceText = costPreferenceBold
            }


            // Set the text once the different pieces are built
            radio.text = preferenceText
        }
    }

    companion object {
        /**
         * Values compared with Payment.ruleType to choose the price label and the payment
         * calculation.
         */
        const val LUMP = "lump"
        const val PER_COVER = "per_cover"
        private const val FORMAT_DATE = "EEE, MMM dd"
        /**
         * Joda pattern giving a 12-hour time with an AM/PM marker, for example "07:30 PM".
         */
        private const val FORMAT_TIME = "hh:mm aa"

        /**
         * Wraps the restaurant and the booking with Parceler and stores them in the arguments
         * under their TAG keys.
         */
        @JvmStatic
        fun getInstance(restaurant: Restaurant, bookingInfo: BookingEntity): Fragment {
            val fragment = BookingDateFragment()
            val arguments = Bundle()
            arguments.putParcelable(Restaurant.TAG, Parcels.wrap(restaurant))
            arguments.putParcelable(BookingEntity.TAG, Parcels.wrap(bookingInfo))
            fragment.arguments = arguments
            return fragment
        }
    }
}
