/*
 * Runs the email and password login: onLogin validates the input, shows a loading dialog and asks
 * for a reCAPTCHA client, and the sign-in request is sent only once a token arrives. The validator
 * exists only between attachView and detachView, so validate and onLogin must be called while a
 * view is attached. The Rx request is registered with unsubscribeOnDetach and checks
 * isViewAttached before every view call. A successful sign-in stores the account in the session
 * before the view gets it.
 */
package com.ralvibex.consumer.ui.account.login

import android.app.Application
import android.content.Context
import com.ralvibex.consumer.data.model.request.LoginAccount
import com.ralvibex.consumer.data.remote.EatClient
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.domain.validation.emailpassword.EmailPasswordValidator
import com.ralvibex.consumer.utils.mvp.BasePresenter
import com.google.android.recaptcha.RecaptchaAction
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.adapter.rxjava.HttpException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LoginPresenter @Inject constructor(
        @ApplicationContext private val context: Context,
        val eatClient: EatClient,
        val sessionManager: SessionManager
) : BasePresenter<LoginView>() {

    /**
     * Null while no view is attached; validate dereferences it with !!, so calling it then throws.
     */
    private var emailPasswordValidator: EmailPasswordValidator? = null

    override fun attachView(view: LoginView) {
        super.attachView(view)
        // Built from the attached view, so validation errors are reported through that view's
        // EmailPasswordErrorView methods.
        emailPasswordValidator = EmailPasswordValidator(view)
    }

    override fun detachView() {
        emailPasswordValidator = null
        super.detachView()
    }

    private fun executeSignInAction(email: String?, password: String?) {
        // Launched in GlobalScope, so detaching the view does not cancel it. With no reCAPTCHA
        // client, the coroutine ends without signing in.
        GlobalScope.launch {
            val recaptchaClient = recaptchaClient ?: return@launch
            // Sign in only once a reCAPTCHA token has been obtained
            recaptchaClient.execute(RecaptchaAction.custom("login_user_authentication"))
                    .onSuccess { token ->
                        GlobalScope.launch(
                                Dispatchers.Main,
                                block = { signIn(email, password, token) }
                        )
                    }
        }
    }

    fun onLogin(email: String?, password: String?) {
        if (validate(email, password, true)) {
            view!!.showLoadingDialog()
            // The callback starts the reCAPTCHA step, which calls signIn on the main dispatcher
            // after the token succeeds.
            fetchRecaptchaClient(context as Application, { executeSignInAction(email, password) })
        }
    }

    /**
     * The account is mapped out of the response and saved to sessionManager before completeLogin
     * sees it. The loading dialog is hidden on termination and also on unsubscribe, which covers
     * detaching mid-request.
     */
    private fun signIn(email: String?, password: String?, token: String) {
        eatClient.fetchToken(LoginAccount(email, password, token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.account() }
                .doOnNext { sessionManager.putAccount(it) }
                .doOnNext       { if (isViewAttached) view!!.hideKeyboard() }
                .subscribeOn( AndroidSchedulers.mainThread() )
                .doAfterTerminate  { if (isViewAttached) view!!.hideLoadingDialog() }
                .doOnUnsubscribe   { if (isViewAttached) view!!.hideLoadingDialog() }
                .subscribeOn(Schedulers.io())
                .subscribe( { if (isViewAttached) view!!.completeLogin(it) },
                            {
                                if (isViewAttached) {
                                    // An HTTP 401 is reported as a wrong login or password. Any
                                    // other failure, such as a 500 or a network error, goes to
                                    // showError.
                                    if ((it is HttpException) && (it.code() == 401)) {
                                        view!!.onIncorrectLoginPassword()
                                    } else {
                                        view!!.showError(it)
                                    }
                                }
                            }
                          )
                .let { unsubscribeOnDetach(it) }
    }

    /**
     * Both fields are always checked, so both errors can show at once. For example, a valid email
     * with a bad password disables the button and returns false. A null email or password throws.
     */
    fun validate(email: String?, password: String?, showError: Boolean): Boolean {
        val emailValid = emailPasswordValidator!!.validateEmail(email!!, showError)
        val passwordValid = emailPasswordValidator!!.validatePassword(password!!, showError)
        if (isViewAttached) view!!.updateLoginButton(emailValid && passwordValid)
        return emailValid && passwordValid
    }
}
