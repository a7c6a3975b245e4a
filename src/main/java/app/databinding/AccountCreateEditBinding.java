package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.account.view.InputView;
import com.ralvibex.consumer.ui.account.view.PhoneNumber;

/**
 * Binding for R.layout.fragment_account_create_edit; all inputs, the phone field and the marketing
 * checkbox are required.
 */
public final class AccountCreateEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox marketingCheckBox;

  @NonNull
  public final InputView emailInput;

  @NonNull
  public final InputView firstNameInput;

  @NonNull
  public final InputView lastNameInput;

  @NonNull
  public final InputView passwordInput;

  @NonNull
  public final PhoneNumber phoneNumber;

  private AccountCreateEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox marketingCheckBox, @NonNull InputView emailInput,
      @NonNull InputView firstNameInput, @NonNull InputView lastNameInput,
      @NonNull InputView passwordInput, @NonNull PhoneNumber phoneNumber) {
    this.rootView = rootView;
    this.marketingCheckBox = marketingCheckBox;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.passwordInput = passwordInput;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching needs attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_create_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCreateEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Field names differ from ids, for example marketingCheckBox is found under cb_marketing.
      id = R.id.cb_marketing;
      CheckBox marketingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckBox == null) {
        break missingId;
      }

      id = R.id.email;
      // The custom InputView type is taken from the assignment; a view of another type under this
      // id fails with ClassCastException.
      InputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.firstName;
      InputView firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.lastName;
      InputView lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.password;
      InputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.phone_number;
      PhoneNumber phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new AccountCreateEditBinding((RelativeLayout) rootView, marketingCheckBox, emailInput,
          firstNameInput, lastNameInput, passwordInput, phoneNumber);
    }
    // Reports the first missing id in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
