/*
 * Drives the last booking step: it shows the pending booking held by ResourceManager, then creates
 * a new reservation or updates an existing one, and can first sign the guest up. Each server
 * action starts with a reCAPTCHA run. A public entry point passes a callback to
 * fetchRecaptchaClient, the callback gets a token on a background coroutine, and the token goes
 * back to the main thread, where the Rx request is built. Sign-up chains into creating the
 * reservation with needPassword set to true. The request builders dereference phoneNumber, so
 * setPhoneNumber or onSignUp must run before any request is made.
 */
package com.ralvibex.consumer.ui.booking.notes

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.request.RequestAccount
import com.ralvibex.consumer.data.model.request.RequestReservation
import com.ralvibex.consumer.data.model.request.RequestReservationUpdate
import com.ralvibex.consumer.data.remote.EatClientAuth
import com.ralvibex.consumer.data.repo.FilterRepository
import com.ralvibex.consumer.data.repo.ReservationsRepository
import com.ralvibex.consumer.domain.BookingInteractor
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.domain.SignUpInteractor
import com.ralvibex.consumer.domain.throwables.EmailInUseException
import com.ralvibex.consumer.domain.validation.emailpassword.EmailPasswordValidator
import com.ralvibex.consumer.msg.MsgBookingUpdated
import com.ralvibex.consumer.ui.account.view.PhoneNumber
import com.ralvibex.consumer.utils.AdjustUtils
import com.ralvibex.consumer.utils.EatUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import com.ralvibex.consumer.utils.ResourceManager
import com.ralvibex.consumer.utils.RxBus
import com.ralvibex.consumer.utils.mvp.BasePresenter
import com.google.android.recaptcha.RecaptchaAction
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BookingNotesPresenter @Inject
constructor(
    @ApplicationContext private val context: Context,
    private val resourceManager: ResourceManager,
    private val sessionManager: SessionManager,
    private val rxBus: RxBus,
    private val signUpInteractor: SignUpInteractor,
    private val reservationsRepository: ReservationsRepository,
    private val filterRepo: FilterRepository,
    private val sharedPreferences: SharedPreferences,
    private val eatClientAuth: EatClientAuth
) : BasePresenter<BookingNotesView>() {

    // Phone chosen by the user. It is set by setPhoneNumber or onSignUp and read with !! by
    // validate, createReservation, editReservation and the email-in-use branch, so it must be
    // assigned before any of those run.
    private var phoneNumber: PhoneNumber? = null

    // Optional id sent only with new reservations; the update request does not carry it.
    private var preferenceId : String? = null

    // A booking without a bookingId has never been saved, so it is created; otherwise the existing
    // one is updated. Both paths wait for the reCAPTCHA client before running.
    fun onConfirm() {
        if (resourceManager.bookingInfo!!.bookingId() == null) {
            fetchRecaptchaClient(context as Application){ this.executeCreateReservationAction(false) }
        } else {
            fetchRecaptchaClient(context as Application){ this.executeUpdateReservationAction() }
        }
    }

    // needPassword is false when called from onConfirm and true after a sign-up, and it is passed
    // unchanged to onReservationSuccess.
    private fun executeCreateReservationAction(needPassword : Boolean) {
        // Runs on GlobalScope's default dispatcher because execute suspends. A null client ends
        // the coroutine without a word, and only a successful token goes on, switching to Main
        // because createReservation touches the view.
        GlobalScope.launch {
            val recaptchaClient = recaptchaClient ?: return@launch
            val recaptureAction = RecaptchaAction.custom("create_user_reservation")
            val executeResult = recaptchaClient.execute(recaptureAction)
            if (executeResult.isSuccess) {
                val recaptchaToken = executeResult.getOrNull()!!
                GlobalScope.launch(Dispatchers.Main){
                    createReservation(needPassword, recaptchaToken)
                }
            }
        }
    }

    // Same pattern as the create action, with the update action label, and it ends in
    // editReservation.
    private fun executeUpdateReservationAction() {
        GlobalScope.launch {
            val recaptchaClient = recaptchaClient ?: return@launch
            val recaptureAction = RecaptchaAction.custom("update_user_reservation")
            val executeResult = recaptchaClient.execute(recaptureAction)
            if (executeResult.isSuccess) {
                val recaptchaToken = executeResult.getOrNull()!!
                GlobalScope.launch(Dispatchers.Main){
                    editReservation(recaptchaToken)
                }
            }
        }
    }

    private fun executeSignUpAction(requestAccount: RequestAccount) {
        GlobalScope.launch {
            // Unlike the reservation actions, a missing client or a failed run still reaches the
            // view, so the loading dialog that onSignUp showed is dismissed.
            val recaptchaClient = recaptchaClient ?: return@launch onSignUpActionFailed(null)
            val recaptureAction = RecaptchaAction.custom("signup_user_authentication")
            val executeResult = recaptchaClient.execute(recaptureAction)
            if (executeResult.isSuccess) {
                val recaptchaToken = executeResult.getOrNull()!!
                GlobalScope.launch(Dispatchers.Main){
                    signUp(requestAccount, recaptchaToken)
                }
            } else {
                onSignUpActionFailed(executeResult.exceptionOrNull())
            }
        }
    }

    // A null error only hides the dialog; a non-null one is also shown. It switches to Main
    // because its callers run on a background coroutine.
    private fun onSignUpActionFailed(e: Throwable?) {
        GlobalScope.launch(Dispatchers.Main) {
            if (isViewAttached) {
                (view as BookingNotesView).hideLoadingDialog()
                if (e != null) (view as BookingNotesView).showError(e)
            }
        }
    }

    private fun createReservation(needPassword : Boolean, recaptchaToken: String) {

        (view as BookingNotesView).showLoadingDialog()

        // Duration is derived from the covers count, not entered by the user.
        val duration = BookingInteractor.durationFor(resourceManager.bookingInfo!!.covers())

        val request = RequestReservation(
            resourceManager.restaurant!!.id(),
            resourceManager.bookingInfo!!.covers(),
            resourceManager.bookingInfo!!.dateTime().toString(),
            duration,
            phoneNumber!!.phoneNumber,
            resourceManager.bookingInfo!!.notes(),
            if ((resourceManager.experience) != null) (resourceManager.experience!!.id) else null,
            preferenceId,recaptchaToken)

        // Results are observed on the main thread. The dialog is hidden both when the stream
        // terminates and when it is unsubscribed, so detaching the view mid-request still clears
        // it.
        val subscription = eatClientAuth.makeReservation(request)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                (view as BookingNotesView).hideLoadingDialog()
            }
            .doOnUnsubscribe {
                (view as BookingNotesView).hideLoadingDialog()
            }
            .doOnNext { responseNotification -> responseNotification.restaurant(responseNotification.restaurant()) }
            .map({ responseNotification -> responseNotification.reservation() })
            .subscribe({ reservation ->

                val covers = reservation.covers()

                AdjustUtils.trackReservation(covers)

                // Distance stays "0" when no user location is known. Otherwise it is the
                // distanceTo result in metres cut to an int, so 1234.7 becomes "1234".
                var distance = "0"

                if (filterRepo.filterParams().currentUserLocation().isPresent) {
                    val userLocation = filterRepo.filterParams().currentUserLocation().orNull()
                    val restaurantLocation = RestaurantHelper.toLocation(reservation.restaurant().latitude(), reservation.restaurant().longitude())
                    distance = userLocation?.distanceTo(restaurantLocation)?.toInt().toString()

                }
                val restaurantName = EatUtils.safeValue(resourceManager.restaurant!!.name())
                val restaurantEstType = EatUtils.safeValue(resourceManager.restaurant!!.establishmentType())
                val restaurantCuisineType = EatUtils.safeValue(resourceManager.restaurant!!.cuisineName())

                MixpanelUtils.onReservationConfirmed(context, covers!!, restaurantName, restaurantEstType, restaurantCuisineType, distance)

                // The new reservation is broadcast on the bus and stored locally before the view
                // hears of it.
                rxBus.send(MsgBookingUpdated.create())

                reservationsRepository.addReservation(reservation)

                if (isViewAttached) {
                    (view as BookingNotesView).hideLoadingDialog()
                    (view as BookingNotesView).onReservationSuccess(reservation, needPassword)
                }
            }
            ) { throwable ->
                if (isViewAttached) {
                    (view as BookingNotesView).showError(throwable)
                }
            }

        // Registered with unsubscribeOnDetach; any unsubscription fires the doOnUnsubscribe above,
        // which hides the dialog.
        unsubscribeOnDetach(subscription)
    }

    private fun editReservation(recaptchaToken: String) {

        (view as BookingNotesView).showLoadingDialog()

        // Same fields as a new booking, minus restaurant, experience and preferenceId, which the
        // update request does not carry.
        val updateReservation = RequestReservationUpdate(
            resourceManager.bookingInfo!!.covers(),
            resourceManager.bookingInfo!!.dateTime().toString(),
            BookingInteractor.durationFor(resourceManager.bookingInfo!!.covers()),
            phoneNumber!!.phoneNumber,
            resourceManager.bookingInfo!!.notes(),
            recaptchaToken)

        // The stored bookingId selects which reservation to change, and the local copy is replaced
        // through updateReservation rather than added.
        val subscription = eatClientAuth.updateReservation(resourceManager.bookingInfo!!.bookingId(), updateReservation)
            .observeOn(AndroidSchedulers.mainThread())
            .map({ responseNotification -> responseNotification.reservation() })
            .subscribe({ reservation ->

                (view as BookingNotesView).hideLoadingDialog()

                rxBus.send(MsgBookingUpdated.create())

                reservationsRepository.updateReservation(reservation)

                if (isViewAttached) {
                    (view as BookingNotesView).hideLoadingDialog()
                    (view as BookingNotesView).onReservationSuccess(reservation, false)
                }
            }
            ) { throwable ->
                if (isViewAttached) {
                    (view as BookingNotesView).showError(throwable)
                }
            }
        unsubscribeOnDetach(subscription)
    }


    // Fills the view from the restaurant and booking held in ResourceManager, and does nothing
    // when no view is attached. Sign-up is disabled according to whether the session is logged in.
    fun init() {
        if (isViewAttached) {
            (view as BookingNotesView).showRestaurantName(resourceManager.restaurant!!.name())
            (view as BookingNotesView).showNotesFromRestaurant(resourceManager.restaurant!!.confirmComments())
            (view as BookingNotesView).disableSignUp(sessionManager.isLoggedIn())
            (view as BookingNotesView).showBookingInfo(resourceManager.bookingInfo!!.covers()!!, resourceManager.bookingInfo!!.dateTime()!!)
            (view as BookingNotesView).showPhone(resourceManager.bookingInfo!!.phone())
            (view as BookingNotesView).showNotes(resourceManager.bookingInfo!!.notes())
        }
    }

    fun onNoteChanged(note: String?) {
        // Notes are written straight into the shared booking info, so the next create or update
        // picks them up. A null note throws.
        resourceManager.bookingInfo!!.notes(note!!)
    }

    fun onSignUp(fullName: String?, email: String?, phone: String, phoneNumber: PhoneNumber?) {

        // Stored before validate, which dereferences it.
        this.phoneNumber = phoneNumber

        if (!validate(fullName, email, phone)) {
            return
        }

        (view as BookingNotesView).showLoadingDialog()

        // The guest never types a password; a random UUID fills both password fields.
        val password = UUID.randomUUID().toString()
        // For "Ana Maria Lopez" the first name is "Ana" and the last name is "Maria Lopez";
        // validate has already required at least two words.
        val fn = fullName!!.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()[0].trim() // get the first name
        val ln = fullName.substring(fn.length).trim() // the rest turns to last name

        val requestAccount = RequestAccount()
        requestAccount.firstName =fn
        requestAccount.email =email
        requestAccount.phone =phone
        requestAccount.lastName =ln
        requestAccount.regionId =resourceManager.restaurant!!.regionId()
        requestAccount.password =password
        requestAccount.passwordConfirmation =password

        fetchRecaptchaClient(context as Application) { this.executeSignUpAction(requestAccount) }
    }

    private fun signUp(request: RequestAccount,recaptchaToken: String) {

        // The token travels inside the account request instead of as a separate argument.
        request.captchaToken = recaptchaToken

        // Sign-up runs synchronously on the io scheduler. On success the account is put in the
        // session and tracked, then only completion matters, and the main thread starts
        // reservation creation with needPassword true.
        val subscription = Observable.fromCallable { signUpInteractor.signUp(request) }
            .subscribeOn(Schedulers.io())
            .doOnNext { account -> sessionManager.putAccount(account) }
            .doOnNext { account -> MixpanelUtils.onSignUpComplete(context, MixpanelUtils.LocationValue.BOOKING, account) }
            .doOnNext { AdjustUtils.trackSignUp() }
            .toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                executeCreateReservationAction(true)
            }, { e ->
                if (isViewAttached) {
                    // An email already in use keeps the phone on the booking and sends the user to
                    // login instead of showing an error.
                    if (e is EmailInUseException) {
                        resourceManager.bookingInfo!!.phone(phoneNumber!!.phoneNumber)
                        (view as BookingNotesView).hideLoadingDialog()
                        (view as BookingNotesView).showLogin()
                    } else {
                        (view as BookingNotesView).showError(e)
                    }
                }
            })
        unsubscribeOnDetach(subscription)
    }

    fun setPhoneNumber(phone: PhoneNumber) {
        phoneNumber = phone
        // Also saved under key_phone_number; apply writes to disk asynchronously.
        sharedPreferences.edit().putString("key_phone_number", phone.phoneNumber).apply()
    }

    // Checks email, then name, and shows an error for each one that fails. The phone is checked
    // only when both passed, so its error never appears with the others. A single word such as
    // "Ana" is rejected for lacking a last name.
    private fun validate(fullName: String?, email: String?, phone: String): Boolean {
        var result = true
        if (TextUtils.isEmpty(email)) {
            (view as BookingNotesView).showEmailError(R.string.alert_empty_email)
            result = false
        } else if (!EmailPasswordValidator.isEmailValid(email)) {
            (view as BookingNotesView).showEmailError(R.string.alert_invelid_email)
            result = false
        }

        if (!TextUtils.isEmpty(fullName)) {
            val fullNames = fullName!!.trim().split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()

            if (fullNames.size < 2) {
                (view as BookingNotesView).showNameError(R.string.alert_empty_last_name)
                result = false
            }

        } else {
            (view as BookingNotesView).showNameError(R.string.alert_empty_name)
            result = false
        }

        if (!phoneNumber!!.isPhoneNumberValid && result) {
            (view as BookingNotesView).showPhoneError(R.string.alert_phone_number_invalid)
            result = false
        }
        return result
    }

    // Kept for the next createReservation and passed through as is, null included.
    fun setPreferenceId(preferenceId: String?) {
        this.preferenceId = preferenceId
    }


}
