/*
 * Adds to the shared MVP and email-validation error callbacks the dialog states the restore
 * presenter drives: input, loading, info and success.
 */
package com.ralvibex.consumer.ui.account.restore

import com.ralvibex.consumer.domain.validation.emailpassword.EmailPasswordErrorView
import com.ralvibex.consumer.utils.mvp.MvpView

interface PasswordRestoreDialogView : MvpView, EmailPasswordErrorView {
    fun showInputState()

    fun showLoadingState()

    fun showInfoState(title: String?, message: String?)

    fun onRestoreSuccess()
}
