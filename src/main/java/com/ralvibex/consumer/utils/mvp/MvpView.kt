/*
 * Declares the error, offline-notice and loading-dialog callbacks that a presenter's attached view
 * must implement.
 */
package com.ralvibex.consumer.utils.mvp

import android.view.View

interface MvpView {
    fun showNoInternetError()
    fun showErrorDialog(view: View, title: String, message: String)
    fun showError(t:Throwable)
    fun showLoadingDialog()
    fun hideLoadingDialog()
}
