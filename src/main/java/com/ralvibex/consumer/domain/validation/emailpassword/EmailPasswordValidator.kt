/*
 * Checks an email and a password and reports each result to an optional EmailPasswordErrorView as
 * a string resource id. A value that passes gets null, which clears its error. Each validate
 * method returns true only when the value passes. showError only controls whether failures are
 * reported, so a passing value always clears its error even when showError is false.
 */
package com.ralvibex.consumer.domain.validation.emailpassword

import android.util.Patterns

import com.ralvibex.consumer.R

class EmailPasswordValidator(private val errorView: EmailPasswordErrorView?) {

    fun validatePassword(password: String, showError: Boolean): Boolean {
        // Check for a valid password.
        if (password.isEmpty()) {
            if (showError) {
                errorView?.showInvalidPassword(R.string.alert_empty_password)
            }
        } else if (password.length < 8) {
            if (showError) {
                errorView?.showInvalidPassword(R.string.alert_password_lenght)
            }
        } else {
            errorView?.showInvalidPassword(null)
            return true
        }
        return false
    }

    fun validateEmail(email: String, showError: Boolean): Boolean {
        if (email.isEmpty()) {
            if (showError) {
                errorView?.showInvalidEmail(R.string.alert_empty_email)
            }
        } else if (EmailPasswordValidator.isEmailValid(email)) {
            errorView?.showInvalidEmail(null)
            return true
        } else if (showError) {
            errorView?.showInvalidEmail(R.string.alert_invelid_email)
        }
        return false
    }

    companion object {

        @JvmStatic
        fun isEmailValid(email: String?): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }
}
