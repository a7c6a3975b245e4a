/*
 * Shows one reservation's detail screen, built from the reservation passed in the fragment
 * arguments. initView fills the photo, name, party line and status badge, and shows or hides each
 * action button from the upcoming flag, the status and the payment link. The buttons lead to
 * editing through the booking screen, cancelling, booking again, the map, the dialer, the menu
 * viewer and sharing. Cancelling runs confirm dialog, loading dialog, reCAPTCHA token and
 * authenticated cancel call, then updates the repository and posts a bus message. The presenter is
 * attached between onStart and onStop only for logged-in users, and every handler reads the shared
 * reservation field with !!.
 */
package com.ralvibex.consumer.ui.booking.info

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.BookingEntity
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.ReservationStatus
import com.ralvibex.consumer.data.model.ReservationStatusType
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.data.model.request.RequestReservationCancel
import com.ralvibex.consumer.data.remote.EatClientAuth
import com.ralvibex.consumer.data.repo.ReservationsRepository
import com.ralvibex.consumer.databinding.FragmentReservationInfoBinding
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.msg.MsgBookingUpdated
import com.ralvibex.consumer.ui.account.AccountActivity
import com.ralvibex.consumer.ui.base.EatActivity
import com.ralvibex.consumer.ui.booking.BookingActivity
import com.ralvibex.consumer.ui.map.MapViewEntityMapper
import com.ralvibex.consumer.ui.map.single.MapsActivity
import com.ralvibex.consumer.ui.pdf.PdfActivity
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsPresenter
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsView
import com.ralvibex.consumer.ui.restaurant.InfoActivity
import com.ralvibex.consumer.utils.AdjustUtils
import com.ralvibex.consumer.utils.EatUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import com.ralvibex.consumer.utils.RxBus
import com.google.android.recaptcha.RecaptchaAction
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.parceler.Parcels
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Hilt injects the nullable JvmField properties below before the view is created, and the handlers
 * dereference them with !! on that basis.
 */
@AndroidEntryPoint
class ReservationInfoFragment : Hilt_ReservationInfoFragment<FragmentReservationInfoBinding>(), ReservationsView {
    @Inject
    @JvmField
    var reservationsRepository: ReservationsRepository? = null
    @Inject
    @JvmField
    var sessionManager: SessionManager? = null
    @Inject
    @JvmField
    var rxBus: RxBus? = null
    @Inject
    @JvmField
    var reservationsPresenter: ReservationsPresenter? = null
    @Inject
    @JvmField
    var eatClientAuth: EatClientAuth? = null
    /**
     * The reservation on screen. onCreate sets it from the arguments, an edit result in
     * onActivityResult or a repository lookup in updateReservationsViews can replace it, and a
     * successful cancel sets its status to canceled in place.
     */
    private var reservation: Reservation? = null

    override fun inflateLayout(): FragmentReservationInfoBinding {
        return FragmentReservationInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field stays null, so the !! reads in onViewCreated and onResume
        // throw; the fragment needs the bundle that newInstance builds.
        if (arguments != null) {
            reservation = Parcels.unwrap(requireArguments().getParcelable(RESERVATION))
        }
    }

