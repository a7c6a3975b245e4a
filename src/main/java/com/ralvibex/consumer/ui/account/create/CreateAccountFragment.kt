/*
 * Collects the user's first name, last name, email, phone number and password for a new account.
 * The host toolbar's action button runs the checks in a fixed order. When all of them pass, it
 * copies the fields into a RequestAccount and stacks a RegionFragment on top of the form. Country
 * choice for the phone field makes a round trip through the shared CountryRepository. The field's
 * current country is written there before the selector opens with request code 11. On a successful
 * result, the country is read back from the repository into the field.
 */
package com.ralvibex.consumer.ui.account.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.request.RequestAccount
import com.ralvibex.consumer.data.repo.CountryRepository
import com.ralvibex.consumer.databinding.FragmentAccountCreateEditBinding
import com.ralvibex.consumer.domain.validation.emailpassword.EmailPasswordValidator
import com.ralvibex.consumer.ui.account.AccountActivity
import com.ralvibex.consumer.ui.account.country.CountrySelectorActivity
import com.ralvibex.consumer.ui.account.region.RegionFragment
import com.ralvibex.consumer.utils.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Fragment for account creation
 */
@AndroidEntryPoint
class CreateAccountFragment : Hilt_CreateAccountFragment<FragmentAccountCreateEditBinding>() {
    /**
     * Injected shared holder of the selected country, written before the selector opens and read
     * when its result arrives.
     */
    @Inject
    lateinit var countryRepository: CountryRepository

    companion object {
        @JvmStatic
        fun newInstance() = CreateAccountFragment()
        /**
         * Used as the back-stack name when the region step is added.
         */
        const val TAG = "CreateAccountFragment"
    }

    override fun inflateLayout() = FragmentAccountCreateEditBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar setup only takes effect when the host is an AccountActivity. In any other host
        // the form shows with no action button wired.
        initToolbar()
        with(binding) {
            firstName.apply {
                setupInput(
                    resources.getString(R.string.first_name),
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                )
            }
            lastName.apply {
                setupInput(
                    resources.getString(R.string.last_name),
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                )
            }
            email.apply {
                setupInput(
                    resources.getString(R.string.e_mail_address),
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                )
            }
            password.apply {
                setupInput(
                    resources.getString(R.string.password),
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                )
            }
            phoneNumber.apply {
                // The phone field starts empty, with null passed as its second argument.
                setPhoneNumber("", null)
                // flag is nullable, so the selector can only be opened when the field exposes one.
                flag?.setOnClickListener { openCountrySelector() }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11 is the request code used when opening the country selector
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            binding.phoneNumber.updatePhoneNumber(countryRepository.selectedCountry)
        }
    }

    private fun openCountrySelector() {
        // The repository must hold the current country before launch, because onActivityResult
        // reads the chosen country from the same repository.
        countryRepository.selectedCountry = binding.phoneNumber.selectedCountry
        CountrySelectorActivity.startForResult(this, 11)
    }

    /*
     * Show region selector fragment
     */
    private fun showSelectLocationFragment() {
        // The region step is added on top rather than replacing this form. Back therefore pops it
        // and returns to the form's views. If fragmentManager is null, nothing happens.
        fragmentManager?.beginTransaction()?.add(
            R.id.container,
            RegionFragment.getInstance(getRequestAccount())
        )
            ?.addToBackStack(TAG)
            ?.commit()
    }

    /**
     * Mapping of entered data to [RequestAccount] object
     *
     * @return [RequestAccount] object
     */
    private fun getRequestAccount(): RequestAccount {
        // The request is a snapshot of the field values at the moment the action button passes
        // validation.
        return RequestAccount().apply {
            firstName = binding.firstName.value
            lastName = binding.lastName.value
            email = binding.email.value
            phone = binding.phoneNumber.phoneNumber
            password = binding.password.value
            // The form has one password field, so the confirmation is filled from the same value.
            passwordConfirmation = binding.password.value
        }
    }

    /**
     * Init toolbar of activity, setup navigation
     */
    private fun initToolbar() {
        if (activity is AccountActivity) {
            (activity as AccountActivity).toolbar.apply {
                titleLabel.setText(R.string.create_account)
                // The button label is upper-cased with the device's default locale.
                btnAction.text = resources.getString(R.string.create).uppercase(Locale.getDefault())
                btnAction.visibility = View.VISIBLE
                // The region step opens and the keyboard hides only after every input check
                // passes.
                btnAction.setOnClickListener {
                    if (isInputCorrect()) {
                        showSelectLocationFragment()
                        KeyboardUtils.hideKeyboard(requireActivity())
                    }
                }
                btnBack.setOnClickListener {
                    // The action button is made visible again before the back press, because the
                    // toolbar stays with the activity across fragments.
                    btnAction.visibility = View.VISIBLE
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    /**
     * Check user's input data
     *
     * @return true if every data item is correct, otherwise false
     */
    private fun isInputCorrect(): Boolean {
        // Checks run top to bottom, and the first failure shows its dialog and returns false, so
        // at most one dialog appears per tap. A null value makes an "== true" emptiness check
        // false, so null skips that branch and falls through to later checks.
        return when {
            binding.firstName.value?.isEmpty() == true -> {
                showErrorDialog(
                    binding.firstName,
                    resources.getString(R.string.alert_title_account_create),
                    resources.getString(R.string.alert_empty_first_name)
                )
                false
            }
            binding.lastName.value?.isEmpty() == true -> {
                showErrorDialog(
                    binding.lastName,
                    resources.getString(R.string.alert_title_account_create),
                    resources.getString(R.string.alert_empty_last_name)
                )
                false
            }
            binding.email.value?.isEmpty() == true -> {
                showErrorDialog(
                    binding.email,
                    resources.getString(R.string.alert_title_account_create),
                    resources.getString(R.string.alert_empty_email)
                )
                false
            }
            // Runs only when email is null or non-empty. A null email reaches the validator rather
            // than the empty-email branch.
            !EmailPasswordValidator.isEmailValid(binding.email.value) -> {
                showErrorDialog(
                    binding.email,
                    resources.getString(R.string.alert_title_account_create),
                    resources.getString(R.string.alert_invelid_email)
                )
                false
            }
            // The error for an invalid phone number is shown against the number sub-view.
            !binding.phoneNumber.isPhoneNumberValid() -> {
                showErrorDialog(
                    binding.phoneNumber.number,
                    resources.getString(R.string.alert_title_account_create),
                    resources.getString(R.string.alert_phone_number_invalid)
                )
                false
            }
            binding.password.value?.isEmpty() == true -> {
                showErrorDialog(
                    binding.password,
                    resources.getString(R.string.alert_title_account_create),
                    resources.getString(R.string.alert_empty_password)
                )
                false
            }
            // The elvis operator binds tighter than "<", so this reads as (length ?: 0) < 8. A
            // 7-character password fails here and an 8-character one passes. A null password
            // counts as length 0 and also fails here.
            binding.password.value?.length ?: 0 < 8 -> {
                showErrorDialog(
                    binding.password,
                    resources.getString(R.string.alert_title_account_create),
                    resources.getString(R.string.alert_password_lenght)
                )
                false
            }
            else -> true
        }
    }

}
