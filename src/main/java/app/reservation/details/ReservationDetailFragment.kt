/*
 * Shows one reservation passed in through the fragment arguments: it renders the restaurant photo,
 * time, party size and status, and decides which action buttons are visible. Each button leads to
 * a dialog, an outside intent or another screen. The reservation field is the shared state:
 * onCreate unwraps it, bindReservation and onResume render it, and onActivityResult,
 * showReservations and onCancelSuccess replace or change it. Cancelling runs in order: confirm
 * dialog, then a recaptcha token fetched on a background coroutine, then the cancel request on the
 * main thread, then analytics, an event bus post and a local store update. The presenter is
 * attached only while the fragment is started and the user is signed in, and it answers through
 * the ReservationsView callbacks.
 */
package app.reservation.details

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
import com.ralvibex.consumer.data.model.BookingEntity
import com.ralvibex.consumer.data.model.MapViewEntity
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.ReservationResponse
import com.ralvibex.consumer.data.model.ReservationStatus
import com.ralvibex.consumer.data.model.ReservationStatusType
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.data.model.request.RequestReservationCancel
import com.ralvibex.consumer.ui.account.AccountActivity
import com.ralvibex.consumer.ui.booking.BookingActivity
import com.ralvibex.consumer.ui.map.single.MapsActivity
import com.ralvibex.consumer.ui.pdf.PdfActivity
import com.ralvibex.consumer.ui.restaurant.InfoActivity
import com.google.android.recaptcha.RecaptchaAction
import ui.base.BaseActivity
import api.consumer.ReservationClient
import app.analytics.AdjustTracker
import app.analytics.MixpanelTracker
import app.analytics.ObjectUtils
import app.analytics.RxBus
import app.databinding.ReservationInfoBinding
import app.events.ReservationCanceledEvent
import app.logging.Logger
import app.mapper.RestaurantMarkerMapper
import app.region.ReservationStore
import app.reservations.ReservationsPresenter
import app.reservations.ReservationsView
import app.session.SessionManager
import app.util.RestaurantUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.parceler.Parcels
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The binding comes from createBinding. The presenter calls showReservations and showRestaurant
 * only after attachView has run.
 */
class ReservationDetailFragment : BaseBindingFragment<ReservationInfoBinding>(), ReservationsView {

    @Inject
    @JvmField
    var reservationApi: ReservationClient? = null

    @Inject
    @JvmField
    var rxBus: RxBus? = null

    /**
     * Used twice: to look a reservation up by id in showReservations, and to store the cancelled
     * status in onCancelSuccess.
     */
    @Inject
    @JvmField
    var reservationRepository: ReservationStore? = null

    @Inject
    @JvmField
    var presenter: ReservationsPresenter? = null

    @Inject
    @JvmField
    var userSession: SessionManager? = null