    /**
     * Rebuilds the details line and the id on every resume, so they show the current reservation
     * after another screen returns. For example, 4 covers starting at 19:30 give "PAX: 4 | 07:30
     * PM - " followed by the FORMAT_DATE text.
     */
    override fun onResume() {
        super.onResume()
        val covers = reservation!!.covers()
        val time = reservation!!.startTime().toString(FORMAT_TIME)
        val date = reservation!!.startTime().toString(FORMAT_DATE)
        binding.reservationDetails.text = String.format(Locale.getDefault(), "PAX: %d | %s - %s", covers, time, date)
        binding.reservationInfo.reservationId.text = reservation!!.key()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts timing the booking-canceled analytics event as the screen opens; the cancel
        // success path later reports onBookingCanceled.
        MixpanelUtils.timeEvent(this.context, MixpanelUtils.EventName.BOOKING_CANCELED)

        // Needed so onCreateOptionsMenu is called and the share item appears. The casts below
        // require the host to be an InfoActivity, or they throw.
        setHasOptionsMenu(true)
        (activity as InfoActivity?)!!.setSupportActionBar(binding.toolbar)
        (activity as InfoActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as InfoActivity?)!!.supportActionBar!!.setDisplayShowHomeEnabled(true)
        (activity as InfoActivity?)!!.supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Pushes the toolbar content down by the status bar height, which the cast takes from
        // EatActivity, so the host must be an EatActivity too.
        binding.toolbar.setPadding(0, (activity as EatActivity?)!!.getStatusBarHeight(), 0, 0)

        val restaurant = reservation!!.restaurant()
        initView(restaurant)

        // Each control has a single handler. Whether each button can be seen is decided in
        // initView.
        binding.reservationInfo.statusBcg.setOnClickListener { _: View? -> showReservationsInfoDialog() }
        binding.reservationInfo.btnEditReservation.setOnClickListener { _: View? -> showEditReservationFragment() }
        binding.reservationInfo.btnCancelReservation.setOnClickListener { _: View? -> onCancelReservation() }
        binding.reservationInfo.btnRestProfile.setOnClickListener { _: View? -> openRestaurant() }
        binding.reservationInfo.btnBookAgain.setOnClickListener { _: View? -> bookAgain() }
        binding.reservationInfo.btnUber.setOnClickListener { _: View? -> showUber() }
        binding.reservationInfo.btnRestMenu.setOnClickListener { _: View? -> showRestaurantMenu() }
        binding.reservationInfo.btnAddress.setOnClickListener { _: View? -> showMap() }
        binding.reservationInfo.btnCall.setOnClickListener { _: View? -> showDialer() }
    }

    /**
     * The presenter is attached before super.onStart and only for a logged-in session. onStop
     * detaches it in every case.
     */
    override fun onStart() {
        if (sessionManager?.isLoggedIn() == true) {
            reservationsPresenter?.attachView(this)
        }
        super.onStart()
    }

