/*
 * Runs the booking-notes screen: it checks the guest form, signs the guest up, then creates a new
 * reservation or updates an existing one, with a fresh reCAPTCHA token for each server call. A new
 * guest goes submitReservation, a dialog callback into authenticateSignUp, registerAccount,
 * createUserReservation, then createReservation. showExitDialog picks create or update by whether
 * bookingInfo holds a booking id. Booking data comes from the shared resourceManager, while
 * phoneNumber and note live here and must be set before a request is built. Token requests run in
 * background coroutines and switch to Dispatchers.Main before calling the view.
 */
package app.booking.notes

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import api.consumer.ReservationClient
import app.analytics.AdjustTracker
import app.analytics.ApiRequest
import app.analytics.MixpanelTracker
import app.analytics.ObjectUtils
import app.analytics.RxBus
import app.validation.EmptyValidationException
import app.event.ReservationEvent
import app.region.FilterStore
import app.region.ReservationStore
import app.schedulers.Schedulers2
import app.session.BookingUtils
import app.session.PreferencesEditor
import app.session.SessionManager
import app.util.RestaurantUtils
import app.validation.InputValidator
import app.view.BasePresenter
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.request.RequestAccount
import com.ralvibex.consumer.data.model.request.RequestReservation
import com.ralvibex.consumer.data.model.request.RequestReservationUpdate
import com.ralvibex.consumer.ui.account.view.PhoneNumber
import com.google.android.recaptcha.RecaptchaAction
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable
import rx.schedulers.Schedulers

