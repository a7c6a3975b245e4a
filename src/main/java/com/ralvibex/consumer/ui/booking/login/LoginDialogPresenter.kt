/*
 * Signs a user in from a booking login dialog and then books the pending reservation in one chain.
 * onSignIn validates the fields, obtains the reCAPTCHA client and requests a login token. signIn
 * exchanges the credentials and token for an account stored in SessionManager. Only after that
 * succeeds is a second token requested and createReservation called, which builds the request from
 * the booking data in ResourceManager. Results and errors reach the view only while it is
 * attached, and both Rx subscriptions are cancelled on detach.
 */
package com.ralvibex.consumer.ui.booking.login

import android.app.Application
import android.content.Context
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.Preference
import com.ralvibex.consumer.data.model.request.LoginAccount
import com.ralvibex.consumer.data.model.request.RequestReservation
import com.ralvibex.consumer.data.remote.EatClient
import com.ralvibex.consumer.data.remote.EatClientAuth
import com.ralvibex.consumer.data.repo.FilterRepository
import com.ralvibex.consumer.domain.BookingInteractor
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.domain.validation.emailpassword.EmailPasswordValidator
import com.ralvibex.consumer.msg.MsgBookingUpdated
import com.ralvibex.consumer.utils.AdjustUtils
import com.ralvibex.consumer.utils.EatUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import com.ralvibex.consumer.utils.ResourceManager
import com.ralvibex.consumer.utils.RxBus
import com.ralvibex.consumer.utils.mvp.BasePresenter
import com.google.android.recaptcha.RecaptchaAction
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LoginDialogPresenter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val eatClient: EatClient,
    private val sessionManager: SessionManager,
    private val resourceManager: ResourceManager,
    private val rxBus: RxBus,
    private val filterRepo: FilterRepository,
    private val eatClientAuth: EatClientAuth
) : BasePresenter<LoginDialogView>() {
    /**
     * Exists only between attachView and detachView, so validate must run while a view is attached
     * or the !! throws.
     */
    private var validator: EmailPasswordValidator? = null

    /**
     * Its id, when set, is sent with the reservation; null sends no preference id.
     */
    var preference: Preference? = null
    var payment: String? = null

    override fun attachView(loginDialogView: LoginDialogView) {
        super.attachView(loginDialogView)
        // The validator reports errors through the view, which as a LoginDialogView is also an
        // EmailPasswordErrorView.
        validator = EmailPasswordValidator(loginDialogView)
    }

    override fun detachView() {
        super.detachView()
        validator = null
    }

    /**
     * Runs in GlobalScope, so it is not tied to the view's lifetime; work touching the view is
     * switched back to Dispatchers.Main.
     */
    private fun executeSignInAction(email: String?, password: String?) {
        GlobalScope.launch {
            // If no reCAPTCHA client is available the error is reported on the view and sign-in
            // does not run.
            val recaptchaClient = recaptchaClient ?: run {
                showRecaptchaError(IllegalStateException("reCAPTCHA client unavailable"))
                return@launch
            }
            val task = recaptchaClient.execute(RecaptchaAction.custom("login_user_authentication"))
            // A failed reCAPTCHA task is reported on the view as an error.
            task.onSuccess {
                // The reCAPTCHA token is sent along with the login request
                GlobalScope.launch(Dispatchers.Main) {
                    signIn(email, password, it)
                }
            }.onFailure {
                showRecaptchaError(it)
            }
        }
    }

    /**
     * Same flow as the sign-in action but with the create_user_reservation action, so the booking
     * request carries its own token rather than the login one.
     */
    private fun executeCreateReservationAction() {
        GlobalScope.launch {
            val recaptchaClient = recaptchaClient ?: run {
                showRecaptchaError(IllegalStateException("reCAPTCHA client unavailable"))
                return@launch
            }
            val task = recaptchaClient.execute(RecaptchaAction.custom("create_user_reservation"))
            task.onSuccess {
                GlobalScope.launch(Dispatchers.Main) {
                    createReservation(it)
                }
            }.onFailure {
                showRecaptchaError(it)
            }
        }
    }

    /**
     * Callers may be on a background coroutine, so this hops to the main dispatcher; the error is
     * dropped if the view is gone.
     */
    private fun showRecaptchaError(error: Throwable) {
        GlobalScope.launch(Dispatchers.Main) {
            if (isViewAttached) {
                view!!.showError(error)
            }
        }
    }

    /**
     * The loading state is shown before validation, and reCAPTCHA is only fetched when both fields
     * pass.
     */
    fun onSignIn(email: String?, password: String?) {
        if (isViewAttached) {
            view!!.showLoadingState()
        }

        if (validate(email, password, true)) {
            // The injected application context is cast to Application for fetchRecaptchaClient,
            // whose callback starts the token request.
            fetchRecaptchaClient(context as Application) {
                executeSignInAction(email, password)
            }
        }
    }

    /**
     * The request runs on the io scheduler; the account is saved to SessionManager before the
     * analytics calls, which also receive it, and only completion (not the account) moves on to
     * booking.
     */
    internal fun signIn(email: String?, password: String?, token: String?) {
        val subscribe = eatClient.fetchToken(LoginAccount(email, password, token))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.account() }
            .doOnNext { sessionManager.putAccount(it) }
            .doOnNext {
                MixpanelUtils.setLoginLocation(MixpanelUtils.LocationValue.BOOKING)
                MixpanelUtils.onUserLogin(context)
                MixpanelUtils.updatePeople(context, it)
            }.toCompletable().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Booking starts only after login succeeds; a login failure shows the error and
                // stops here.
                executeCreateReservationAction()
            }, {
                if (isViewAttached) {
                    view!!.showError(it)
                }
            })

        unsubscribeOnDetach(subscribe)
    }

    internal fun createReservation(token: String?) {
        // Every booking value is read with !!, so this throws if bookingInfo or restaurant was
        // never set; the duration is derived from the covers count.
        val dur = BookingInteractor.durationFor(resourceManager.bookingInfo!!.covers())
        val requestReservation = RequestReservation(resourceManager.restaurant!!.id(), resourceManager.bookingInfo!!.covers(), resourceManager.bookingInfo!!.dateTime().toString(), dur,
        resourceManager.bookingInfo!!.phone(), resourceManager.bookingInfo!!.notes(), if (resourceManager.experience != null) resourceManager.experience!!.id else null, preference?.id, token)

        val subscribe = eatClientAuth.makeReservation(requestReservation)
            .observeOn(AndroidSchedulers.mainThread())
            .map { t -> t.reservation() }
            .subscribe({
                // Tracking uses the covers from the server's reservation, not the locally entered
                // booking info.
                val covers = it.covers()
                AdjustUtils.trackReservation(covers)

                // Distance from the user's current filter location to the restaurant, truncated by
                // toInt (1234.7 becomes 1234); 0 when no location is known.
                val distanceToRestaurant = if (filterRepo.filterParams().currentUserLocation().isPresent) {
                    val currentLocation = filterRepo.filterParams().currentUserLocation().orNull()
                    currentLocation?.distanceTo(RestaurantHelper.toLocation(it.restaurant().latitude(), it.restaurant().longitude())!!)?.toInt()
                } else 0
                MixpanelUtils.onReservationConfirmed(context, covers,
                    EatUtils.safeValue(resourceManager.restaurant!!.name()),
                    EatUtils.safeValue(resourceManager.restaurant!!.establishmentType()),
                    EatUtils.safeValue(resourceManager.restaurant!!.cuisineName()),
                    distanceToRestaurant.toString()

                )

                // Broadcast before the view is notified, so bus subscribers refresh even if the
                // dialog has already closed.
                rxBus.send(MsgBookingUpdated.create())
                if (isViewAttached) {
                    view!!.onReservationSuccess(it)
                }
            }, {
                if (isViewAttached) {
                    view!!.showError(it)
                }
            })

        unsubscribeOnDetach(subscribe)
    }

    /**
     * Both validators run before the results are combined, so email and password errors are shown
     * together; a null email or password throws on the !!.
     */
    private fun validate(email: String?, password: String?, showError: Boolean): Boolean {
        val validEmail = validator!!.validateEmail(email!!, showError)
        val validPassword = validator!!.validatePassword(password!!, showError)

        return validEmail && validPassword
    }

}
