package com.ralvibex.consumer.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ralvibex.consumer.utils.mvp.MvpView

/**
 * Base of the app's screens: holds the view binding that inflateLayout() makes, and hands the
 * MvpView callbacks to the hosting EatActivity.
 */
abstract class EatFragment<T : ViewBinding> : Fragment(), MvpView {

    private var _binding: T? = null

    val binding: T
        get() = _binding!!

    abstract fun inflateLayout(): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateLayout()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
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
