/*
 * Sign-in screen that collects an email and a password, validates them as they are typed and
 * submits them from the host AccountActivity's toolbar action button. The injected presenter is
 * attached in onStart and detached in onStop, and both text subscriptions are handed to it in
 * between. The presenter calls back through LoginView to show field errors, recolour the action
 * button, or complete the login. On completion the user is reported to Mixpanel and the activity
 * finishes with RESULT_OK. A hidden base-link field mirrors the "baselink" string in default
 * shared preferences.
 */
package com.ralvibex.consumer.ui.account.login

import android.app.Activity
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Account
import com.ralvibex.consumer.databinding.FragmentAccountSignInBinding
import com.ralvibex.consumer.ui.account.AccountActivity
import com.ralvibex.consumer.ui.account.restore.PasswordRestoreDialogFragment
import com.ralvibex.consumer.utils.KeyboardUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import com.jakewharton.rxbinding.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<FragmentAccountSignInBinding>(), LoginView {

    @Inject
    lateinit var presenter: LoginPresenter

    override fun inflateLayout() = FragmentAccountSignInBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // The stored base link is loaded before the TextWatcher below is added, so filling the
        // field does not write the same value straight back.
        setUpBaseLink()
        binding.email.setupInput(
            resources.getString(R.string.e_mail_address),
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        )
        binding.password.setupInput(
            resources.getString(R.string.password),
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )

        binding.btnForgotPassword.setOnClickListener {
            onClickBtnForgotPassword()
        }
        // Every edit to the base link is saved at once, an emptied field included.
        binding.baselinkEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                handleTextChanged(charSequence)
            }

            override fun afterTextChanged(s: Editable) {
                // don't need
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                // don't need
            }
        })
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)

        // RxTextView.textChanges also emits the field's current text on subscribe, so validation
        // runs once for each field every time the fragment starts.
        presenter.unsubscribeOnDetach(RxTextView.textChanges(binding.email.editTextView)
                .map(CharSequence::toString)
                .subscribe({
                    // The new email is paired with the password field's current value, so each
                    // check sees both fields.
                    presenter.validate(it, binding.password.value, false)
                }, {
                    showError(it)
                })
        )
        presenter.unsubscribeOnDetach(RxTextView.textChanges(binding.password.editTextView)
                .map(CharSequence::toString)
                .subscribe({
                    presenter.validate(binding.email.value, it, false)
                }, {
                    showError(it)
                })
        )
    }

    /**
     * The presenter is detached before the superclass stops, mirroring the attach in onStart.
     */
    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Asks the window to show the soft keyboard each time the screen resumes.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    fun onClickBtnForgotPassword() {
        // This fragment's TAG is passed to the restore dialog.
        PasswordRestoreDialogFragment.newInstance(TAG).show(requireFragmentManager(), "PasswordRestoreDialogFragment")
    }

    override fun showInvalidPassword(message: Int?) {
        // A null message resource shows nothing.
        message?.let { showErrorDialog(binding.password, getString(R.string.sign_in), getString(it)) }
    }

    override fun showInvalidEmail(message: Int?) {
        message?.let { showErrorDialog(binding.email, getString(R.string.sign_in), getString(it)) }
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun completeLogin(account: Account) {
        MixpanelUtils.onUserLogin(requireContext())
        MixpanelUtils.updatePeople(context, account)
        requireActivity().setResult(Activity.RESULT_OK, null)
        requireActivity().finish()
    }

    override fun onIncorrectLoginPassword() {
        // The combined wrong-credentials error is anchored to the email field.
        showErrorDialog(binding.email, getString(R.string.sign_in), getString(R.string.incorrect_username_password))
    }

    /**
     * The button is white when the data is valid and green otherwise; with any other host activity
     * this does nothing.
     */
    override fun updateLoginButton(isDataValid: Boolean) {
        val activity = activity
        if (activity is AccountActivity) {
            activity.toolbar.btnAction.setTextColor(
                if (isDataValid)
                    ContextCompat.getColor(requireContext(), R.color.white)
                else
                    ContextCompat.getColor(requireContext(), R.color.login_green)
            )
        }
    }

    protected fun handleTextChanged(text: CharSequence) {
        val link = text.toString()
        // apply() writes asynchronously, so the call does not block typing.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("baselink", link).apply()
    }

    private fun initToolbar() {
        val activity = activity
        if (activity is AccountActivity) {
            with(activity.toolbar) {
                btnBack.setOnClickListener {
                    requireActivity().onBackPressed()
                }
                titleLabel.setText(R.string.sign_in)
                // The label is upper-cased with the device's default locale.
                btnAction.text = resources.getString(R.string.sign_in).uppercase(Locale.getDefault())
                btnAction.setOnClickListener {
                    // Field values are read when the button is tapped, not when the listener is
                    // set.
                    presenter.onLogin(binding.email.value, binding.password.value)
                }
            }
        }
    }

    // The base link input stays hidden; its stored value is still loaded into the field
    private fun setUpBaseLink() {
        binding.baselinkInput.visibility = View.GONE
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // With nothing stored, the field is filled with an empty string.
        val baseLink: String? = prefs.getString("baselink", "")
        binding.baselinkEditText.setText(baseLink)
    }

    companion object {
        const val TAG = "SignInFragment"

        @JvmStatic
        fun newInstance() = LoginFragment()
    }
}