    /**
     * Null until onCreate unwraps the "BOOKING" argument. Nearly every method dereferences it with
     * !!, so the fragment must be built through newInstance or given that argument some other way.
     */
    private var reservation: Reservation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field stays null, and onViewCreated then throws at reservation!!.
        if (arguments != null) {
            reservation = Parcels.unwrap(
                requireArguments().getParcelable("BOOKING"))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_share, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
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

    override fun onResume() {
        super.onResume()
        // Re-renders the summary each time the fragment resumes. For example, 4 covers at 19:30 on
        // a Friday, 8 March gives "PAX: 4 | 07:30 PM - Fri, Mar 08". A null covers value prints as
        // "null".
        val covers: Int? = reservation!!.covers()
        val time: String = reservation!!.startTime().toString("hh:mm aa")
        val selectedDate: String = reservation!!.startTime().toString("EEE, MMM dd")
        val info = String.format(Locale.getDefault(), "PAX: %d | %s - %s", covers, time, selectedDate)

        binding.reservationDetails.text = info
        binding.reservationInfo.reservationKey.text = reservation!!.key()

    }

    override fun onStart() {
        // Attaches before super.onStart, and only for signed-in users. A signed-out user gets no
        // presenter callbacks until the sign-in result is handled in onActivityResult.
        userSession?.let {
            if (it.isLoggedIn) {
                presenter?.attachView(this)
            }
        }
        super.onStart()
    }

    override fun onStop() {
        // Pairs with the attach in onStart, so callbacks never reach a stopped fragment.
        presenter?.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MixpanelTracker.trackEvent(context, MixpanelTracker.Event.BOOKING_CANCELED)

        setHasOptionsMenu(true)

        val activity: InfoActivity = getActivity() as InfoActivity
        activity.setSupportActionBar(binding.toolbar)

        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.setHomeButtonEnabled(true)
        activity.supportActionBar!!.setDisplayShowTitleEnabled(false)
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        binding.toolbar.setPadding(0, (getActivity() as BaseActivity).statusBarHeight, 0, 0)


        val restaurant = reservation!!.restaurant()

        bindReservation(restaurant)

        binding.reservationInfo.statusContainer.setOnClickListener {onStatusClick(it)}
        binding.reservationInfo.editButton.setOnClickListener {onEditButtonClick(it)}
        binding.reservationInfo.cancelButton.setOnClickListener {onCancelButtonClick(it)}
        binding.reservationInfo.infoButton.setOnClickListener {onInfoButtonClick(it)}
        binding.reservationInfo.rebookButton.setOnClickListener {onRebookButtonClick(it)}
        binding.reservationInfo.uberButton.setOnClickListener {onUberButtonClick(it)}
        binding.reservationInfo.menuButton.setOnClickListener {onMenuButtonClick(it)}
        binding.reservationInfo.mapButton.setOnClickListener {onMapButtonClick(it)}
        binding.reservationInfo.callButton.setOnClickListener {onCallButtonClick(it)}
    }

    private fun onStatusClick(v: View) {
        showStatusDialog()
    }

    private fun onEditButtonClick(v: View) {
        onEditClicked()
    }

    private fun onCancelButtonClick(v: View) {
        onCancelClicked()
    }

    private fun onInfoButtonClick(v: View) {
        openRestaurantInfo()
    }

    private fun onRebookButtonClick(v: View) {
        rebookRestaurant()
    }

    /**
     * Three outcomes. A signed-out user gets edit dialog type 1, with sign-in and create-account
     * buttons. An imported reservation gets type 2, with OK only. Anything else gets a yes/no
     * confirmation that leads to onCancelConfirmed.
     */
    private fun onCancelClicked() {
        if (!userSession!!.isLoggedIn) {
            showEditDialog(getString(R.string.sign_in_to_cancel), 1)
        } else if (reservation!!.isImported()) {
            showEditDialog(getString(R.string.reservation_can_not_be_changed), 2)
        } else {
            AlertDialog
                .Builder(requireActivity())
                .setMessage(R.string.cancel_reservatiom_message)
                .setPositiveButton(android.R.string.yes) { _, _ -> onCancelConfirmed() }
                .setNegativeButton(android.R.string.no) { _, _ -> }.show()
        }
    }

    private fun onCancelConfirmed() {
        dismissDialog()
        // Verification is passed as a block to executeAction. The cancel request itself is sent
        // only once a recaptcha token arrives.
        executeAction {
            startRecaptchaVerification()
        }
    }

    private fun onUberButtonClick(v: View) {
        openUber()
    }

    private fun onMenuButtonClick(v: View) {
        openMenuPdf()
    }

    private fun onMapButtonClick(v: View) {
        showOnMap()
    }

    private fun onCallButtonClick(v: View) = callRestaurant()

    private fun openRestaurantInfo() {
        val restaurant: Restaurant = reservation!!.restaurant()
        InfoActivity.startWithRestaurant(requireActivity(), restaurant)
    }

    /**
     * Builds the share text with the time before the date: 19:30 on Fri, Mar 08 becomes "07:30 PM
     * at Fri, Mar 08". The system chooser lets the user pick the target app.
     */
    private fun shareReservation() {
        val selectedTime = reservation!!.startTime().toString("hh:mm aa")
        val selectedDate = reservation!!.startTime().toString("EEE, MMM dd")
        val restaurantName = reservation!!.restaurant().name()
        val timeDate = String.format(Locale.getDefault(), "%s at %s", selectedTime, selectedDate)
        val reservatiomInfo = "I’ve reserved a table at $restaurantName on $timeDate. See the menu and location with Tablemate." + System.getProperty("line.separator") + System.getProperty("line.separator") + "http://www.tablemate.example"
        val send = Intent()
        send.action = Intent.ACTION_SEND
        send.putExtra(Intent.EXTRA_SUBJECT, "Reservation at " + reservation!!.restaurant().name())
        send.putExtra(Intent.EXTRA_TEXT, reservatiomInfo)
        send.type = "text/plain"
        val i = Intent.createChooser(send, getString(R.string.share))
        startActivity(i)
    }

    private fun callRestaurant() {
        // The phone passes through ObjectUtils.orEmptyString before it becomes a tel URI.
        // ACTION_DIAL only prefills the dialer; the user still has to place the call.
        val uri = Uri.fromParts("tel", ObjectUtils.orEmptyString(reservation!!.restaurant().phone()), null)
        val intent = Intent(Intent.ACTION_DIAL, uri)
        startActivity(intent)
    }

    /**
     * Function 1 adds sign-in as the negative button and create-account as the positive one.
     * Function 2 adds a single OK. Any other value leaves only the neutral Cancel button, which
     * every dialog gets.
     */
    private fun showEditDialog(string: String?, function: Int) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setTitle(getString(R.string.edit_reservation))
        dialog.setMessage(string)
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.cancel)) { _, _ -> dialog.dismiss() }
        when (function) {
            1 -> {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.sign_in)) { _, _ -> onSignInButtonClick() }
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.create_account)) { _, _ -> onCreateAccountButtonClick() }
            }
            2 -> dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok)) { _, _ -> dialog.dismiss() }
        }
        dialog.show()
    }

    private fun onSignInButtonClick() {
        // The 2 is the request code that onActivityResult treats as a return from sign-in, where
        // it attaches the presenter and reloads reservations.
        AccountActivity.startSignIn(activity, 2)
        MixpanelTracker.setLoginLocation(MixpanelTracker.LocationValue.RESERVATION_DETAILS)
    }

    private fun onCreateAccountButtonClick() {
        AccountActivity.startSignUp(activity)
    }

    private fun onEditClicked() {
        if (userSession!!.isLoggedIn) {
            if (!reservation!!.isImported()) {
                // The reservation fields, including bookingId, are copied into a BookingEntity so
                // the booking screen opens with this booking's time, phone, notes and party size.
                // The return below skips the "can not be changed" dialog.
                val bookingEntity = BookingEntity()
                bookingEntity.dateTime(reservation!!.startTime())
                bookingEntity.phone(reservation!!.phone())
                bookingEntity.notes(reservation!!.notes())
                bookingEntity.bookingId(reservation!!.id())
                bookingEntity.covers(reservation!!.covers().toInt())
                bookingEntity.restaurantId(reservation!!.restaurant().id())

                BookingActivity.startWithBooking(requireContext(), reservation!!.restaurant(), bookingEntity)
                return
            }
            showEditDialog(getString(R.string.reservation_can_not_be_changed), 2)
        } else showEditDialog(getString(R.string.sign_in_to_edit), 1)
    }

    private fun showOnMap() {
        // just() reads the restaurant immediately on the calling thread. The marker mapping runs
        // on the io scheduler, and the map opens on the main thread. Errors are only logged.
        Observable.just(reservation!!.restaurant())
            .map { entity -> RestaurantMarkerMapper.toMarkerEntity(entity) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ restaurantInfoEntity ->
                restaurantInfoEntity.let {
                    openMap(restaurantInfoEntity!!)
                }
            }) { e ->
                logError(e)
            }
    }

    private fun openMap(mapViewEntity: MapViewEntity) {
        MapsActivity.start(requireContext(), mapViewEntity)
    }

    private fun logError(e: Throwable) {
        Logger.d(e, "Some error is here")
    }

    private fun showStatusDialog() {
        // show() comes first because the dialog's content view is only set up once it is shown.
        // findViewById before that would return null, and the null-safe calls below would then
        // skip every field.
        val dialog = AlertDialog.Builder(requireActivity())
            .setView(R.layout.reservations_info_dialog)
            .create()
        dialog.show()
        val reservationStatus = ReservationStatus.getReservationStatus(reservation, context)
        val statusTitle = dialog.findViewById<TextView?>(R.id.statusTitle)
        statusTitle?.setText(reservationStatus.expandedName)
        val imageViewBorder = dialog.findViewById<View?>(R.id.statusBcg)?.background
        imageViewBorder?.setColorFilter(ContextCompat.getColor(requireContext(), reservationStatus.color), PorterDuff.Mode.SRC_ATOP)
        val icon = dialog.findViewById<ImageView?>(R.id.statusIcon)
        // Looks up the drawable by its resource name. getIdentifier returns 0 when no drawable has
        // that name.
        icon?.setImageResource(requireContext().resources.getIdentifier(reservationStatus.icon, "drawable", requireContext().packageName))
        val statusDesc = dialog.findViewById<TextView?>(R.id.statusDesc)
        statusDesc?.setText(reservationStatus.info)
    }

    private fun openMenuPdf() {
        PdfActivity.start(requireContext(), reservation!!.restaurant().menuUrl(), reservation!!.restaurant().name())
    }

    private fun openUber() {
        val uberSignUpUrl = "https://m.uber.com/sign-up?client_id=YOUR_CLIENT_ID"
        // getPackageInfo throws NameNotFoundException when the package is absent, so the try
        // expression yields true only when the ride app is installed.
        val uberInstalled = try {
            requireContext().packageManager.getPackageInfo("com.ubercab", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        // When the app is installed, a deep link opens it with pickup set to the current location.
        // Otherwise the browser opens the web sign-up URL.
        if (uberInstalled) {
            val clientId = "YOUR_CLIENT_ID"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("uber://?action=setPickup&pickup=my_location&client_id=$clientId")
            startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uberSignUpUrl)
            startActivity(intent)
        }
    }

    /**
     * The list argument is ignored: the current reservation is refreshed from the store by id, and
     * kept as it was if the lookup finds nothing. The view is not rebound here; this only reveals
     * the content hidden in onActivityResult.
     */
    override fun showReservations(reservationList: List<Reservation>) {
        val foundReservation = reservationRepository!!.findReservation(reservation!!.id())
        if (foundReservation != null) {
            reservation = foundReservation
        }
        binding.mainScroll.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    private fun cancelWithToken(token: String?) {
        requestReservationCancel(token)
    }

    private fun startRecaptchaVerification() {
        verifyRecaptcha()
    }

    private fun rebookRestaurant() {
        // Does nothing when the restaurant id or the presenter is null. Otherwise the loaded
        // restaurant comes back through showRestaurant, which opens a new booking.
        reservation?.restaurantId()?.let { presenter?.loadRestaurant(it) }
    }

    override fun showRestaurant(restaurant: Restaurant) {
        MixpanelTracker.startBooking(context, MixpanelTracker.PageLocation.RESERVATION_DETAILS_PAGE)
        BookingActivity.start(requireContext(), restaurant)
    }

    private fun requestReservationCancel(token: String?) {
        val request = RequestReservationCancel(token)
        // doOnSubscribe runs on the subscribing thread, which is the main thread because
        // verifyRecaptcha resumes there. doAfterTerminate runs after either success or error. The
        // subscription goes into disposables.
        disposables.add(reservationApi!!.cancelReservation(reservation!!.id(), request)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                cancelRequested()
            }
            .doAfterTerminate { cancelCompleted() }
            .subscribe({ next ->
                onCancelSuccess(next)
            }) { e ->
                showCancelError(e)
            })
    }

    private fun cancelRequested() {
        showLoading()
    }

    private fun cancelCompleted() {
        showLoading()
    }

    private fun showCancelError(e: Throwable) {
        showError(e)
    }

    private fun onCancelSuccess(response: ReservationResponse) {

        // The response is not read. Covers, restaurant name, establishment type and cuisine come
        // from the local reservation, and empty strings replace any missing text.
        AdjustTracker.trackFirstRevenue(reservation!!.covers().toInt())
        val restaurant = reservation!!.restaurant()
        MixpanelTracker.trackBookingCanceled(context, reservation!!.covers().toInt(),
            ObjectUtils.orEmptyString(restaurant.name()),
            ObjectUtils.orEmptyString(restaurant.establishmentType()),
            ObjectUtils.orEmptyString(restaurant.cuisineName())
        )

        // Listeners get the event first. The status is then set locally to the CANCELED value and
        // saved to the store, so lists reading from the store see the change without a new
        // request.
        rxBus!!.post(ReservationCanceledEvent.create())
        reservation!!.status(ReservationStatusType.CANCELED.VALUE)
        reservationRepository!!.updateReservation(reservation)
        // The dialog cannot be dismissed, so the user must tap the button, which calls
        // onBackPressed and leaves this screen.
        val builder = AlertDialog.Builder(requireActivity())
            .setMessage(R.string.reservation_canceled)
            .setCancelable(false)
        builder.setPositiveButton(android.R.string.yes) { _, _ -> requireActivity().onBackPressed() }.show()
    }

    private fun verifyRecaptcha() {
        // GlobalScope is not tied to the fragment's lifecycle. When the client is null, or execute
        // fails, nothing happens, because only onSuccess continues. The token is handed back on
        // the Main dispatcher because the cancel request changes the UI.
        GlobalScope.launch {
            recaptchaClient()?.let { client ->
                client.execute(RecaptchaAction.custom("update_user_reservation"))
                    .onSuccess { token ->
                        GlobalScope.launch(Dispatchers.Main) { cancelWithToken(token) }
                    }
            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 1 returns an updated reservation, request 2 returns from signing in
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The result extra is read directly as a Reservation, unlike the arguments, which go
            // through Parcels. A null data intent throws at data!!.
            reservation = data!!.getParcelableExtra("result")
            val restaurant = reservation!!.restaurant()
            bindReservation(restaurant)
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (userSession!!.isLoggedIn) {
                presenter!!.attachView(this)
                presenter!!.loadReservations()

                // Content stays hidden behind the progress bar until showReservations makes it
                // visible again.
                binding.mainScroll.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    private fun bindReservation(restaurant: Restaurant) {
        // Glide loads the list-sized image URL into the header photo asynchronously.
        val listImageUrl = RestaurantUtils.getListImageUrl(resources, restaurant.imageUrl())
        Glide.with(requireContext())
            .load(listImageUrl)
            .into(binding.imageViewPhoto)
        binding.restaurantName.text = restaurant.name()
        val covers: Int? = reservation!!.covers()
        val time: String = reservation!!.startTime().toString("hh:mm aa")
        val selectedDate: String = reservation!!.startTime().toString("EEE, MMM dd")
        val string = String.format(Locale.getDefault(), "PAX: %d | %s - %s", covers, time, selectedDate)
        binding.reservationDetails.text = string

        // Edit starts out visible only for upcoming reservations whose status is not the literal
        // "denied". This block compares literal strings, while the blocks further down compare
        // against ReservationStatusType values.
        if (reservation!!.isUpcoming()) {
            if (reservation!!.status() != "canceled") {
                if (reservation!!.status() == "denied") {
                    binding.reservationInfo.editButton.visibility =
                        View.GONE
                } else {
                    binding.reservationInfo.editButton.visibility =
                        View.VISIBLE
                }
            } else {
                binding.reservationInfo.editButton.visibility =
                    View.VISIBLE
            }
        } else {
            binding.reservationInfo.editButton.visibility = View.GONE
        }

        // Rebook is the one action shown only for past reservations.
        if (!reservation!!.isUpcoming()) {
            binding.reservationInfo.rebookButton.visibility = View.VISIBLE
        } else {
            binding.reservationInfo.rebookButton.visibility = View.GONE
        }

        // Map needs an upcoming reservation and coordinates that RestaurantUtils.toLatLng turns
        // into a non-null position.
        if (reservation!!.isUpcoming() && RestaurantUtils.toLatLng(restaurant.latitude(), restaurant.longitude()) != null) {
            binding.reservationInfo.mapButton.visibility = View.VISIBLE
        } else {
            binding.reservationInfo.mapButton.visibility = View.GONE
        }

        // Menu needs a menu URL that is neither null nor empty.
        if (reservation!!.isUpcoming() && restaurant.menuUrl() != null && restaurant.menuUrl().length != 0) {
            binding.reservationInfo.menuButton.visibility = View.VISIBLE
        } else {
            binding.reservationInfo.menuButton.visibility = View.GONE
        }

        if (reservation!!.isUpcoming() && restaurant.phone() != null) {
            binding.reservationInfo.callButton.visibility = View.VISIBLE
        } else {
            binding.reservationInfo.callButton.visibility = View.GONE
        }

        // The ride button needs an upcoming reservation that is neither canceled nor denied, plus
        // usable coordinates. Example: an upcoming canceled booking hides it, as does one with no
        // coordinates.
        if (reservation!!.isUpcoming()) {
            if (reservation!!.status() != ReservationStatusType.CANCELED.VALUE) {
                if (reservation!!.status() == ReservationStatusType.DENIED.VALUE ||
                    RestaurantUtils.toLatLng(restaurant.latitude(), restaurant.longitude()) == null
                ) {
                    binding.reservationInfo.uberButton.visibility = View.GONE
                } else {
                    binding.reservationInfo.uberButton.visibility = View.VISIBLE
                }
            } else {
                binding.reservationInfo.uberButton.visibility = View.GONE
            }
        } else {
            binding.reservationInfo.uberButton.visibility = View.GONE
        }

        // Cancel is shown only for upcoming reservations that are neither canceled nor denied.
        if (reservation!!.isUpcoming()) {
            if (reservation!!.status() != ReservationStatusType.CANCELED.VALUE) {
                if (reservation!!.status() == ReservationStatusType.DENIED.VALUE) {
                    binding.reservationInfo.cancelButton.visibility = View.GONE
                } else {
                    binding.reservationInfo.cancelButton.visibility = View.VISIBLE
                }
            } else {
                binding.reservationInfo.cancelButton.visibility = View.GONE
            }
        } else {
            binding.reservationInfo.cancelButton.visibility = View.GONE
        }

        // This runs last, so it decides the final edit visibility. A non-null payment link hides
        // Edit; otherwise Edit is shown whatever was set above.
        if (reservation!!.getPaymentLink() != null) {
            binding.reservationInfo.editButton.visibility = View.GONE
        } else {
            binding.reservationInfo.editButton.visibility = View.VISIBLE
        }

        // Uses the same status lookup as the status dialog, so the header and the dialog show the
        // same name, color and icon.
        val reservationStatus = ReservationStatus.getReservationStatus(reservation, context)
        binding.reservationInfo.statusTitle.text = reservationStatus.expandedName
        binding.reservationInfo.statusContainer.background.setColorFilter(
            ContextCompat.getColor(requireContext(), reservationStatus.color), PorterDuff.Mode.SRC_ATOP)
        binding.reservationInfo.statusIcon.setImageResource(
            requireContext().resources.getIdentifier(reservationStatus.icon, "drawable", requireContext().packageName))
    }

    companion object {
        /**
         * Wraps the reservation with Parcels under "BOOKING", the key that onCreate unwraps.
         */
        fun newInstance(reservation: Reservation): ReservationDetailFragment {
            val fragment = ReservationDetailFragment()
            val args = Bundle()
            args.putParcelable("BOOKING", Parcels.wrap(reservation))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflated with the fragment's layoutInflater. The result is the binding used throughout this
     * class.
     */
    override fun createBinding(): ReservationInfoBinding {
        return ReservationInfoBinding.inflate(layoutInflater)
    }
}
