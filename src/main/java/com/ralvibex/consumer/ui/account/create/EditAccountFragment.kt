/*
 * Lets a signed-in user edit their account. It fills the name, email and phone fields from the
 * account held by sessionManager, and the phone flag opens a country picker whose result refreshes
 * the phone field. The toolbar's done button validates the input and sends an update request. On
 * success it copies the old session token onto the returned account, stores that account, logs an
 * analytics event and finishes the activity. countryRepository is shared state: it is written
 * before the picker opens and read again in onActivityResult.
 */
package com.ralvibex.consumer.ui.account.create

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.Fragment
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.AccountResponse
import com.ralvibex.consumer.data.model.request.RequestAccount
import com.ralvibex.consumer.data.remote.EatClientAuth
import com.ralvibex.consumer.data.repo.CountryRepository
import com.ralvibex.consumer.databinding.FragmentAccountCreateEditBinding
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.domain.validation.emailpassword.EmailPasswordValidator
import com.ralvibex.consumer.ui.account.AccountActivity
import com.ralvibex.consumer.ui.account.country.CountrySelectorActivity
import com.ralvibex.consumer.utils.MixpanelUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class EditAccountFragment : Hilt_EditAccountFragment<FragmentAccountCreateEditBinding>() {

    @Inject
    lateinit var authClient: EatClientAuth

    @JvmField
    @Inject
    var countryRepository: CountryRepository? = null

    @JvmField
    @Inject
    var sharedPreferences: SharedPreferences? = null

    @JvmField
    @Inject
    var sessionManager: SessionManager? = null

    override fun inflateLayout() = FragmentAccountCreateEditBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewElements()
        initToolbar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11: request code used when opening the country selector
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            //reset phone number view to initialize
            binding.phoneNumber.updatePhoneNumber(countryRepository!!.selectedCountry)
        }
    }

    private fun setUpViewElements() {
        // Each line reads sessionManager.account through !!, so a missing session manager or
        // account throws here; the screen expects a signed-in user.
        binding.firstName.value = sessionManager?.account!!.firstName()
        binding.lastName.value = sessionManager?.account!!.lastName()
        binding.email.value = sessionManager?.account!!.email()

        binding.phoneNumber.setPhoneNumber(sessionManager?.account!!.phone(), sharedPreferences)
        binding.phoneNumber.flag?.setOnClickListener { openCountrySelector() }

        // The password field is never prefilled, and isInputCorrect rejects an empty one, so every
        // save needs the password typed again.
        binding.firstName.setupInput(resources.getString(R.string.first_name), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        binding.lastName.setupInput(resources.getString(R.string.last_name), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        binding.email.setupInput(resources.getString(R.string.e_mail_address), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.password.setupInput(resources.getString(R.string.password), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    }

    private fun initToolbar() {
        // The toolbar is wired only when the host is AccountActivity; in any other host the done
        // button has no listener and the form cannot be submitted from this fragment.
        if (activity is AccountActivity) {
            val toolbar = (activity as AccountActivity).toolbar
            toolbar.titleLabel.setText(R.string.edit_account)
            toolbar.btnAction.text = resources.getString(R.string.done).uppercase(Locale.getDefault())
            // Validation runs first and shows at most one error dialog; only when it passes is a
            // new RequestAccount built from the current fields and posted.
            toolbar.btnAction.setOnClickListener { _ ->
                if (isInputCorrect) {
                    postAccount(requestAccount)
                }
            }
            toolbar.btnBack.setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    private fun openCountrySelector() {
        // Hands the current country to the shared repository so the selector starts from it; the
        // request code must match the one checked in onActivityResult.
        countryRepository!!.selectedCountry = binding.phoneNumber.selectedCountry
        CountrySelectorActivity.startForResult(this, 11)
    }

    private fun postAccount(requestAccount: RequestAccount) {
        showLoadingDialog()
        // The token is copied from the stored account onto the returned one before putAccount
        // replaces it, so the saved session keeps its token. Both doAfterTerminate and
        // doOnUnsubscribe hide the dialog, so it closes on success, on error, or when the
        // subscription is cancelled.
        comSubs.add(authClient.updateUser(requestAccount)
            .observeOn(AndroidSchedulers.mainThread())
            .map(AccountResponse::account)
            .doOnNext { account -> account.token(sessionManager!!.account!!.token()) }
            .doOnNext { account -> sessionManager!!.putAccount(account) }
            .doOnNext { account -> MixpanelUtils.onEditAccount(context, account) }
            .doAfterTerminate { hideLoadingDialog() }
            .doOnUnsubscribe { hideLoadingDialog() }
            .subscribe({ requireActivity().finish() }) { throwable -> showError(throwable) }
        )
    }

    /**
     * Builds a new request on each read, so it always reflects what the fields hold at that
     * moment; the single password field also fills passwordConfirmation.
     */
    private val requestAccount: RequestAccount
        get() {
            val requestAccount = RequestAccount()
            requestAccount.firstName = binding.firstName.value
            requestAccount.lastName = binding.lastName.value
            requestAccount.email = binding.email.value
            requestAccount.phone = binding.phoneNumber.phoneNumber
            requestAccount.password = binding.password.value
            requestAccount.passwordConfirmation = binding.password.value
            return requestAccount
        }

    /**
     * Checks run in order and the first failure wins: it shows a dialog on that field and returns
     * false. A null value is not treated as empty, because `== true` is false for null. The length
     * check counts null as 0. For example, "abc1234" has 7 characters, so it passes the empty
     * check but fails 7 < 8.
     */
    private val isInputCorrect: Boolean
        get() = if (binding.firstName.value?.isEmpty() == true) {
            showErrorDialog(binding.firstName,
                    resources.getString(R.string.alert_title_account_edit),
                    resources.getString(R.string.alert_empty_first_name))
            false
        } else if (binding.lastName.value?.isEmpty() == true) {
            showErrorDialog(binding.lastName,
                    resources.getString(R.string.alert_title_account_edit),
                    resources.getString(R.string.alert_empty_last_name))
            false
        } else if (binding.email.value?.isEmpty() == true) {
            showErrorDialog(binding.email,
                    resources.getString(R.string.alert_title_account_edit),
                    resources.getString(R.string.alert_empty_email))
            false
        } else if (!EmailPasswordValidator.isEmailValid(binding.email.value)) {
            showErrorDialog(binding.email,
                    resources.getString(R.string.alert_title_account_edit),
                    resources.getString(R.string.alert_invelid_email))
            false
        } else if (!binding.phoneNumber.isPhoneNumberValid) {
            // The phone error is anchored to the inner number view rather than to the whole phone
            // widget.
            showErrorDialog(binding.phoneNumber.number,
                    resources.getString(R.string.alert_title_account_edit),
                    resources.getString(R.string.alert_phone_number_invalid))
            false
        } else if (binding.password.value?.isEmpty() == true) {
            showErrorDialog(binding.password,
                    resources.getString(R.string.alert_title_account_edit),
                    resources.getString(R.string.alert_empty_password))
            false
        } else if ((binding.password.value?.length ?: 0) < 8) {
            showErrorDialog(binding.password,
                    resources.getString(R.string.alert_title_account_edit),
                    resources.getString(R.string.alert_password_lenght))
            false
        } else {
            true
        }

    companion object {

        const val TAG = "EditAccountFragment"

        @JvmStatic
        fun newInstance(): Fragment {
            return EditAccountFragment()
        }
    }
}
