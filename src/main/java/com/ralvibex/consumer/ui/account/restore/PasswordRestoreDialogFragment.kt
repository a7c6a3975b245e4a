/*
 * Hosts the password restore dialog, which switches between an email input view, a progress view
 * and an info view, hiding all three before showing one. onStart attaches the injected presenter
 * and onStop detaches it, so the presenter drives these states only while the dialog is started. A
 * restore success sets a flag. After that, the OK button closes the dialog and opens a login
 * screen chosen by the tag passed in the arguments; before it, OK returns to the input view.
 */
package com.ralvibex.consumer.ui.account.restore

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralvibex.consumer.R
import com.ralvibex.consumer.databinding.FragmentDialogPasswordRestoreBinding
import com.ralvibex.consumer.ui.account.login.LoginFragment
import com.ralvibex.consumer.ui.booking.login.LoginDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PasswordRestoreDialogFragment : Hilt_PasswordRestoreDialogFragment(),
    PasswordRestoreDialogView {
    lateinit var binding: FragmentDialogPasswordRestoreBinding

    /**
     * Set only by onRestoreSuccess; decides whether OK closes the dialog or goes back to the input
     * view.
     */
    private var dismiss: Boolean = false

    @JvmField
    @Inject
    var presenter: PasswordRestoreDialogPresenter? = null

    /**
     * Read from the arguments; picks which login screen onBtnOk opens after a success.
     */
    private var tag: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // binding exists only from here on, so the view methods below must not run before the
        // dialog is created.
        binding = FragmentDialogPasswordRestoreBinding.inflate(layoutInflater)
        binding.email.setupInput(resources.getString(R.string.e_mail_address), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        val builder = AlertDialog.Builder(requireActivity())

        builder.setView(binding.root)

        // Both keys are optional; newInstance(tag) puts no email, so the field stays empty.
        arguments?.let {
            if (requireArguments().containsKey("tag")) {
                tag = requireArguments().getString("tag")

            }
            if (requireArguments().containsKey("email")) {
                val email = requireArguments().getString("email")
                binding.email.value = email
            }
        }

        binding.btnOk.setOnClickListener { onBtnOk() }
        binding.btnRestore.setOnClickListener { onBtnRestore() }
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        presenter!!.attachView(this)
    }

    override fun onStop() {
        presenter!!.detachView()
        super.onStop()
    }

    override fun showInputState() {
        hideAll()
        binding.emailInputView.visibility = View.VISIBLE
    }

    override fun showLoadingState() {
        hideAll()
        dialog!!.setCancelable(true)
        binding.progressView.visibility = View.VISIBLE
    }

    override fun showInfoState(title: String?, message: String?) {
        binding.infoTitle.text = title
        binding.infoMessage.text = message
        hideAll()
        binding.infoView.visibility = View.VISIBLE
    }

    override fun showNoInternetError() {
        showInfoState(
            resources.getString(R.string.dialog_no_internet_title),
            resources.getString(R.string.dialog_no_internet_msg)
        )
    }

    override fun showInvalidPassword(message: Int?) {
        throw IllegalStateException("Don't use this method!")
    }

    /**
     * A null message shows nothing and leaves the current state on screen.
     */
    override fun showInvalidEmail(message: Int?) {
        if (message != null) {
            val subject = resources.getString(R.string.alert_title_restore_password)
            showInfoState(subject, getString(message))
        }
    }

    override fun showLoadingDialog() {
        throw IllegalStateException("Don't use this method! Use showProgressState.")
    }

    override fun hideLoadingDialog() {
        throw IllegalStateException("Don't use this method!")
    }

    override fun onRestoreSuccess() {
        showInfoState(
            resources.getString(R.string.alert_title_restore_password),
            resources.getString(R.string.receive_email_with_instructions)
        )
        dismiss = true
    }

    override fun showError(throwable: Throwable) {
        throw IllegalStateException("Don't use this method! Use showInfoState")
    }

    override fun showErrorDialog(view: View, title: String, message: String) {
        throw IllegalStateException("Don't use this method! Use showInfoState")
    }

    /**
     * Makes the dialog cancelable again each time the state is switched.
     */
    private fun hideAll() {
        binding.emailInputView.visibility = View.GONE
        binding.infoView.visibility = View.GONE
        binding.progressView.visibility = View.GONE
        dialog!!.setCancelable(true)
    }

    /**
     * Example: after onRestoreSuccess with tag "SignInFragment", the dialog is dismissed and
     * LoginFragment replaces R.id.container. With a null tag nothing happens, not even dismissal,
     * and an unmatched tag only dismisses.
     */
    fun onBtnOk() {
        if (dismiss) {
            tag?.let {
                dismiss()
                when (tag) {
                    "SignInFragment" -> {
                        val fm: FragmentManager? = fragmentManager
                        fm?.beginTransaction()?.replace(
                            R.id.container,
                            LoginFragment()
                        )?.commit()

                    }
                    // Hands the entered email to the login dialog's factory.
                    LoginDialogFragment.TAG -> {
                        LoginDialogFragment.newInstance(
                            binding.email.value
                        ).show(requireFragmentManager(), LoginDialogFragment.TAG)
                    }
                }
            }

        } else {
            // Before a success, for example after an invalid-email or no-internet message, OK goes
            // back to the email input.
            showInputState()
        }
    }

    fun onBtnRestore() {
        // The presenter shows loading, then validates the email and, if it is invalid, reports
        // back through showInvalidEmail.
        presenter!!.restorePassword(binding.email.value)
    }

    companion object {
        val TAG = "PasswordRestoreDialogFragment"

        /**
         * Creates the dialog with only a tag, leaving the email field empty.
         */
        fun newInstance(tag: String?): PasswordRestoreDialogFragment {
            val args = Bundle()
            args.putString("tag", tag)

            val fragment = PasswordRestoreDialogFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(email: String?, tag: String?): PasswordRestoreDialogFragment {
            val args = Bundle()
            args.putString("email", email)
            args.putString("tag", tag)

            val fragment = PasswordRestoreDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
