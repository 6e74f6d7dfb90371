/*
 * Robolectric tests of the account screens against the test server, built on AppTest's helpers.
 * Each test drives a screen by typing and clicking, then compares the alert's message with an app
 * string resource or with the server's text. Some tests also check stored preferences, the request
 * count, the next started activity, or a sign-in.
 */
package com.peltalor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peltalor.activity.ChangePasswordActivity;
import com.peltalor.activity.ForgotPassword;
import com.peltalor.activity.LandingActivity;
import com.peltalor.activity.RegisterActivity;
import com.peltalor.activity.SignInActivity;
import com.peltalor.activity.TermsOfServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3, 4, 5 and 18: forgot password, registration, the landing screen, change password. */
public class AccountTest extends AppTest {

    /**
     * Each step fixes the problem of the one before. Empty input gives emailAddress_blank, a
     * malformed address gives email_valid, and only a well-formed address reaches the server.
     */
    @Test
    public void forgotPasswordRefusesBadEmailsAndAnswersKnownAndUnknownOnes() throws Exception {
        String email = registerUser();
        ForgotPassword screen = start(ForgotPassword.class);
        click(screen, R.id.activity_forgot_password_btn_sign_in);
        assertEquals(screen.getString(R.string.emailAddress_blank), answerAlert());
        type(screen, R.id.forgot_password_input_email, "not-an-email");
        click(screen, R.id.activity_forgot_password_btn_sign_in);
        assertEquals(screen.getString(R.string.email_valid), answerAlert());

        type(screen, R.id.forgot_password_input_email, "nobody@example.com");
        click(screen, R.id.activity_forgot_password_btn_sign_in);
        // An unknown address is refused with the server's own message, and the screen stays open
        // for another try.
        assertEquals("No account is registered with this email address.", answerAlert());
        assertFalse(screen.isFinishing());

        type(screen, R.id.forgot_password_input_email, email);
        click(screen, R.id.activity_forgot_password_btn_sign_in);
        // Success is the only path that closes the screen.
        assertEquals("A new password has been sent to your email address.", answerAlert());
        assertTrue(screen.isFinishing());
    }

    /**
     * Fills every field with valid values but leaves state and terms unset. The nanoTime suffix
     * gives each run a new email, so a registration never hits an address taken by an earlier run.
     */
    private RegisterActivity fillRegistration() throws Exception {
        RegisterActivity screen = start(RegisterActivity.class);
        type(screen, R.id.register_input_first_name, "Meera");
        type(screen, R.id.register_input_last_name, "Joshi");
        type(screen, R.id.register_input_email, "meera." + System.nanoTime() + "@example.com");
        type(screen, R.id.register_input_password, "meera123");
        type(screen, R.id.register_input_mobile_no, "9898989898");
        return screen;
    }

