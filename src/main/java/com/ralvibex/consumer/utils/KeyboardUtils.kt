/*
 * Holds no state. Both methods fetch the InputMethodManager from the activity on every call, so
 * they can be called in any order and on any activity.
 */
package com.ralvibex.consumer.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a screen (written from its callers; app.analytics.KeyboardHelper
 * is the other version's name for it).
 */
object KeyboardUtils {

    /**
     * Hides the keyboard from the given view's window, or from the focused view's window when no
     * view is given.
     */
    fun hideKeyboard(activity: Activity, view: View? = activity.currentFocus) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When there is no view and no focused view, a new View attached to no window is used. Its
        // window token is null.
        val token = (view ?: View(activity)).windowToken
        imm.hideSoftInputFromWindow(token, 0)
    }

    fun showKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT marks the request as one the user did not make explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
