/*
 * The binding is valid only between two calls. onCreateView stores what inflateLayout returns and
 * hands back its root. onDestroyView first clears the view's subscriptions and then drops the
 * binding. The MvpView callbacks reach the host only when it is an EatActivity and are ignored
 * otherwise, for example when the fragment is detached. A private BasePresenter is kept only to
 * reach its reCAPTCHA client.
 */
package com.ralvibex.consumer.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.recaptcha.RecaptchaClient
import com.ralvibex.consumer.utils.mvp.BasePresenter
import com.ralvibex.consumer.utils.mvp.MvpView
import rx.subscriptions.CompositeSubscription

/**
 * Base of the app's screens: holds the view binding that inflateLayout() makes, and hands the
 * MvpView callbacks to the hosting EatActivity.
 */
abstract class EatFragment<T : ViewBinding> : Fragment(), MvpView {

    private var _binding: T? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: T
        get() = _binding!!

    /** Subscriptions of the screen's view, released in onDestroyView. */
    val comSubs = CompositeSubscription()

    /**
     * getRecaptchaClient returns this presenter's current client, which its type allows to be
     * null.
     */
    private val recaptcha = BasePresenter<MvpView>()

    abstract fun inflateLayout(): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateLayout()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() unsubscribes everything but keeps the container usable, so the same instance
        // serves the next view when the fragment comes back from the back stack.
        comSubs.clear()
        _binding = null
    }

    fun getRecaptchaClient(): RecaptchaClient? = recaptcha.recaptchaClient

    /**
     * The presenters' reCAPTCHA set-up, for the screens that send their requests themselves.
     */
    fun fetchRecaptchaClient(completion: () -> Unit) {
        // requireActivity throws when the fragment is not attached, so call this only while
        // attached.
        recaptcha.fetchRecaptchaClient(requireActivity().application, completion)
    }

    /**
     * Lets a screen take over the back press when its host asks; returns true when it was consumed.
     */
    open fun onBackPressed(): Boolean = false

    private val eatActivity: EatActivity?
        get() = activity as? EatActivity

    override fun showNoInternetError() {
        eatActivity?.showNoInternetError()
    }

    override fun showErrorDialog(view: View, title: String, message: String) {
        eatActivity?.showErrorDialog(view, title, message)
    }

    override fun showError(t: Throwable) {
        eatActivity?.showError(t)
    }

    override fun showLoadingDialog() {
        eatActivity?.showLoadingDialog()
    }

    override fun hideLoadingDialog() {
        eatActivity?.hideLoadingDialog()
    }
}
