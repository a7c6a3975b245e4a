/*
 * Callbacks the presenter uses to report how an account deletion ended.
 */
package com.ralvibex.consumer.ui.account.info

import com.ralvibex.consumer.utils.mvp.MvpView

interface AccountInfoView : MvpView {

    fun onAccountDeleted()

    fun showDeleteAccountError()
}
