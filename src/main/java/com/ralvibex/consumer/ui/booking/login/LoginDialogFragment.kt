/*
 * Shows a sign-in dialog in the booking flow that switches between a login form, a progress view
 * and an error view, and passes input to an injected presenter. Arguments carry an optional email
 * plus a wrapped preference and a payment string. These are handed to the presenter when the
 * dialog is built and forwarded to the booking confirmation screen once a reservation succeeds.
 * The presenter is attached in onStart and detached in onStop, so its callbacks reach this view
 * only while the dialog is started.
 */
package com.ralvibex.consumer.ui.booking.login

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Preference
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.databinding.FragmentDialogLoginBinding
import com.ralvibex.consumer.ui.account.restore.PasswordRestoreDialogFragment
import com.ralvibex.consumer.ui.booking.confirm.BookingConfirmFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import org.parceler.Parcels
import retrofit2.adapter.rxjava.HttpException
import timber.log.Timber

@AndroidEntryPoint
class LoginDialogFragment : Hilt_LoginDialogFragment(),
    LoginDialogView {

    @JvmField
    @Inject
    var presenter: LoginDialogPresenter? = null
    lateinit var binding: FragmentDialogLoginBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        binding = FragmentDialogLoginBinding.inflate(layoutInflater)

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)

        // The parameterised newInstance always writes the email key, even with a null value, so
        // dialogs built that way always get their fields set up; the no-argument newInstance
        // leaves them unconfigured.
        if (arguments != null && requireArguments().containsKey("email")) {
            val email: String? = requireArguments().getString("email")
            binding.email.setValue(email)
            binding.email.setupInput(resources.getString(R.string.e_mail_address), InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS))
            binding.password.setupInput(resources.getString(R.string.password), InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_VARIATION_PASSWORD))
        }

        // Set before onStart attaches the view, so the presenter already holds these values when a
        // reservation completes and onReservationSuccess reads them back.
        presenter?.preference = Parcels.unwrap(arguments?.getParcelable("PREFERENCE"))
        presenter?.payment = arguments?.getString("PAYMENT")

        binding.btnSignIn.setOnClickListener { onBtnSignIn() }
        binding.btnForgot.setOnClickListener { onBtnForgot() }
        binding.btnOk.setOnClickListener { onBtnOk() }

        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // The non-null assertion throws if injection did not fill the presenter.
        presenter!!.attachView(this)
    }

    override fun onStop() {
        presenter!!.detachView()
        super.onStop()
    }

    override fun showLoginState() {
        hideAll()
        binding.loginView.visibility = View.VISIBLE
    }

    override fun showLoadingState() {
        hideAll()
        binding.progressView.visibility = View.VISIBLE
        // Blocks dismissal while a request runs; the next state change calls hideAll, which makes
        // the dialog cancelable again.
        dialog!!.setCancelable(false)
    }

    override fun showErrorState(title: String?, message: String?) {
        hideAll()
        binding.errorTitle.text = title
        binding.errorMessage.text = message
        binding.errorView.visibility = View.VISIBLE
    }

    /**
     * An IOException maps to the no-internet message and an HTTP 401 to a wrong-credentials
     * message. Every other error, including other HTTP codes, is logged and shown as a generic
     * error.
     */
    override fun showError(throwable: Throwable) {
        if (throwable is IOException) {
            Timber.e(throwable, "From Fragment IOException")
            showNoInternetError()
        } else if (throwable is HttpException && throwable.code() == 401) {
            showIncorrectLoginPasswordError()
        } else {
            Timber.e(throwable, "From Fragment Other kind")
            showErrorState("Unknown error", "Sorry, we are working to fix it.")
        }
    }

    private fun showIncorrectLoginPasswordError() {
        showErrorState(getString(R.string.error), getString(R.string.incorrect_username_password))
    }

    override fun showNoInternetError() {
        showErrorState(resources.getString(R.string.dialog_no_internet_title), resources.getString(R.string.dialog_no_internet_msg))
    }

    /**
     * Called first by each state method so only one of the three views is visible. It also resets
     * cancelable, which showLoadingState then turns off again.
     */
    private fun hideAll() {
        binding.loginView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.progressView.visibility = View.GONE
        dialog!!.setCancelable(true)
    }

    /**
     * A null message does nothing and leaves the current state on screen; showInvalidEmail behaves
     * the same way.
     */
    override fun showInvalidPassword(@StringRes message: Int?) {
        message?.let {
            showErrorState(resources.getString(R.string.sign_in), getString(it))
        }
    }

    override fun showInvalidEmail(@StringRes message: Int?) {
        message?.let {
            showErrorState(resources.getString(R.string.sign_in), getString(it))
        }
    }

    /**
     * Uses the same PAYMENT and PREFERENCE keys this dialog reads, so the confirmation screen gets
     * the same values plus the reservation. The transaction replaces R.id.content and is added to
     * the back stack.
     */
    override fun onReservationSuccess(reservation: Reservation) {
        dismiss()

        val fragment = BookingConfirmFragment.newInstance()
        val args = Bundle()
        args.putString("PAYMENT", presenter?.payment)
        args.putParcelable("PREFERENCE", Parcels.wrap(presenter?.preference))
        args.putParcelable("RESERVATION", Parcels.wrap(reservation))
        fragment.arguments = args
        requireFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack("LoginDialogToBookingConfirm").commit()
    }

    private fun onBtnSignIn() {
        val email = binding.email.getValue()
        val password = binding.password.getValue()
        presenter!!.onSignIn(email, password)
    }

    /**
     * This dialog closes before the restore dialog opens, and the restore dialog receives the
     * typed email and this TAG.
     */
    private fun onBtnForgot() {
        dialog!!.dismiss()
        val email = binding.email.getValue()
        PasswordRestoreDialogFragment.newInstance(email, TAG).show(requireFragmentManager(), "PasswordRestoreDialogFragment")
    }

    /**
     * Returns from the error view to the login form.
     */
    private fun onBtnOk() {
        showLoginState()
    }

    /**
     * This dialog shows progress and errors inside its own layout, so these inherited MvpView
     * methods throw IllegalStateException if called.
     */
    override fun showLoadingDialog() {
        throw IllegalStateException("Don't use this method. Use showProgressState")
    }

    override fun hideLoadingDialog() {
        throw IllegalStateException("Don't use this method")
    }

    override fun showErrorDialog(view: View, title: String, message: String) {
        throw IllegalStateException("Don't use this method. Use showErrorState")
    }

    companion object {
        const val TAG = "LoginDialogFragment"

        fun newInstance(): LoginDialogFragment {
            return LoginDialogFragment()
        }

        @JvmStatic
        fun newInstance(
            email: String?,
            preference: Preference? = null,
            payment: String? = null
        ): LoginDialogFragment {
            val args = Bundle()
            args.putString("email", email)
            args.putParcelable("PREFERENCE", Parcels.wrap(preference))
            args.putString("PAYMENT", payment)
            val fragment = LoginDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
