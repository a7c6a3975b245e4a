/*
 * Collects a new password after a booking, sends it with the signed-in account's other details as
 * a user update, then opens the booking confirmation screen. Booking arguments read in onCreate
 * are only carried forward to that screen. The finish button runs validate and then
 * updatePassword, whose one tracked request is cancelled on re-submit and in onDestroyView.
 * Success, the cancel button and back handling all end in showReservationConfirm.
 */
package com.ralvibex.consumer.ui.booking.password

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Account
import com.ralvibex.consumer.data.model.Preference
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.request.RequestAccount
import com.ralvibex.consumer.data.remote.EatClientAuth
import com.ralvibex.consumer.databinding.FragmentPasswordInputBinding
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.ui.booking.confirm.BookingConfirmFragment
import com.ralvibex.consumer.utils.KeyboardUtils
import com.ralvibex.consumer.utils.MixpanelUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.parceler.Parcels
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class PasswordInputFragment : Hilt_PasswordInputFragment<FragmentPasswordInputBinding>() {
    /**
     * These three values are only carried from the arguments to the confirmation screen; this
     * fragment never reads their contents.
     */
    private var reservation: Reservation? = null
    private var preference: Preference? = null
    private var payment: String? = null
    /**
     * Holds the update request in flight, if any, so it can be cancelled before a new one starts
     * and when the view goes away.
     */
    private var updateSubscription: Subscription? = null

    @JvmField
    @Inject
    var sessionManager: SessionManager? = null

    @Inject
    lateinit var eatClientAuth: EatClientAuth

    override fun inflateLayout(): FragmentPasswordInputBinding {
        return FragmentPasswordInputBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones showReservationConfirm writes, because it forwards the
        // same three values.
        if (arguments != null) {
            preference = Parcels.unwrap(requireArguments().getParcelable("PREFERENCE"))
            payment = requireArguments().getString("PAYMENT")
            reservation = Parcels.unwrap(requireArguments().getParcelable("RESERVATION"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.setOnClickListener { onBackPressed() }
        // The session must already hold an account; the finish button captures this same instance
        // to build the request.
        val account = sessionManager!!.account
        binding.userThanksTextView.text = getString(R.string.thanks_user, account!!.firstName())
        binding.btnFinish.setOnClickListener {
            val passwordInput = binding.passwordEditText.text.toString()
            if (validate(passwordInput)) {
                updatePassword(account, passwordInput)
                MixpanelUtils.onUpdatePassword(context)
            }
        }
        // Any edit clears a validation error that is showing, so the message goes away as soon as
        // the user starts to correct it.
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onPassword()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun onDestroyView() {
        // Unsubscribing here stops a late result from navigating or touching binding after the
        // view is gone.
        updateSubscription?.unsubscribe()
        updateSubscription = null
        super.onDestroyView()
    }

    fun onPassword() {
        binding.passwordInput.error = null
        binding.passwordInput.isErrorEnabled = false
    }

    protected fun validate(password: String): Boolean {
        if (TextUtils.isEmpty(password)) {
            binding.passwordInput.error = getString(R.string.alert_empty_password)
            return false
        }
        // Whitespace and control characters at either end do not count: "  abc1234  " trims to
        // seven characters and is rejected, while "abc12345" passes.
        if (password.trim { it <= ' ' }.length < 8) {
            binding.passwordInput.error = getString(R.string.alert_password_lenght)
            return false
        }
        return true
    }

    private fun updatePassword(account: Account?, password: String) {
        // Profile fields are copied from the current account so the update carries its existing
        // values, and the one input fills both password and confirmation.
        val requestAccount = RequestAccount()
        requestAccount.phone = account!!.phone()
        requestAccount.passwordConfirmation = password
        requestAccount.password = password
        requestAccount.lastName = account.lastName()
        requestAccount.firstName = account.firstName()
        requestAccount.email = account.email()

        // Cancelling first means repeated taps on finish never leave two requests that could each
        // navigate on success.
        updateSubscription?.unsubscribe()
        // Only completion or error matters here, and either one is delivered on the main thread.
        updateSubscription = eatClientAuth.updateUser(requestAccount).toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showReservationConfirm() },
                {
                    showError(it)
                })
    }

    private fun showReservationConfirm() {
        KeyboardUtils.hideKeyboard(requireActivity())
        val extras = Bundle()
        extras.putParcelable("PREFERENCE", Parcels.wrap(preference))
        extras.putString("PAYMENT", payment)
        extras.putParcelable("RESERVATION", Parcels.wrap(reservation))
        val fragment = BookingConfirmFragment.newInstance()
        fragment.arguments = extras
        // This replaces whatever is in R.id.content and adds to the back stack, so pressing back
        // from the confirmation screen returns here.
        val transaction = requireFragmentManager().beginTransaction()
        transaction.replace(R.id.content, fragment).addToBackStack("BookingNotesToBookingConfirm").commit()
    }

    /**
     * Back does not return to an earlier screen: it skips the password step and goes forward to
     * the confirmation, then returns true.
     */
    override fun onBackPressed(): Boolean {
        showReservationConfirm()
        return true
    }

    companion object {
        val TAG: String = "PasswordInputFragment"
        fun newInstance(): PasswordInputFragment {
            return PasswordInputFragment()
        }
    }
}
