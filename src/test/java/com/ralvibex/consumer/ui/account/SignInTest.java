package com.ralvibex.consumer.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.Rx;
import com.ralvibex.consumer.TestServer;
import com.ralvibex.consumer.ui.account.view.InputView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void signInWithTheSeedPasswordHoldsTheAccountInTheSession() {
        AccountSelectorActivity profile = Screens.profileFromStart(server);
        profile.findViewById(R.id.btnSignIn).performClick();
        AccountActivity login = Screens.next(profile, AccountActivity.class);
        Screens.type(login, R.id.email, "layla@example.com");
        Screens.type(login, R.id.password, "password123");
        login.getToolbar().getBtnAction().performClick();
        // The screen finishing itself ends a successful sign-in, so the test waits on that rather
        // than a delay.
        Rx.idleUntil(login::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertEquals("501", login.getSessionManager().getAccount().id());
    }

    @Test
    public void aWrongPasswordShowsTheIncorrectMessage() {
        AccountSelectorActivity profile = Screens.profileFromStart(server);
        profile.findViewById(R.id.btnSignIn).performClick();
        AccountActivity login = Screens.next(profile, AccountActivity.class);
        Screens.type(login, R.id.email, "layla@example.com");
        Screens.type(login, R.id.password, "wrongpassword");
        login.getToolbar().getBtnAction().performClick();

        // dialogMessage waits for the alert, which shows only after the server replies.
        assertEquals(login.getString(R.string.incorrect_username_password), Screens.dialogMessage());
        // The screen must stay open after a refused sign-in.
        assertFalse(login.isFinishing());
        assertFalse(login.getSessionManager().isLoggedIn());
    }

    /** An invalid address is refused with its message, whose OK goes back to the input; a valid one gets the reset. */
    @Test
    public void forgotPasswordSendsTheResetAndSaysSo() {
        AccountSelectorActivity profile = Screens.profileFromStart(server);
        profile.findViewById(R.id.btnSignIn).performClick();
        AccountActivity login = Screens.next(profile, AccountActivity.class);
        login.findViewById(R.id.btnForgotPassword).performClick();
        Screens.idle();
        // The dialog fragment is looked up by its tag only after idling, since its fragment
        // transaction runs on the main looper.
        Dialog dialog = ((DialogFragment) login.getSupportFragmentManager()
                .findFragmentByTag("PasswordRestoreDialogFragment")).getDialog();
        TextView message = dialog.findViewById(R.id.infoMessage);
        ((InputView) dialog.findViewById(R.id.email)).setValue("sam@example");
        dialog.findViewById(R.id.btnRestore).performClick();
        Screens.idle();
        assertTrue(message.isShown());
        assertEquals(login.getString(R.string.alert_invelid_email), message.getText().toString());
        // OK is pressed before the second address is entered.
        dialog.findViewById(R.id.btnOk).performClick();

        ((InputView) dialog.findViewById(R.id.email)).setValue("sam@example.com");
        dialog.findViewById(R.id.btnRestore).performClick();
        // The same message view shows both texts, so the wait requires it to be shown and to no
        // longer hold the invalid-email text before the success text is compared.
        Rx.idleUntil(() -> message.isShown() && !message.getText().toString().equals(login.getString(R.string.alert_invelid_email)));
        assertEquals(login.getString(R.string.receive_email_with_instructions), message.getText().toString());
    }
}
