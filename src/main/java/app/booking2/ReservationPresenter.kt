/*
 * Signs a user in and then creates a table reservation, each step guarded by its own reCAPTCHA
 * token. login checks the credentials and starts loginWithCaptcha, whose token feeds signIn; a
 * successful sign-in stores the account, records analytics and calls verifyReservationCaptcha,
 * whose token feeds createReservation. A created reservation is tracked, announced on the RxBus
 * and handed to the view for confirmation. Failures at any step go to showError, but only while a
 * view is attached. The validator exists only between attachView and detachView, so login must run
 * in that window.
 */
package app.booking2

import android.app.Application
import android.content.Context
import api.consumer.EatClient
import api.consumer.ReservationClient
import app.view.BasePresenter
import com.ralvibex.consumer.data.model.Preference
import com.ralvibex.consumer.data.model.request.LoginAccount
import com.ralvibex.consumer.data.model.request.RequestReservation
import com.google.android.recaptcha.RecaptchaAction
import core.IntUtils
import core.SessionManager
import events.ReservationCreatedEvent
import app.region.FilterStore
import geo.LocationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import app.analytics.AdjustTracker
import util.BookingViewModel
import app.analytics.MixpanelTracker
import app.analytics.ObjectUtils
import util.RxBus
import validation.InputValidator

