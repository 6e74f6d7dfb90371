/*
 * Drives the sign-in screen through its helpers: a good sign-in must store the account from the
 * server's reply and open the tabs, each blank or malformed field must stop at its own alert
 * without any login request, a wrong password must show the server's refusal, and the two links
 * must open their screens.
 */
package com.peltalor;

import com.peltalor.activity.SignInActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: sign-in, its validation chain, the server's refusal and the two links. */
public class SignInTest extends AppTest {

    @Test
    public void signsInTheSeedUserStoresTheAccountAndOpensTabs() throws Exception {
        SignInActivity screen = start(SignInActivity.class);
        // The padded address still signs in, because ApiServer.userByEmail trims the address and
        // compares it ignoring case; the email stored below is the server's copy.
        type(screen, R.id.signin_input_email, " asha@example.com ");
        type(screen, R.id.signin_input_password, "asha1234");
        click(screen, R.id.activity_sign_in_btn_sign_in);
        until(screen::isFinishing);

        assertEquals(".activity.TabActivity", nextStarted(screen));
        assertEquals("1", pref("userid"));
        assertEquals("Asha Patil", pref("full_name"));
        assertEquals("asha@example.com", pref("email"));
        // Each login issues a new random UUID, so only its length is fixed: 32 hex digits plus 4
        // hyphens is 36.
        assertEquals(36, pref("auth_token").length());
        assertEquals("1", pref("state_id"));
        assertEquals("Maharashtra", pref("state_name"));
        assertEquals("1,2", pref("category_id"));
        assertEquals("8", pref("qualification_id"));
        assertEquals("1", pref("app_notification"));
        assertEquals("1", pref("email_notification"));
    }

    @Test
    public void checksEmailThenFormatThenPasswordInOrder() throws Exception {
        SignInActivity screen = start(SignInActivity.class);
        // Counted before any tap, so the last assertion can prove that none of the three failures
        // sent a login request.
        int logins = requests("login");
        click(screen, R.id.activity_sign_in_btn_sign_in);
        assertEquals(screen.getString(R.string.emailAddress_blank), answerAlert());
        type(screen, R.id.signin_input_email, "asha@example");
        click(screen, R.id.activity_sign_in_btn_sign_in);
        assertEquals(screen.getString(R.string.email_valid), answerAlert());
        type(screen, R.id.signin_input_email, "asha@example.com");
        // Spaces alone count as a blank password, so the blank check does not take the raw text as
        // it is.
        type(screen, R.id.signin_input_password, "   ");
        click(screen, R.id.activity_sign_in_btn_sign_in);
        assertEquals(screen.getString(R.string.password_blank), answerAlert());
        assertEquals(logins, requests("login"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        SignInActivity screen = start(SignInActivity.class);
        type(screen, R.id.signin_input_email, "asha@example.com");
        type(screen, R.id.signin_input_password, "wrong-password");
        click(screen, R.id.activity_sign_in_btn_sign_in);
        // The alert carries the refusal text of ApiServer.login word for word.
        assertEquals("The email address or password is not correct.", answerAlert());
        assertTrue(!screen.isFinishing() && pref("userid") == null);
    }

    @Test
    public void linksOpenForgotPasswordAndRegistration() throws Exception {
        SignInActivity screen = start(SignInActivity.class);
        click(screen, R.id.sign_activity_forgot_password);
        assertEquals(".activity.ForgotPassword", nextStarted(screen));
        click(screen, R.id.tv_sign_in);
        // Registration is started for a result, so it is read from the shadow's for-result record
        // rather than through nextStarted.
        assertEquals(".activity.RegisterActivity", shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getShortClassName());
    }
}
