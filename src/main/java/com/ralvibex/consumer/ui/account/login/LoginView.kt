package com.ralvibex.consumer.ui.account.login

import com.ralvibex.consumer.data.model.Account
import com.ralvibex.consumer.domain.validation.emailpassword.EmailPasswordErrorView
import com.ralvibex.consumer.utils.mvp.MvpView

interface LoginView : MvpView, EmailPasswordErrorView {
    fun hideKeyboard()

    /**
     * Updates the login button with the specified enabled state.
     * @param isDataValid True if the button should be enabled, false otherwise.
     */
    fun updateLoginButton(isDataValid: Boolean)

    /**
     * Called only after the account has been stored in the session.
     */
    fun completeLogin(account: Account)

    /**
     * Called for an HTTP 401 response to the sign-in request.
     */
    fun onIncorrectLoginPassword()
}