    /**
     * Opens the state picker, waits on its rows, clicks the row at position, and settles so the
     * choice is written back to tv_state.
     */
    private void pickState(RegisterActivity screen, int position) throws Exception {
        click(screen, R.id.tv_state);
        RecyclerView states = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        rows(states, R.id.textView);
        states.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * Each row is one rule in the order the screen checks them: click, expect that rule's message,
     * then type the value that satisfies it so the next click reaches the next rule. For example,
     * the email field first fails as blank, then "meera@" fails email_valid, then a full address
     * passes. The five digits "98989" fail the mobile number, and ten digits pass.
     */
    @Test
    public void registerChecksEachRuleInOrder() throws Exception {
        RegisterActivity screen = start(RegisterActivity.class);
        // Counted before the clicks so the last assertion shows no registration request left while
        // a rule failed.
        int registrations = requests("registration");
        Object[][] steps = {
                {R.id.register_input_first_name, "Meera", R.string.firstName_blank},
                {R.id.register_input_last_name, "Joshi", R.string.lastName_blank},
                {R.id.register_input_email, "meera@", R.string.emailAddress_blank},
                {R.id.register_input_email, "meera@example.com", R.string.email_valid},
                {R.id.register_input_password, "meera123", R.string.password_blank},
                {R.id.register_input_mobile_no, "98989", R.string.mobile_no_blank},
                {R.id.register_input_mobile_no, "9898989898", R.string.Invalid_Number_message},
        };
        for (Object[] step : steps) {
            click(screen, R.id.register_button);
            assertEquals(screen.getString((Integer) step[2]), answerAlert());
            type(screen, (Integer) step[0], (String) step[1]);
        }
        click(screen, R.id.register_button);
        // State and terms are checked after the text fields, state first.
        assertEquals(screen.getString(R.string.state_selection), answerAlert());
        pickState(screen, 2);
        click(screen, R.id.register_button);
        assertEquals(screen.getString(R.string.terms_condition_register), answerAlert());
        assertEquals(registrations, requests("registration"));
    }

    @Test
    public void registersANewAccountStoresItAndOpensTabs() throws Exception {
        RegisterActivity screen = fillRegistration();
        // Position 2 is expected to be Tamil Nadu, stored as state_id "3".
        pickState(screen, 2);
        assertEquals("Tamil Nadu", ((TextView) screen.findViewById(R.id.tv_state)).getText().toString());
        ((CheckBox) screen.findViewById(R.id.register_privacy_policy_checkbox)).setChecked(true);
        click(screen, R.id.register_button);
        until(screen::isFinishing);

        assertEquals(".activity.TabActivity", nextStarted(screen));
        // The stored values show how registration saves the account. The name is first and last
        // name joined by a space, and the mobile number gets a +91 prefix. The picked state's id
        // and name are stored alongside the server's flags and token.
        assertEquals("Meera Joshi", pref("full_name"));
        assertEquals("+919898989898", pref("mobile_no"));
        assertEquals("3", pref("state_id"));
        assertEquals("Tamil Nadu", pref("state_name"));
        assertEquals("1", pref("app_notification"));
        assertFalse(pref("userid").isEmpty() || pref("auth_token").isEmpty());
    }

    @Test
    public void termsOfServiceLinkOpensTheTermsPage() throws Exception {
        RegisterActivity screen = start(RegisterActivity.class);
        CheckBox terms = screen.findViewById(R.id.register_privacy_policy_checkbox);
        // The checkbox text holds a ClickableSpan, and clicking the first one must start
        // TermsOfServiceActivity with the Link and Title extras.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        links[0].onClick(terms);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(TermsOfServiceActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://jobportal.example/terms", page.getStringExtra("Link"));
        assertEquals("Terms of Service", page.getStringExtra("Title"));
    }

    @Test
    public void registeringATakenEmailShowsTheServersRefusal() throws Exception {
        RegisterActivity screen = fillRegistration();
        // The server is expected to already hold this address, written in a different case, and to
        // refuse it. The screen stays open.
        type(screen, R.id.register_input_email, "ASHA@example.com");
        pickState(screen, 0);
        ((CheckBox) screen.findViewById(R.id.register_privacy_policy_checkbox)).setChecked(true);
        click(screen, R.id.register_button);
        assertEquals("This email address is already registered.", answerAlert());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void landingOpensSignInAndRegistrationAndClosesOnSuccess() throws Exception {
        LandingActivity screen = start(LandingActivity.class);
        click(screen, R.id.landing_login_btn);
        // Both buttons start their screen for a result with request code 102.
        ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(102, signIn.requestCode);
        click(screen, R.id.landing_register_btn);
        ShadowActivity.IntentForResult register = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), register.intent.getComponent().getClassName());
        assertEquals(102, register.requestCode);

        // A cancelled result leaves the landing screen open; only RESULT_OK closes it.
        shadowOf(screen).receiveResult(register.intent, Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
        shadowOf(screen).receiveResult(register.intent, Activity.RESULT_OK, new Intent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changePasswordRefusesBlankShortAndWrongPasswordsAndChangesARightOne() throws Exception {
        // registerUser's account is taken here to have the password secret1.
        String email = registerUser();
        ChangePasswordActivity screen = start(ChangePasswordActivity.class);
        click(screen, R.id.changePassword_button);
        assertEquals(screen.getString(R.string.password_blank), answerAlert());
        type(screen, R.id.change_Password_input_old_password, "secret1");
        type(screen, R.id.changePassword_input_password, "new");
        click(screen, R.id.changePassword_button);
        // "new" has 3 characters, below the minimum of 6, so the check fails before any request.
        assertEquals(screen.getString(R.string.error_invalid_password), answerAlert());

        type(screen, R.id.change_Password_input_old_password, "wrong-old");
        type(screen, R.id.changePassword_input_password, "brand-new");
        click(screen, R.id.changePassword_button);
        assertEquals("The old password is not correct.", answerAlert());

        // Only the old password is retyped; the new password field still holds "brand-new" from
        // the step before.
        type(screen, R.id.change_Password_input_old_password, "secret1");
        click(screen, R.id.changePassword_button);
        assertEquals("Your password has been changed.", answerAlert());
        assertTrue(screen.isFinishing());
        // After the change, signing in with the old password fails (0) and with the new one
        // succeeds (1).
        assertEquals(0, login(email, "secret1").getSuccess());
        assertEquals(1, login(email, "brand-new").getSuccess());
    }
}