class ReservationPresenter(
    private val context: Context,
    private val resourceManager: ApiRequest,
    private val sessionManager: SessionManager,
    private val rxBus: RxBus,
    private val signUpInteractor: PreferencesEditor,
    private val reservationsRepository: ReservationStore,
    private val filterRepo: FilterStore,
    private val sharedPreferences: SharedPreferences,
    private val eatClientAuth: ReservationClient,
) : BasePresenter<BookingNotesView>() {

    /**
     * Force-unwrapped when a request is built and in the sign-up error path, so submitReservation
     * or setPhoneNumber must run before any create, update or sign-up.
     */
    private var phoneNumber: PhoneNumber? = null
    /**
     * Sent as the notes field only when creating; the update request carries no note, and it stays
     * null unless setNote was called.
     */
    private var note: String? = null

    /**
     * Builds the create request from resourceManager and the held phone and note, sends it, and on
     * success records analytics, posts a ReservationEvent, stores the reservation and opens the
     * confirmation screen.
     */
    private fun createReservation(
        b: Boolean,
        captchaToken: String
    ) {
        view!!.dismissDialog()

        val requestReservation = RequestReservation(
            restaurantId = resourceManager.restaurant!!.id(),
            coverCount = resourceManager.bookingInfo!!.covers(),
            dateTime = resourceManager.bookingInfo!!.dateTime().toString(),
            listingLimit = BookingUtils.normalizeCovers(resourceManager.bookingInfo!!.covers()),
            phoneNumber = phoneNumber!!.phoneNumber,
            specialRequest = resourceManager.bookingInfo!!.notes(),
            experienceIds = resourceManager.experience?.id,
            notes = note,
            captchaToken = captchaToken
        )
        addSubscription(eatClientAuth.createReservation(requestReservation)
            .observeOn(Schedulers2.mainThread())
            .doOnSubscribe { view!!.showLoading() }
            .doOnTerminate { view!!.showLoading() }
            .doOnNext { it.restaurant(it.restaurant()) }
            .map { it.reservation() }
            .subscribe({ reservation: Reservation ->
                val reservationCovers = reservation.covers()
                AdjustTracker.instance.trackSecondRevenue(reservationCovers)
                // Stays "0" when the filter params hold no user location; otherwise it becomes the
                // distance from the user to the restaurant, cut to an integer.
                var distance = "0"
                if (filterRepo.getFilterParams().currentUserLocation() != null) {
                    val location = filterRepo.getFilterParams().currentUserLocation()
                    val location2 = RestaurantUtils.toLocation(
                        reservation.restaurant().latitude(),
                        reservation.restaurant().longitude()
                    )
                    distance = location?.distanceTo(location2!!)?.toInt().toString()
                }

                MixpanelTracker.trackBookingConfirmed(
                    context,
                    reservationCovers,
                    ObjectUtils.orEmptyString(resourceManager.restaurant!!.name()),
                    ObjectUtils.orEmptyString(resourceManager.restaurant!!.establishmentType()),
                    ObjectUtils.orEmptyString(resourceManager.restaurant!!.cuisineName()),
                    distance
                )

                // The event is posted before the local store is updated, and both happen even if
                // the view has gone.
                rxBus.post(ReservationEvent.create())
                reservationsRepository.addReservation(reservation)

                // The response can arrive after the view detaches, so view calls are guarded here
                // and in the error handler.
                if (isViewAttached()) {
                    view!!.showLoading()
                    view!!.openConfirmation(reservation, b)
                }
            }) { throwable: Throwable ->
                if (isViewAttached()) view!!.showError(throwable)
            }
        )
    }

    /**
     * Targets the existing booking by bookingInfo's bookingId; unlike creation it sends no
     * restaurant, experience or note.
     */
    private fun editReservation(captchaToken: String) {
        view!!.dismissDialog()
        val requestReservationUpdate = RequestReservationUpdate(
            coverCount = resourceManager.bookingInfo!!.covers(),
            dateTime = resourceManager.bookingInfo!!.dateTime().toString(),
            listingLimit = BookingUtils.normalizeCovers(resourceManager.bookingInfo!!.covers()),
            phoneNumber = phoneNumber!!.phoneNumber,
            specialRequest = resourceManager.bookingInfo!!.notes(),
            captchaToken = captchaToken
        )
        addSubscription(
            eatClientAuth.updateReservation(
                id = resourceManager.bookingInfo!!.bookingId(),
                reservationUpdateBody = requestReservationUpdate
            )
                .observeOn(Schedulers2.mainThread())
                .map { it.reservation() }
                .subscribe({ reservation: Reservation ->
                    view!!.showLoading()
                    // Same order as creation: broadcast the change, then replace the stored
                    // reservation, then show the confirmation if a view is attached.
                    rxBus.post(ReservationEvent.create())
                    reservationsRepository.updateReservation(reservation)
                    if (isViewAttached()) {
                        view!!.showLoading()
                        view!!.openConfirmation(reservation, false)
                    }
                }) { throwable: Throwable ->
                    if (isViewAttached()) view!!.showError(throwable)
                }
        )
    }

    /**
     * Reports a failed reCAPTCHA step to the view on the main thread.
     */
    private fun reportRecaptchaError(error: Throwable) {
        // Callers run on a background coroutine, so the error is moved to the main thread before
        // it reaches the view.
        GlobalScope.launch(Dispatchers.Main) {
            if (isViewAttached()) view!!.showError(error)
        }
    }

    private fun createUserReservation(isNewUser: Boolean) {
        // Runs off the main thread to fetch the token, then launches createReservation on Main
        // because it calls the view and subscribes there.
        GlobalScope.launch {
            // With no recaptcha client, or a failed token request, no request is sent and the error
            // is reported to the view.
            val client = recaptchaClient()
                ?: return@launch reportRecaptchaError(IllegalStateException("reCAPTCHA client unavailable"))
            // Each flow asks for a token under its own action name, so create, sign-up and update
            // tokens are requested separately.
            val action = RecaptchaAction.custom("create_user_reservation")
            val result = client.execute(action)
            if (result.isSuccess) {
                val captchaToken = result.getOrThrow()
                GlobalScope.launch(Dispatchers.Main) {
                    createReservation(isNewUser, captchaToken)
                }
            } else {
                // On failure the result's exception is forwarded, and no reservation request is
                // made.
                reportRecaptchaError(result.exceptionOrNull()!!)
            }
        }
    }

    /**
     * Same token pattern as createUserReservation, but a token under the sign-up action leads into
     * registerAccount.
     */
    private fun authenticateSignUp(requestAccount: RequestAccount) {
        GlobalScope.launch {
            val client = recaptchaClient()
                ?: return@launch reportRecaptchaError(IllegalStateException("reCAPTCHA client unavailable"))
            val action = RecaptchaAction.custom("signup_user_authentication")
            val result = client.execute(action)
            if (result.isSuccess) {
                val captchaToken = result.getOrThrow()
                GlobalScope.launch(Dispatchers.Main) {
                    registerAccount(requestAccount, captchaToken)
                }
            } else {
                reportRecaptchaError(result.exceptionOrNull()!!)
            }
        }
    }

    /**
     * Used when bookingInfo already has a booking id; a token under the update action leads into
     * editReservation.
     */
    private fun updateUserReservation() {
        GlobalScope.launch {
            val client = recaptchaClient()
                ?: return@launch reportRecaptchaError(IllegalStateException("reCAPTCHA client unavailable"))
            val action = RecaptchaAction.custom("update_user_reservation")
            val result = client.execute(action)
            if (result.isSuccess) {
                val captchaToken = result.getOrThrow()
                GlobalScope.launch(Dispatchers.Main) {
                    editReservation(captchaToken)
                }
            } else {
                reportRecaptchaError(result.exceptionOrNull()!!)
            }
        }
    }

    /**
     * Attaches the token to the account request, then signs up on the io scheduler, saves the
     * account and records sign-up analytics before switching to the main thread.
     */
    private fun registerAccount(requestAccount: RequestAccount, captchaToken: String) {
        requestAccount.captchaToken = captchaToken
        addSubscription(Observable.fromCallable { signUpInteractor.signUp(requestAccount) }
            .subscribeOn(Schedulers.io())
            .doOnNext { sessionManager.saveAccount(it) }
            .doOnNext { account ->
                MixpanelTracker.trackSignUpComplete(
                    context, MixpanelTracker.LocationValue.BOOKING,
                    account
                )
            }
            .doOnNext { AdjustTracker.instance.trackSimpleEvent() }
            .toCompletable()
            .observeOn(Schedulers2.mainThread())
            .subscribe({
                // Sign-up success starts a second token request, this time for the reservation,
                // passing true to createReservation.
                createUserReservation(true)
            }) { throwable: Throwable ->
                if (!isViewAttached()) return@subscribe
                // An EmptyValidationException does not show as an error: the phone is copied into
                // bookingInfo and the confirm dialog is shown instead.
                if (throwable is EmptyValidationException) {
                    resourceManager.bookingInfo!!.phone(phoneNumber!!.phoneNumber)
                    view!!.showLoading()
                    view!!.showConfirmDialog()
                } else {
                    view!!.showError(throwable)
                }
            })
    }

    /**
     * Email and name errors are all reported in one pass; the phone is checked only when both
     * passed, so at most one phone error shows after the others are fixed.
     */
    private fun validateForm(
        fullName: String?,
        email: String?,
        phone: String
    ): Boolean {
        var isValid = true

        if (TextUtils.isEmpty(email)) {
            view!!.showEmailError(R.string.alert_empty_email)
            isValid = false
        } else if (!InputValidator.isValidEmail(email)) {
            view!!.showEmailError(R.string.alert_invelid_email)
            isValid = false
        }

        if (TextUtils.isEmpty(fullName)) {
            view!!.showFirstNameError(R.string.alert_empty_name)
            isValid = false
        } else {
            // The name has to consist of at least a first and a last name
            val trimmedFirstName = fullName!!.trim { it <= ' ' }
            // Splits on single spaces after trimming, so "Ada" gives one part and the last-name
            // error, while "Ada Lovelace" gives two and passes.
            if (trimmedFirstName.split(" ").toTypedArray().size < 2) {
                view!!.showFirstNameError(R.string.alert_empty_last_name)
                isValid = false
            }
        }

        // Reads the stored phoneNumber, not the phone argument, so submitReservation assigns it
        // first.
        if (!this.phoneNumber!!.isValid() && isValid) {
            view!!.showPhoneError(R.string.alert_phone_number_invalid)
            isValid = false
        }
        return isValid
    }

    /**
     * Fills the screen from the current restaurant and bookingInfo; nothing is drawn when no view
     * is attached.
     */
    fun bindReservation() {
        if (isViewAttached()) {
            view!!.setSummaryText(
                resourceManager.restaurant!!.name()
            )
            view!!.setTotalText(resourceManager.restaurant!!.confirmComments())
            view!!.setCustomerMode(sessionManager.isLoggedIn())

            view!!.showGuestsAndTime(
                resourceManager.bookingInfo!!.covers(),
                resourceManager.bookingInfo!!.dateTime()
            )

            view!!.setPhoneNumber(
                resourceManager.bookingInfo!!.phone()
            )

            view!!.setSpecialRequest(
                resourceManager.bookingInfo!!.notes()
            )

            // The marketing opt-in is offered only to guests who are not logged in.
            view!!.setMarketingVisible(!sessionManager.isLoggedIn())
        }
    }

    fun showExitDialog() {
        // A null booking id means the booking is new, so the dialog callback creates it; otherwise
        // it updates the existing one.
        if (resourceManager.bookingInfo!!.bookingId() == null) {
            showDialog(context as Application) { createUserReservation(false) }
        } else {
            showDialog(context as Application) { updateUserReservation() }
        }
    }

    fun updateNotes(newNotes: String?) {
        // This value becomes specialRequest in both create and update requests; a null argument
        // throws here.
        resourceManager.bookingInfo!!.notes(newNotes!!)
    }

    /**
     * Entry point for a guest booking: stores the phone, validates, builds a sign-up request and
     * hands it to the dialog callback, which starts the token and sign-up chain.
     */
    fun submitReservation(
        fullName: String?,
        email: String?,
        phone: String,
        phoneNumber: PhoneNumber?,
        isSelected: Boolean
    ) {
        this.phoneNumber = phoneNumber

        if (validateForm(fullName, email, phone)) {
            view!!.dismissDialog()
            // The guest account gets a random password
            val uuid = UUID.randomUUID().toString()
            // The first word is the first name and the rest of the string is the last name, so
            // "Mary Ann Smith" gives "Mary" and "Ann Smith".
            val parts = fullName!!.split(" ".toRegex()).toTypedArray()
            val firstName1 = parts[0].trim { it <= ' ' }
            val lastName1 = fullName.substring(firstName1.length).trim { it <= ' ' }

            val requestAccount = RequestAccount()
            requestAccount.firstName = firstName1
            requestAccount.email = email
            requestAccount.phone = phone
            requestAccount.lastName = lastName1
            requestAccount.regionId = resourceManager.restaurant!!.regionId()
            // The same random UUID fills both password fields, so confirmation always matches.
            requestAccount.password = uuid
            requestAccount.passwordConfirmation = uuid
            requestAccount.marketingOptIn = isSelected

            showDialog(context as Application) { authenticateSignUp(requestAccount) }
        }
    }

    /**
     * Keeps the number for later requests and saves it in shared preferences under
     * key_phone_number; apply writes without blocking the caller.
     */
    fun setPhoneNumber(number: PhoneNumber) {
        this.phoneNumber = number

        sharedPreferences.edit()
            .putString("key_phone_number", number.phoneNumber)
            .apply()
    }

    /**
     * Only held here; it is read when the next create request is built.
     */
    fun setNote(s: String?) {
        this.note = s
    }
}
