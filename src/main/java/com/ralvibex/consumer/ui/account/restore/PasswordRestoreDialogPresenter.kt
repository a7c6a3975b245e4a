package com.ralvibex.consumer.ui.account.restore

import com.ralvibex.consumer.data.model.request.RestorePassword
import com.ralvibex.consumer.data.remote.EatClient
import com.ralvibex.consumer.domain.validation.emailpassword.EmailPasswordValidator
import com.ralvibex.consumer.utils.mvp.BasePresenter
import javax.inject.Inject
import retrofit2.adapter.rxjava.HttpException
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class PasswordRestoreDialogPresenter @Inject constructor(private val eatClient: EatClient) :
    BasePresenter<PasswordRestoreDialogView>() {

    private var validator: EmailPasswordValidator? = null

    /**
     * The validator reports errors through the view it is given, so it is rebuilt on each attach
     * and cleared on detach.
     */
    override fun attachView(view: PasswordRestoreDialogView) {
        super.attachView(view)
        validator = EmailPasswordValidator(view)
    }

    override fun detachView() {
        validator = null
        super.detachView()
    }

    fun restorePassword(email: String?) {
        if (isViewAttached) {
            view!!.showLoadingState()
        }

        // The loading state is shown before validation. The validator reports invalid input through
        // showInvalidEmail, whose OK goes back to the input. email must be non-null here or !!
        // throws.
        if (!validator!!.validateEmail(email!!, true)) {
            return
        }
        val restorePassword = RestorePassword(email)

        val subscription = eatClient.restorePassword(restorePassword)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1 { accountResponse ->
                if (isViewAttached) {
                    view!!.onRestoreSuccess()
                }
            }, Action1 { throwable ->
                onRestoringFailure(
                    throwable
                )
            })

        // The request is dropped when the view detaches, so no result arrives at a stopped dialog.
        unsubscribeOnDetach(subscription)

    }

    // An HTTP error is reported as success as well; only a missing connection shows an error
    private fun onRestoringFailure(throwable: Throwable) {
        if (throwable is HttpException) {
            if (isViewAttached) view!!.onRestoreSuccess()
        } else {
            // The view is not checked for attachment here, unlike the success paths.
            view!!.showNoInternetError()
        }
    }
}