class ReservationPresenter(
    private val context: Context,
    private val eatClient: EatClient,
    private val sessionManager: SessionManager,
    private val resourceManager: BookingViewModel,
    private val rxBus: RxBus,
    private val filterRepo: FilterStore,
    private val eatClientAuth: ReservationClient
) : BasePresenter<LoginView>() {

    var searchTerm: String? = null
    var preference: Preference? = null
    /**
     * Set in attachView and cleared in detachView; validateCredentials dereferences it with !!, so
     * calling login with no view attached throws.
     */
    private var validator: InputValidator? = null

    override fun attachView(view: LoginView) {
        super.attachView(view)
        validator = InputValidator(view)
    }

    override fun detachView() {
        super.detachView()
        validator = null

    }

    /**
     * When the client is unavailable or execute fails, nothing is created and the error reaches the
     * view on the main thread.
     */
    private fun verifyReservationCaptcha() {
        // GlobalScope coroutines are not tied to detachView, so this may still run after the view
        // is gone; the error handlers check isViewAttached for that reason.
        GlobalScope.launch {
            val client = recaptchaClient() ?: run {
                GlobalScope.launch(Dispatchers.Main) { handleReservationError(IllegalStateException("reCAPTCHA client unavailable")) }
                return@launch
            }
            val action = RecaptchaAction.custom("create_user_reservation")
            // execute returns a Result: on success it carries the token, and on failure
            // exceptionOrNull is non-null, which is why the !! in the else branch holds.
            val result = client.execute(action)
            if (result.isSuccess) {
                val token = result.getOrThrow()
                // The token is passed to createReservation on an IO dispatcher thread; that chain
                // then moves its results to the main thread itself.
                GlobalScope.launch(Dispatchers.IO) {
                    createReservation(token)
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) { handleReservationError(result.exceptionOrNull()!!) }
            }
        }
    }
    private fun loginWithCaptcha(email: String?, password: String?) {
        GlobalScope.launch {
            val client = recaptchaClient() ?: run {
                GlobalScope.launch(Dispatchers.Main) { handleSignInError(IllegalStateException("reCAPTCHA client unavailable")) }
                return@launch
            }
            val action = RecaptchaAction.custom("login_user_authentication")
            val result = client.execute(action)
            if (result.isSuccess) {
                val token = result.getOrThrow()
                GlobalScope.launch(Dispatchers.IO) {
                    signIn(email, password,token)
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) { handleSignInError(result.exceptionOrNull()!!) }
            }
        }
    }
    private fun signIn(email: String?, password: String?, token: String) {
        // The account is stored before the analytics calls, which identify it. toCompletable
        // discards the account, so success only starts the second captcha step for the
        // reservation.
        val subscription =eatClient.login(LoginAccount(email,password,token))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.account() }
            .doOnNext { sessionManager.setAccount(it) }
            .doOnNext { account ->
                MixpanelTracker.setLoginLocation(MixpanelTracker.LocationValue.BOOKING)
                MixpanelTracker.trackLogin(context)
                MixpanelTracker.identifyAccount(context, account)
            }
            .toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ verifyReservationCaptcha() }, { ex -> handleSignInError(ex) })
        addSubscription(subscription)
    }
    /**
     * Errors that arrive after detachView are dropped.
     */
    private fun handleSignInError(error: Throwable) {
        if (isViewAttached) {
            view().showError(error)
        }
    }


    private fun createReservation(token:String) {
        // Booking data comes from resourceManager. covers is passed twice, once as-is and once
        // through IntUtils.unbox. The experience and preference ids are null when none was chosen.
        val params = RequestReservation(
            resourceManager.restaurant().id(),
            resourceManager.bookingEntity().covers(),
            resourceManager.bookingEntity().dateTime().toString(),
            IntUtils.unbox(resourceManager.bookingEntity().covers()),
            resourceManager.bookingEntity().phone(),
            resourceManager.bookingEntity().notes(),
            resourceManager.experience()?.id,
            preference?.id,
            token


        )

        // Results are observed on the main thread, so tracking, the bus post and navigation all
        // run there.
        val subscription = eatClientAuth.createReservation2(params)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.reservation() }
            .subscribe({ reservation ->
                val people = reservation.covers()

                AdjustTracker.trackSecondRevenue(people)

                // With no stored user location the distance is "0". Otherwise the distance to the
                // restaurant is truncated by toInt, so 1234.7 becomes "1234".
                val distance = if (filterRepo.getFilterParams().currentUserLocation() == null) {
                    "0"
                } else {
                    filterRepo.getFilterParams()
                        .currentUserLocation()?.distanceTo(LocationUtils.toLocation(reservation.restaurant().latitude(), reservation.restaurant().longitude())!!)?.toInt().toString()
                }

                MixpanelTracker.trackBookingConfirmed(
                    context,
                    people,
                    ObjectUtils.orEmptyString(resourceManager.restaurant().name()),
                    ObjectUtils.orEmptyString(resourceManager.restaurant().establishmentType()),
                    ObjectUtils.orEmptyString(resourceManager.restaurant().cuisineName()),
                    distance
                )

                // Posted before the attachment check, so subscribers learn of the booking even
                // when no view is left to navigate.
                rxBus.post(ReservationCreatedEvent.Companion.create())

                if (isViewAttached) {
                    view().navigateToBookingConfirm((reservation))
                }
            }, { e ->
                handleReservationError(e)
            })
        addSubscription(subscription)
    }

    /**
     * Same rule as handleSignInError: a detached view means the error is not shown.
     */
    private fun handleReservationError(e: Throwable) {
        if (isViewAttached) {
            view().showError(e)
        }
    }


    /**
     * Both checks run with no short-circuit, so each field can report its own error. A null email
     * or password throws through !!.
     */
    private fun validateCredentials(email: String?, password: String?, shouldToast: Boolean): Boolean {

        val isEmailValid = validator!!.validateEmail(email!!, shouldToast)
        val isPasswordValid = validator!!.validatePassword(password!!, shouldToast)
        return isEmailValid && isPasswordValid
    }

    /**
     * The loading state is shown before validation. Invalid input stops here with no captcha or
     * network call.
     */
    fun login(email: String?, password: String?) {

        if (isViewAttached) {
            view().showLoadingState() // Start loading immediately
        }
        val shouldToast = true
        val isUserInputValid: Boolean = validateCredentials(email, password, shouldToast)


        if (isUserInputValid) {
            // The cast requires the injected context to be an Application; any other Context
            // throws ClassCastException.
            runWithApplication(context as Application) {
                loginWithCaptcha(email,password)
            }
        }

    }


}
