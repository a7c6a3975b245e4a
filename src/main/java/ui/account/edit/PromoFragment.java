/*
 * Collects first name, last name, email, phone and password for a new account, then moves on to
 * region selection. When AccountActivity hosts it, the toolbar's action button runs the field
 * checks. If they all pass, it places a RegionSelectFragment carrying the built request into the
 * container and hides the keyboard. Picking a phone country goes through the injected
 * countryPicker: the current country is written into it, CountrySelectorActivity is started with
 * request code 11, and on an OK result the country is read back into the phone field.
 * countryPicker must be injected before the country view is tapped or a result arrives.
 */
package ui.account.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.request.RequestAccount;
import com.ralvibex.consumer.ui.account.AccountActivity;
import com.ralvibex.consumer.ui.account.country.CountrySelectorActivity;
import com.ralvibex.consumer.ui.account.region.RegionSelectFragment;
import com.ralvibex.consumer.ui.toolbars.ActionToolbar;

import java.util.Locale;
import java.util.Objects;

import app.analytics.KeyboardHelper;
import app.databinding.AccountCreateEditBinding;
import app.region.CountryStore;
import app.validation.InputValidator;

public final class PromoFragment extends HiltBaseFragment<AccountCreateEditBinding> {

  public static final Companion Companion = new Companion();
  /**
   * Assigned by PromoInjector2 and shared with the selector activity as the place where the chosen
   * country is passed back. The requireNonNull calls throw NullPointerException if it was never
   * set.
   */
  public CountryStore countryPicker;


  private RequestAccount buildAccountRequest() {
    final RequestAccount account = new RequestAccount();
    account.firstName = getBinding().firstNameInput.getValue();
    account.lastName = getBinding().lastNameInput.getValue();
    account.email = getBinding().emailInput.getValue();
    account.phone = getBinding().phoneNumber.getPhoneNumber();
    account.password = getBinding().passwordInput.getValue();
    // The confirmation is read from the same password input, so both fields always hold the same
    // value.
    account.passwordConfirmation = getBinding().passwordInput.getValue();
    account.marketingOptIn = getBinding().marketingCheckBox.isChecked();
    return account;
  }

  private void setupToolbar() {
    // In any other host activity the toolbar is left untouched, and this fragment attaches no
    // submit listener.
    if (getActivity() instanceof AccountActivity) {
      final AccountActivity activity = ((AccountActivity) getActivity());
      final ActionToolbar toolbar = Objects.requireNonNull(activity).getToolbar();
      toolbar.getTitleLabel().setText(R.string.create_account);
      String labelName = getResources().getString(R.string.create);
      // Uppercased with the device's default locale, so casing follows the user's language rules.
      labelName = labelName.toUpperCase(Locale.getDefault());
      toolbar.getBtnAction().setText(labelName);
      toolbar.getBtnAction().setVisibility(View.VISIBLE);
      toolbar.getBtnAction().setOnClickListener(v -> {
        if (validateInput()) {
          goToNextStep();
          KeyboardHelper keyboardHelper = KeyboardHelper.INSTANCE;
          // The keyboard is hidden only after a valid submit; on failure it stays up while the
          // error shows.
          keyboardHelper.hideKeyboard(requireActivity());
        }
      });
      toolbar.getBtnBack().setOnClickListener(v -> {
        // Restores the action button's visibility before handing navigation back to the activity.
        toolbar.getBtnAction().setVisibility(View.VISIBLE);
        requireActivity().onBackPressed();
      });
    }
  }

