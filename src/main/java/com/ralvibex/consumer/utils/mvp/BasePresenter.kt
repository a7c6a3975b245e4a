package com.ralvibex.consumer.utils.mvp

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Subscription
import rx.subscriptions.CompositeSubscription

open class BasePresenter<T : MvpView> {

    var view: T? = null
    private set

    private val mSubscriptions = CompositeSubscription()
    /**
     * Attaches the view to this presenter.
     *
     * @param mvpView MvpView Activity/Fragment instance
     */
    open fun attachView(mvpView: T) {
        view = mvpView
    }

    /**
     * Detaches the view and clears all pending subscriptions.
     */

    open fun detachView() {
        view = null
        // Clearing unsubscribes everything added so far, and the composite stays usable for the
        // next attach.
        mSubscriptions.clear()
    }

    var recaptchaClient: RecaptchaClient? = null

    val isViewAttached: Boolean
        get() = view != null

    /**
     * Subscriptions are only held while a view is attached; one arriving after detach is cancelled
     * at once so it cannot call back into a missing view.
     */
    fun unsubscribeOnDetach(subscription: Subscription) {
        if (isViewAttached) {
            mSubscriptions.add(subscription)
        } else {
            subscription.unsubscribe()
        }
    }

    @JvmName("unsubscribeOnDetachExtension")
    fun Subscription.unsubscribeOnDetach() = unsubscribeOnDetach(this)

    /**
     * Completion runs only when a client exists; on failure it is never called, so callers must
     * not wait on it.
     */
    fun fetchRecaptchaClient(context: Application, completion: () -> Unit) {

        // Check if the Recaptcha client has already been initialized
        if (recaptchaClient != null) {
            // Client has already been initialized, return early

            completion()
            return
        }

        // Initialize the Recaptcha client
        GlobalScope.launch {
            val result = Recaptcha.getClient(
                application = context, siteKey = "YOUR_RECAPTCHA_SITE_KEY"
            )

            result
                .onSuccess { client ->
                    recaptchaClient = client
                    completion()
                }

            result.onFailure {
                // Initialization failures are ignored; completion is not invoked
            }
        }
    }

}
