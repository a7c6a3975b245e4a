package app.login

import android.app.Application
import android.content.Context
import api.consumer.EatClient
import app.view.BasePresenter
import booking.SessionManager
import com.ralvibex.consumer.data.model.AccountResponse
import com.ralvibex.consumer.data.model.request.LoginAccount
import com.google.android.recaptcha.RecaptchaAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.ApiException
import subscriptions.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import validation.InputValidator

/**
 * Path: app.login.CardPresenter
 */
class CardPresenter(
    private val context: Context,
    private val eatClient: EatClient,
    private val sessionManager: SessionManager,
) : BasePresenter<CardMvpView>() {
    private var validator: InputValidator? =
        null

    /**
     * Runs when the sign-in request is subscribed to.
     */
    private fun onSignInFinished() {
        // The view can detach while the request is running, so each callback checks
        // isViewAttached.
        if (isViewAttached) 
            view!!.showLoading()
    }

    /**
     * Runs when the sign-in request terminates.
     */
    private fun onSignInTerminated() {
        if (isViewAttached) 
            view!!.showLoading()
    }

    /**
     * Reports a failed reCAPTCHA step to the view on the main thread.
     */
    private fun reportSignInFailure(e: Throwable?) {
        GlobalScope.launch(Dispatchers.Main) {
            handleSignInError(e ?: IllegalStateException("reCAPTCHA unavailable"))
        }
    }

    /**
     * Called upon error in sign in.
     *
     * @param e the Throwable to provide more info.
     */
    private fun handleSignInError(e: Throwable) {
        if (isViewAttached) {
            // A 401 goes to showUnauthorized; every other failure goes to showError.
            if (e is ApiException && e.statusCode() == 401) 
                view!!.showUnauthorized()
            else 
                view!!.showError(e)
        }
    }

    /**
     * Obtains a reCAPTCHA token and then signs in with it.
     *
     * @param username
     * @param password
     */
    private fun launchSignIn(
        username: String?,
        password: String?,
    ) {
        // The reCAPTCHA call runs off the main thread, and sign-in is relaunched on Main. With no
        // client or no token, no request is sent and the view is shown the error.
        GlobalScope.launch { 
            getRecaptchaClient()?.let { recaptchaClient ->
                val customAction = RecaptchaAction.custom("login_user_authentication")
                val result =
                    recaptchaClient.execute(customAction)
                val token = result.getOrNull()
                token?.let { recaptcha ->
                    GlobalScope.launch(Dispatchers.Main) {
                        signIn(username, password, recaptcha)
                    }
                } ?: reportSignInFailure(result.exceptionOrNull())
            } ?: reportSignInFailure(null)
        }
    }

    /**
     * Sends the login request and reports the result to the view.
     *
     * @param email
     * @param password
     * @param recaptcha the reCAPTCHA token
     */
    private fun signIn(
        email: String?,
        password: String?,
        recaptcha: String,
    ) {
        val loginRequest =
            eatClient.login(
                LoginAccount(
                    email,
                    password,
                    recaptcha,
                ),
            ).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread(),
                )
                .map { obj: AccountResponse -> obj.account() }
        // The account is saved in doOnNext, before showAccount runs in subscribe.
        val subscription: Subscription =
            loginRequest
                .doOnNext(sessionManager::saveAccount)
                .doOnNext {
                    if (isViewAttached) view!!.hideLoading()
                }
                .subscribeOn(
                    AndroidSchedulers.mainThread(),
                )
                .doOnSubscribe(::onSignInFinished)
                .doOnTerminate(::onSignInTerminated)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached) view!!.showAccount(it)
                },
                    ::handleSignInError,
                )
        addSubscription(subscription)
    }

    override fun onUnbind() {
        // After unbind the validator is null, so validateCredentials throws until onBind runs
        // again.
        validator = null
        super.onUnbind()
    }

    override fun onBind(view: CardMvpView) { // bind the presenter to the view
        super.attachView(view)
        validator = InputValidator(view)
    }

    fun getSessionManager(): SessionManager {
        return sessionManager
    }

    fun submitCredentials(
        username: String?,
        password: String?,
    ) {
        // The dialog is dismissed only once both fields pass validation.
        if (validateCredentials(username = username, password = password, showMessage = true)) {
            view!!.dismissDialog()
            // context must be an Application, or this cast throws ClassCastException.
            runWhenReady(context as Application) {
                launchSignIn(
                    username,
                    password,
                )
            }
        }
    }

    fun validateCredentials(
        username: String?,
        password: String?,
        showMessage: Boolean,
    ): Boolean {
        // Requires onBind first and non-null inputs, or this throws. Both checks always run, so
        // messages can appear for both fields at once.
        val usernameValid = validator!!.validateEmail(username!!, showMessage)
        val passwordValid = validator!!.validatePassword(password!!, showMessage)
        if (isViewAttached) 
            view!!.setSubmitEnabled(usernameValid && passwordValid)
        return usernameValid && passwordValid
    }
}