  /**
   * Checks run in a fixed order: first name, last name, email presence, email format, phone
   * validity, password presence, password length. The first failing check shows its message on
   * that field and returns false, so each tap shows only one error.
   */
  private boolean validateInput() {
    String rawFirstNameInput = String.valueOf(getBinding().firstNameInput.getValue());
    if (rawFirstNameInput.length() == 0) {
      final View v = getBinding().firstNameInput;
      String inputTitle = getResources().getString(R.string.alert_title_account_create);
      String inputMessage = getResources().getString(R.string.alert_empty_first_name);
      showInputError(v, inputTitle, inputMessage);
      return false;
    }

    String rawLastNameInput = String.valueOf(getBinding().lastNameInput.getValue());
    if (rawLastNameInput.length() == 0) {
      final View v = getBinding().lastNameInput;
      String inputTitle = getResources().getString(R.string.alert_title_account_create);
      String inputMessage = getResources().getString(R.string.alert_empty_last_name);
      showInputError(v, inputTitle, inputMessage);
      return false;
    }

    String rawEmailInput = String.valueOf(getBinding().emailInput.getValue());
    if (rawEmailInput.length() == 0) {
      final View v = getBinding().emailInput;
      String inputTitle = getResources().getString(R.string.alert_title_account_create);
      String inputMessage = getResources().getString(R.string.alert_empty_email);
      showInputError(v, inputTitle, inputMessage);
      return false;
    } else if (!InputValidator.Companion.isValidEmail(getBinding().emailInput.getValue())) {
      final View v = getBinding().emailInput;
      String inputEmailTitle = getResources().getString(R.string.alert_title_account_create);
      String inputMessage = getResources().getString(R.string.alert_invelid_email);
      showInputError(v, inputEmailTitle, inputMessage);
      return false;
    }

    if (!getBinding().phoneNumber.isValid()) {
      final View v = getBinding().phoneNumber.phoneInput;
      String inputTitle = getResources().getString(R.string.alert_title_account_create);
      String inputMessage = getResources().getString(R.string.alert_phone_number_invalid);
      showInputError(v, inputTitle, inputMessage);
      return false;
    }

    String rawPasswordInput = String.valueOf(getBinding().passwordInput.getValue());
    if (rawPasswordInput.length() == 0) {
      final View v = getBinding().passwordInput;
      String inputTitle = getResources().getString(R.string.alert_title_account_create);
      String inputMessage = getResources().getString(R.string.alert_empty_password);
      showInputError(v, inputTitle, inputMessage);
      return false;
    } else if (String.valueOf(getBinding().passwordInput.getValue()).length() < 8) {
      final View v = getBinding().passwordInput;
      String inputTitle = getResources().getString(R.string.alert_title_account_create);
      String inputMessage = getResources().getString(R.string.alert_password_lenght);
      showInputError(v, inputTitle, inputMessage);
      return false;
    }

    return true;
  }

  private void openCountrySelector() {
    Objects.requireNonNull(countryPicker).setCountry(getBinding().phoneNumber.getSelectedCountry());
    // Request code 11 must match the case handled in onActivityResult.
    CountrySelectorActivity.Companion.start(this, 11);
  }

  private void goToNextStep() {
    FragmentManager fragmentManager = getFragmentManager();
    // Each step's result is checked for null, and navigation is silently dropped at the first
    // null, for example when the fragment has no manager because it is detached.
    if (fragmentManager != null) {
      FragmentTransaction transaction = fragmentManager.p();
      if (transaction != null) {
        FragmentTransaction added = transaction.b(
            R.id.container,
            RegionSelectFragment.Companion.newInstance(buildAccountRequest()));
        if (added != null) {
          FragmentTransaction fragment = added.g("CreateAccountFragment");
          if (fragment != null) {
              fragment.i();
          }
        }
      }
    }
  }

  @Override
  protected AccountCreateEditBinding createBinding() {
    final AccountCreateEditBinding c = AccountCreateEditBinding.inflate(getLayoutInflater());
    return c;
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled result or any other request code leaves the phone country as it was.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 11: {
          getBinding().phoneNumber.setCountry(Objects.requireNonNull(countryPicker).getCountry());
          break;
        }
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupToolbar();

    // The input types choose the keyboard and masking for each field; the password variation hides
    // typed characters.
    getBinding().firstNameInput.setup(getResources().getString(R.string.first_name), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
    getBinding().lastNameInput.setup(getResources().getString(R.string.last_name), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
    getBinding().emailInput.setup(getResources().getString(R.string.e_mail_address), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    getBinding().passwordInput.setup(getResources().getString(R.string.password), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    // Starts the phone field with an empty number.
    getBinding().phoneNumber.setNumber("", null);
    View country = getBinding().phoneNumber.countryView;
    // Without a country view, the selector cannot be opened from this screen.
    if (country != null) {
      country.setOnClickListener(v -> openCountrySelector());
    }
  }

  public static final class Companion {
    /**
     * The only instance is the static Companion field; newInstance makes a fragment with no
     * arguments.
     */
    private Companion() {
    }

    public final PromoFragment newInstance() {
      return new PromoFragment();
    }
  }
}
