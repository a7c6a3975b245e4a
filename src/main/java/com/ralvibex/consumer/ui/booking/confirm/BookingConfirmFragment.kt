/*
 * Shows the screen that follows a booking. onCreate reads the reservation, preference and payment
 * label from the arguments, and onViewCreated then picks one of two layouts: a pay-now layout when
 * the reservation carries a payment link, or a confirmation layout whose wording depends on the
 * restaurant's difficult flag. The restaurant and the booking's date, time and covers come from
 * the injected ResourceManager, which must already hold them before the view is built, because
 * they are read with !!. The buttons hand off through intents to PaymentFragment, a calendar app,
 * Instagram or WhatsApp, while back and home close the whole host activity.
 */
package com.ralvibex.consumer.ui.booking.confirm

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.Preference
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.databinding.FragmentReservationConfirmationBinding
import com.ralvibex.consumer.domain.BookingInteractor
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.ui.booking.payment.PaymentFragment
import com.ralvibex.consumer.utils.EatUtils
import com.ralvibex.consumer.utils.InstagramUtils
import com.ralvibex.consumer.utils.ResourceManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import org.parceler.Parcels

import timber.log.Timber

@AndroidEntryPoint
class BookingConfirmFragment : Hilt_BookingConfirmFragment<FragmentReservationConfirmationBinding>() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var resourceManager: ResourceManager

    override fun inflateLayout(): FragmentReservationConfirmationBinding {
        return FragmentReservationConfirmationBinding.inflate(layoutInflater)
    }

    /**
     * These three fields are filled only in onCreate and stay null when the fragment has no
     * arguments.
     */
    private var reservation: Reservation? = null
    private var preference: Preference? = null
    private var payment: String? = null


    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The caller must store the values under these same keys, wrapped with Parceler. Only
            // the reservation key is shared through a constant; the other two are literals.
            reservation = Parcels.unwrap(requireArguments().getParcelable(KEY_RESERVATION))
            preference = Parcels.unwrap(requireArguments().getParcelable("PREFERENCE"))
            payment = requireArguments().getString("PAYMENT")
        }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.restaurantName.setText(resourceManager.restaurant!!.name())

        // A null reservation makes this false, so a fragment created without arguments always
        // shows the confirmation layout.
        val difficultReservation = reservation?.paymentLink != null
        when {
            difficultReservation -> {
                binding.textPaymentInfo.text = prepareReservationAmountText()
                binding.containerConfirmationText.visibility = View.GONE
                binding.containerPaymentText.visibility = View.VISIBLE
                binding.btnDone.visibility = View.GONE

                // For 4 covers with no preference and no payment label, this ends in "for 4 people
                // " with a trailing space, because the space before the payment label is always
                // written.
                val reservationDetails = String.format(
                    Locale.getDefault(),
                    "%s, at %s for %s people%s %s",
                    resourceManager.bookingInfo!!.dateTime().toString("EEE, MMM dd"),
                    resourceManager.bookingInfo!!.dateTime().toString("hh:mm aa"),
                    resourceManager.bookingInfo!!.covers(),
                    if (preference == null) "" else ", " + preference!!.name,
                    payment ?: ""
                )
                binding.textReservationDetails.text = reservationDetails

                // This puts PaymentFragment in R.id.content and adds it to the back stack, so back
                // from payment returns to this screen.
                binding.buttonPay.setOnClickListener {
                    requireFragmentManager()
                        .beginTransaction()
                        .replace(
                            R.id.content,
                            PaymentFragment.getInstance(reservation?.paymentLink, preference!!)
                        )
                        .addToBackStack("BookingConfirmationToPayments")
                        .commit()
                }
            }

            else -> {
                binding.containerConfirmationText.visibility = View.VISIBLE
                binding.containerPaymentText.visibility = View.GONE

                // When true, the screen shows the pending title, icon and received-info text and
                // hides the share buttons. When false, it shows the confirmed variants instead.
                val difficult = resourceManager.restaurant!!.isDifficult

                // %d needs covers() to be an integral value, otherwise String.format throws. The
                // status string follows the covers directly, and the preference name is appended
                // after it with a leading comma.
                val confirmationText = String.format(
                    Locale.getDefault(),
                    "Your reservation at <b>%s</b> on <b>%s</b> at <b>%s</b> for <b>%d People</b> %s%s",
                    resourceManager.restaurant!!.name(),
                    resourceManager.bookingInfo!!.dateTime().toString("EEE, MMM dd"),
                    resourceManager.bookingInfo!!.dateTime().toString("hh:mm aa"),
                    resourceManager.bookingInfo!!.covers(),
                    getString(if (difficult) R.string.reservation_received else R.string.reservation_confirmed),
                    if (preference == null) "" else ", " + preference!!.name
                )

                // fromHtml turns the <b> tags in the format string into bold spans.
                binding.confirmationText.text = Html.fromHtml(confirmationText)
                binding.confirmationTitle.setText(if (difficult) R.string.reservation_received_title else R.string.reservation_confirmed_title)
                binding.reservationIcon.setImageResource(if (difficult) R.drawable.vector_drawable_pending else R.drawable.vector_drawable_confirmed)
                binding.reservationReceivedInfo.visibility = if (difficult) View.VISIBLE else View.GONE
                // The text is set in both cases; the visibility set above decides whether it is
                // seen.
                binding.reservationReceivedInfo.setText(R.string.reservation_received_info)
                binding.shareButtons.visibility = if (difficult) View.GONE else View.VISIBLE

                // The done button gets a listener only in this branch, because the payment branch
                // hides it.
                binding.btnDone.setOnClickListener {
                    requireActivity().onBackPressed()
                }

            }
        }



        // These share and calendar listeners are wired in both branches, whatever their buttons'
        // visibility.
        binding.btnCalendar.setOnClickListener {
            showCalendar()
        }

        binding.btnInstagram.setOnClickListener {
            showInstagram()
        }

        binding.btnWhatsApp.setOnClickListener {
            sendWhatsAppMsg()
        }
    }

    /**
     * The bold span starts two characters after the first "of" and ends at the first "is". For a
     * hypothetical "The total of 50 is due", "of" is at 10 and "is" at 16, so " 50 " is bolded.
     */
    private fun prepareReservationAmountText(): SpannableStringBuilder {
        val normalText = getString(R.string.payment_no_amount)
        val wordToSpan = SpannableStringBuilder(normalText)

        // Bold the text between "of" and "is"
        wordToSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            normalText.indexOf("of") + 2,
            normalText.indexOf("is"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return wordToSpan
    }

    /**
     * This finishes the host activity rather than stepping back through the fragment stack.
     */
    @Override
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

    @Override
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the action bar's up button, which is treated the same as back.
        return if (item.itemId == android.R.id.home) {
            requireActivity().finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * ACTION_EDIT with the event item MIME type asks a calendar app for a prefilled event editor.
     * The extras use the calendar provider's column names as plain strings.
     */
    fun showCalendar() {
        try {
            val calIntent = Intent(Intent.ACTION_EDIT)
            calIntent.type = "vnd.android.cursor.item/event"

            // This is the start time in epoch milliseconds, taken from the booking's local
            // date-time.
            val startTime = resourceManager.bookingInfo!!.dateTime()
                .toDateTime().millis
            // The event length depends on the party size. The end time is the start time plus this
            // duration, given in seconds and turned into milliseconds.
            val duration = BookingInteractor.durationFor(resourceManager.bookingInfo!!.covers())

            calIntent.putExtra("beginTime", startTime)
            // If durationFor returns 5400, the end time is 5,400,000 ms, that is 90 minutes, after
            // the start.
            calIntent.putExtra("endTime", startTime + duration * 1000L)

            calIntent.putExtra("allDay", false)
            calIntent.putExtra(
                "title",
                "Reservation with Tablely in " + EatUtils.safeValue(resourceManager.restaurant!!.name())
            )

            calIntent.putExtra(
                "eventLocation", RestaurantHelper.formatAddress(
                    resourceManager.restaurant!!.addressLine1(),
                    resourceManager.restaurant!!.addressLine2()
                )
            )
            calIntent.putExtra("rrule", "FREQ=YEARLY")
            startActivity(calIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "No calendar Activity found.")
        }
    }

    /**
     * The helper builds the intent from the package manager and the profile URL. No exception is
     * caught here.
     */
    fun showInstagram() {
        requireContext().startActivity(
            InstagramUtils.newInstagramProfileIntent(
                requireContext().packageManager,
                "https://www.instagram.com/tablely/"
            )
        )
    }

    fun sendWhatsAppMsg() {
        // If WhatsApp is present, the text is sent straight to it with ACTION_SEND. If not, a
        // toast is shown and the store page opens through a market URI.
        if (isPackageInstalled("com.whatsapp")) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, getTextForWhatsapp())
            sendIntent.type = "text/plain"
            sendIntent.setPackage("com.whatsapp")
            startActivity(sendIntent)
        } else {
            Toast.makeText(activity, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
            val uri = Uri.parse("market://details?id=com.whatsapp")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            startActivity(goToMarket)
        }
    }

    private fun getTextForWhatsapp(): String {
        // This uses the full weekday name and a non-padded day and hour, unlike the abbreviated
        // patterns used on screen.
        val date: String = resourceManager.bookingInfo!!.dateTime().toString("EEEE, MMM d")
        val time = resourceManager.bookingInfo!!.dateTime().toString("h:mm a")
        // Without a Locale argument, format uses the default locale.
        return String.format(
            "I’ve just reserved a table at %s on %s at %s with tablely.example. Join me!",
            EatUtils.safeValue(resourceManager.restaurant!!.name()),
            date,
            time
        )
    }

    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that
            // exception maps to false.
            requireActivity().packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {

        /**
         * onCreate reads the reservation under this key, and it is public so callers can build the
         * arguments bundle.
         */
        const val KEY_RESERVATION: String = "RESERVATION"
        private const val TAG = "BookingConfirmFragment"

        fun getTAG(): String {
            return TAG
        }

        /**
         * This creates the fragment with no arguments, so the fields stay null unless arguments
         * are attached before onCreate.
         */
        @JvmStatic
        fun newInstance(): BookingConfirmFragment {
            return BookingConfirmFragment()
        }
    }

}
