package com.ralvibex.consumer.ui.account.info

import com.ralvibex.consumer.data.repo.UserRepository
import com.ralvibex.consumer.utils.mvp.BasePresenter
import javax.inject.Inject

class AccountInfoPresenter @Inject constructor(
    private val userRepository: UserRepository,
) : BasePresenter<AccountInfoView>() {

    /**
     * The loading dialog is hidden whether the delete succeeds or fails. It is also hidden if the
     * call errors without a response.
     */
    fun deleteAccount(userId: String) {
        view?.showLoadingDialog()
        userRepository.deleteAccount(userId)
            .subscribe({ response ->
                if (response.isSuccessful) {
                    view?.onAccountDeleted()
                } else {
                    view?.showDeleteAccountError()
                }
                view?.hideLoadingDialog()
            }, {
                view?.showDeleteAccountError()
                view?.hideLoadingDialog()
            })
            .let { unsubscribeOnDetach(it) }
    }
}