    override fun onStop() {
        reservationsPresenter?.detachView()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_share, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves the same as the back button.
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            R.id.shareMenuItem -> {
                shareReservation()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Request code 1 with RESULT_OK brings an updated reservation as the "result" extra and
     * rebuilds the view from it. Request code 2 matches the login that showDialog starts: after a
     * successful login, reservations are reloaded and the content stays hidden behind the progress
     * bar until updateReservationsViews shows it again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            reservation = data!!.getParcelableExtra("result")
            val restaurant = reservation!!.restaurant()
            initView(restaurant)
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (sessionManager!!.isLoggedIn()) {
                reservationsPresenter!!.attachView(this)
                reservationsPresenter!!.onLoadReservations()
                binding.mainScroll.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the header from the restaurant and the reservation, then decides every button's
     * visibility. Book again is shown only for past reservations. The address and ride buttons
     * also need coordinates that toLatLng can resolve. The menu button needs a non-empty URL, and
     * the call button needs a phone number. The ride and cancel buttons need an upcoming
     * reservation that is neither canceled nor denied.
     */
    private fun initView(restaurant: Restaurant) {
        // The image URL is passed through RestaurantHelper.formatUrl with the resources before
        // Glide loads it into the header photo.
        var url = RestaurantHelper.formatUrl(resources, restaurant.imageUrl())
        Glide.with(requireContext())
            .load(url)
            .into(binding.imageViewPhoto)
        binding.restaurantName.text = restaurant.name()

        val covers = reservation!!.covers()
        val time = reservation!!.startTime().toString(FORMAT_TIME)
        val date = reservation!!.startTime().toString(FORMAT_DATE)
        binding.reservationDetails.text = String.format(Locale.getDefault(), "PAX: %d | %s - %s", covers, time, date)
        // For upcoming reservations, only the literal status "denied" hides the edit button. A
        // "canceled" upcoming reservation keeps it visible, and every past reservation hides it.
        if (reservation!!.isUpcoming) {
            if (reservation!!.status() != "canceled") {
                if (reservation!!.status() != "denied") {
                    binding.reservationInfo.btnEditReservation.visibility = View.VISIBLE
                } else {
                    binding.reservationInfo.btnEditReservation.visibility = View.GONE
                }
            } else {
                binding.reservationInfo.btnEditReservation.visibility = View.VISIBLE
            }
        } else {
            binding.reservationInfo.btnEditReservation.visibility = View.GONE
        }
        if (!reservation!!.isUpcoming) {
            binding.reservationInfo.btnBookAgain.visibility = View.VISIBLE
        } else {
            binding.reservationInfo.btnBookAgain.visibility = View.GONE
        }
        if (reservation!!.isUpcoming &&
            RestaurantHelper.toLatLng(restaurant.latitude(), restaurant.longitude()) != null) {
            binding.reservationInfo.btnAddress.visibility = View.VISIBLE
        } else {
            binding.reservationInfo.btnAddress.visibility = View.GONE
        }
        // A null menu URL and an empty one both hide the menu button; the !! is reached only after
        // the null check.
        if (reservation!!.isUpcoming && restaurant.menuUrl() != null) {
            val menuUrl = restaurant.menuUrl()
            if (menuUrl!!.isNotEmpty()) {
                binding.reservationInfo.btnRestMenu.visibility = View.VISIBLE
            } else {
                binding.reservationInfo.btnRestMenu.visibility = View.GONE
            }
        } else {
            binding.reservationInfo.btnRestMenu.visibility = View.GONE
        }
        if (reservation!!.isUpcoming && restaurant.phone() != null) {
            binding.reservationInfo.btnCall.visibility = View.VISIBLE
        } else {
            binding.reservationInfo.btnCall.visibility = View.GONE
        }
        if (reservation!!.isUpcoming) {
            if (reservation!!.status() != ReservationStatusType.CANCELED.VALUE) {
                if (reservation!!.status() != ReservationStatusType.DENIED.VALUE &&
                    RestaurantHelper.toLatLng(restaurant.latitude(), restaurant.longitude()) != null) {
                    binding.reservationInfo.btnUber.visibility = View.VISIBLE
                } else {
                    binding.reservationInfo.btnUber.visibility = View.GONE
                }
            } else {
                binding.reservationInfo.btnUber.visibility = View.GONE
            }
        } else {
            binding.reservationInfo.btnUber.visibility = View.GONE
        }
        if (reservation!!.isUpcoming) {
            if (reservation!!.status() != ReservationStatusType.CANCELED.VALUE) {
                if (reservation!!.status() != ReservationStatusType.DENIED.VALUE) {
                    binding.reservationInfo.btnCancelReservation.visibility = View.VISIBLE
                } else {
                    binding.reservationInfo.btnCancelReservation.visibility = View.GONE
                }
            } else {
                binding.reservationInfo.btnCancelReservation.visibility = View.GONE
            }
        } else {
            binding.reservationInfo.btnCancelReservation.visibility = View.GONE
        }
        // This check runs after every status-based rule above, so a payment link always hides
        // the edit button.
        if (reservation!!.getPaymentLink() != null) {
            binding.reservationInfo.btnEditReservation.visibility = View.GONE
        }

        // ReservationStatus supplies the badge's display name, color resource, icon name and info
        // text from the reservation's status.
        val reservationStatus = ReservationStatus.getReservationStatus(reservation, context)
        binding.reservationInfo.statusTitle.text = reservationStatus.name
        // SRC_ATOP paints the color only where the badge background is drawn, so its shape is kept
        // and recolored.
        binding.reservationInfo.statusBcg.background.setColorFilter(ContextCompat.getColor(
                requireContext(),
                reservationStatus.color),
            PorterDuff.Mode.SRC_ATOP)
        // The icon is looked up by name at runtime. getIdentifier returns 0 when no drawable has
        // that name.
        binding.reservationInfo.statusIcon.setImageResource(requireContext().resources.getIdentifier(
                reservationStatus.icon,
                "drawable",
                requireContext().packageName))
    }

    /**
     * The list argument is not used. The current reservation is looked up again by id, and the old
     * object is kept when the repository has no match. Then the content hidden by onActivityResult
     * is shown and the progress bar is removed.
     */
    override fun updateReservationsViews(reservations: List<Reservation>) {
        val reservation = reservationsRepository!!.getReservationById(reservation!!.id())
        if (reservation != null) {
            this.reservation = reservation
        }
        binding.mainScroll.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Presenter callback for bookAgain: it starts the booking-start timer tagged with this page
     * and opens the booking flow for the loaded restaurant.
     */
    override fun restaurantLoaded(restaurant: Restaurant) {
        MixpanelUtils.timeBookingStart(this.context, MixpanelUtils.StartLocationValue.RESERVATION_DETAILS_PAGE)
        BookingActivity.start(requireContext(), restaurant)
    }

    private fun showReservationsInfoDialog() {
        // The dialog is shown before its views are looked up, because an AlertDialog's content
        // views exist only after it is created. The safe calls skip any view the layout lacks.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(com.ralvibex.consumer.R.layout.reservations_info_dialog)
        val dialog = builder.create()
        dialog.show()
        val reservationStatus = ReservationStatus.getReservationStatus(reservation, context)
        val statusTitle = dialog.findViewById<TextView>(R.id.statusTitle)
        statusTitle?.text = reservationStatus.name
        val statusBcg = dialog.findViewById<View>(R.id.statusBcg)
        statusBcg?.background?.setColorFilter(ContextCompat.getColor(requireContext(),
            reservationStatus.color),
            PorterDuff.Mode.SRC_ATOP)
        val statusIcon = dialog.findViewById<ImageView>(R.id.statusIcon)
        statusIcon?.setImageResource(requireContext().resources.getIdentifier(
            reservationStatus.icon,
            "drawable",
            requireContext().packageName))
        val statusDesc = dialog.findViewById<TextView>(R.id.statusDesc)
        statusDesc?.text = reservationStatus.info
    }

    /**
     * Guests get the sign-in dialog (action 1) and imported reservations get the cannot-be-changed
     * dialog (action 2). Otherwise the reservation's fields, including its id as bookingId, are
     * copied into a BookingEntity so the booking screen opens prefilled as an edit.
     */
    private fun showEditReservationFragment() {
        if (sessionManager!!.isLoggedIn()) {
            if (!reservation!!.isImported()) {
                val booking = BookingEntity()
                booking.dateTime(reservation!!.startTime())
                booking.phone(reservation!!.phone())
                booking.notes(reservation!!.notes())
                booking.bookingId(reservation!!.id())
                booking.covers(reservation!!.covers())
                booking.restaurantId(reservation!!.restaurant().id())

                BookingActivity.start(requireContext(), reservation!!.restaurant(), booking)
            } else {
                showDialog(getString(R.string.reservation_can_not_be_changed), 2)
            }
        } else {
            showDialog(getString(R.string.sign_in_to_edit), 1)
        }
    }

    /**
     * Same guards as editing, checked in the same order: login first, then imported.
     */
    private fun onCancelReservation() {
        if (!sessionManager!!.isLoggedIn()) {
            showDialog(getString(R.string.sign_in_to_cancel), 1)
            return
        }
        if (reservation!!.isImported()) {
            showDialog(getString(R.string.reservation_can_not_be_changed), 2)
            return
        }

        // Only a "yes" goes ahead. The loading dialog is shown before the asynchronous reCAPTCHA
        // steps, so each later exit path must hide it.
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.cancel_reservatiom_message)
            .setPositiveButton(android.R.string.yes) { _: DialogInterface?, _: Int ->
                showLoadingDialog()
                fetchRecaptchaClient {
                    executeCancelReservationAction()
                }
            }
            .setNegativeButton(android.R.string.no) { _: DialogInterface?, _: Int ->  }.show()
    }

    // Gets a reCAPTCHA token and then cancels the reservation with it on the main thread.
    fun executeCancelReservationAction() {
        // The reCAPTCHA token is fetched off the main thread. If no client is available, this
        // hides the loading dialog shown by the confirm button and returns without cancelling.
        GlobalScope.launch {
            val recaptchaClient = getRecaptchaClient() ?: run {
                GlobalScope.launch(Dispatchers.Main) { hideLoadingDialog() }
                return@launch
            }

            // The token is requested for a custom action label, and the result is handled through
            // onSuccess and onFailure below.
            val task = recaptchaClient.execute(RecaptchaAction.custom("update_user_reservation"))
            // The cancel request needs the UI, so it is posted back to Dispatchers.Main. A failed
            // token request hides the loading dialog and shows the error there.
            task.onSuccess { token ->
                GlobalScope.launch(Dispatchers.Main) {
                    cancelReservation(token)
                }
            }.onFailure { throwable ->
                GlobalScope.launch(Dispatchers.Main) {
                    hideLoadingDialog()
                    showError(throwable)
                }
            }
        }
    }

    /**
     * Sends the authenticated cancel request with the reCAPTCHA token and handles the result on
     * the main thread. When the request terminates, both doAfterTerminate and the unsubscribe that
     * follows run hideLoadingDialog, so that method may be called twice for one request. Clearing
     * comSubs also hides it.
     */
    fun cancelReservation(token: String?) {
        val observable = eatClientAuth!!
            .cancelReservation(reservation!!.id(), RequestReservationCancel(token))
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { hideLoadingDialog() }
            .doOnUnsubscribe { hideLoadingDialog() }
        comSubs.add(observable
            .subscribe({ response ->
                AdjustUtils.trackCancelReservation(reservation!!.covers())
                val restaurant = reservation!!.restaurant()
                MixpanelUtils.onBookingCanceled(context,
                    reservation!!.covers(),
                    EatUtils.safeValue(restaurant.name()),
                    EatUtils.safeValue(restaurant.establishmentType()),
                    EatUtils.safeValue(restaurant.cuisineName()))
                // Other screens are told that bookings changed. The local copy is then marked
                // canceled and written to the repository, so later lookups by id return the
                // canceled status.
                rxBus!!.send(MsgBookingUpdated.create())
                reservation!!.status(ReservationStatusType.CANCELED.VALUE)
                reservationsRepository!!.updateReservation(reservation)
                // The confirmation cannot be dismissed by tapping outside. Its only button leaves
                // the screen through back navigation.
                AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.reservation_canceled)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.yes) { _: DialogInterface?, _: Int ->
                        requireActivity().onBackPressed()
                    }.show()
            }) { throwable -> showError(throwable) })
    }

    private fun openRestaurant() {
        val restaurant = reservation!!.restaurant()
        // Opens the restaurant screen in InfoActivity via startForResult, started from the host
        // activity.
        InfoActivity.startForResult(requireActivity(), restaurant)
    }

    private fun bookAgain() {
        // Does nothing when the reservation or its restaurant id is null. When the presenter has
        // loaded the restaurant, restaurantLoaded opens the booking flow.
        reservation?.restaurantId()?.let { reservationsPresenter?.loadRestaurant(it) }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the ride app's package is not installed.
     * The catch then opens the web sign-up page instead of the app's deep link.
     */
    private fun showUber() {
        try {
            requireContext().packageManager.getPackageInfo("com.ubercab", PackageManager.GET_ACTIVITIES)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("uber://?action=setPickup&pickup=my_location&client_id=YOUR_CLIENT_ID"))
            startActivity(intent)
        } catch (e: PackageManager.NameNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://m.uber.com/sign-up?client_id=YOUR_CLIENT_ID"))
            startActivity(intent)
        }
    }

    /**
     * Opens the restaurant menu URL in PdfActivity, titled with the restaurant name. initView
     * shows this button only when the URL is non-empty.
     */
    private fun showRestaurantMenu() {
        PdfActivity.start(requireContext(),
            reservation!!.restaurant().menuUrl(),
            reservation!!.restaurant().name())
    }

    /**
     * The mapping to a map entity runs on the io scheduler, and MapsActivity starts on the main
     * thread. Failures are only logged.
     */
    private fun showMap() {
        rx.Observable.just(reservation!!.restaurant())
            .map { MapViewEntityMapper.map(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { map ->
                    MapsActivity.start(requireContext(), map!!)
                }) { throwable -> Timber.e(throwable, "Some error is here") }
    }

    private fun showDialer() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // phone value is passed through safeValue first.
        val uri = Uri.fromParts("tel", EatUtils.safeValue(reservation!!.restaurant().phone()), null)
        startActivity(Intent(Intent.ACTION_DIAL, uri))
    }

    /**
     * Builds the share text from the same time and date patterns, so it reads like "… on 07:30 PM
     * at " followed by the date text. Two line separators leave a blank line before the link. The
     * chooser lets the user pick any app that accepts text/plain.
     */
    private fun shareReservation() {
        val time = reservation!!.startTime().toString(FORMAT_TIME)
        val date = reservation!!.startTime().toString(FORMAT_DATE)
        val restaurantName = reservation!!.restaurant().name()
        val timeString = String.format(Locale.getDefault(), "%s at %s", time, date)
        val message = "I’ve reserved a table at $restaurantName on $timeString. See the menu and location with Tablewise.${System.getProperty(
            "line.separator")}${System.getProperty("line.separator")}http://www.tablewise.example"
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, "Reservation at " + reservation!!.restaurant().name())
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    /**
     * Every variant has a neutral Cancel button. Action 1 adds sign-in (login with request code 2,
     * the code onActivityResult reloads on) and create-account buttons. Action 2 adds OK. Any
     * other value leaves only Cancel.
     */
    private fun showDialog(message: String, action: Int) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setTitle(getString(R.string.edit_reservation))
        dialog.setMessage(message)
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL,
            getString(R.string.cancel)) { _: DialogInterface?, _: Int -> dialog.dismiss() }
        when (action) {
            1 -> {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                    getString(R.string.sign_in)) { _: DialogInterface?, _: Int ->
                    AccountActivity.startLogin(activity, 2)
                    MixpanelUtils.setLoginLocation(MixpanelUtils.LocationValue.RESERVATION_DETAILS)
                }
                dialog.setButton(AlertDialog.BUTTON_POSITIVE,
                    getString(R.string.create_account)) { _: DialogInterface?, _: Int ->
                    AccountActivity.startCreate(activity)
                }
            }

            2 -> dialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(R.string.ok))
            { _: DialogInterface?, _: Int -> dialog.dismiss() }
        }
        dialog.show()
    }

    companion object {
        const val TAG = "ReservationInfoFragment"
        /**
         * Patterns for a 12-hour time with AM/PM marker and a short weekday and month date, shared
         * by the details line and the share text.
         */
        const val FORMAT_TIME = "hh:mm aa"
        const val FORMAT_DATE = "EEE, MMM dd"
        /**
         * The argument key is the string "BOOKING", and newInstance and onCreate must use the same
         * key.
         */
        private const val RESERVATION = "BOOKING"

        /**
         * The reservation is wrapped with Parcels.wrap before being stored, and onCreate reverses
         * this with Parcels.unwrap.
         */
        @JvmStatic
        fun newInstance(reservation: Reservation): ReservationInfoFragment {
            val fragment = ReservationInfoFragment()
            val arguments = Bundle()
            arguments.putParcelable(RESERVATION, Parcels.wrap(reservation))
            fragment.arguments = arguments
            return fragment
        }
    }
}
