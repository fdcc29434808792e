/*
 * Drives the account screens end to end against the stub server: sign-up, mail verification,
 * login, password reset, token refresh at start, push messages and logout. Helpers build on one
 * another: register fills RegisterActivity, followVerificationLink opens the link found in the
 * stub's mail store, and verifiedUser chains both. Most tests then check the activity the screen
 * started, through its next started intent, together with the session or the stub's stored data.
 * Calls that reach the stub are awaited with waitFor or waitNext. Purely local checks, such as
 * empty fields, are read right after the click.
 */
package com.fenrario.invit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenrario.invit.stub.Store;
import com.fenrario.invit.ui.activity.ForgotPasswordActivity;
import com.fenrario.invit.ui.activity.LoginActivity;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.RegisterActivity;
import com.fenrario.invit.ui.activity.SplashScreenActivity;
import com.fenrario.invit.ui.activity.VerificationActivity;
import com.fenrario.invit.ui.activity.WebViewActivity;
import com.fenrario.invit.ui.activity.profile.ProfileEditActivity;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.fcm.FirebaseDataReceiver;
import com.fenrario.invit.utils.fcm.MyFirebaseInstanceIDService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

public class AccountTest extends AppTest {

    /**
     * Built anew on the application context on each call; the tests read it only after the screens
     * have run.
     */
    private static SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** Registers through RegisterActivity's form and answers its dialog. */
    private static void register(String name, String email, String password) {
        // launch takes the activity through setup, so its views exist before typing.
        RegisterActivity register = launch(RegisterActivity.class, intent(RegisterActivity.class));
        type(register, R.id.etName, name);
        type(register, R.id.etEmail, email);
        type(register, R.id.etPassword, password);
        click(register, R.id.btnSignUp);
        // The stub answers asynchronously, so this idles the looper until the app's own
        // DialogCustom is the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogCustom);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // A form that stays open after the dialog's button fails the calling test here.
        assertTrue(register.isFinishing());
    }

    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = launch(LoginActivity.class, intent(LoginActivity.class));
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        // Returns without waiting. Callers wait on a toast, a dialog or the next started activity,
        // whichever that case produces.
        click(login, R.id.btnLogin);
        return login;
    }

    /** Follows the link of the newest verification mail sent to the address. */
    private static void followVerificationLink(String email) throws Exception {
        String link = null;
        // Scans every mail and overwrites link on each match, so the last matching mail in list
        // order wins.
        for (Store.Mail mail : server.store.mails) {
            // The link runs from the first "http" to the end of the body, so the body must end
            // with the link. With no match, link stays null and new URL throws
            // MalformedURLException.
            if (mail.to.equals(email) && mail.subject.startsWith("Verify")) link = mail.body.substring(mail.body.indexOf("http"));
        }
        // Reading the whole response makes the GET complete on the stub. The tests rely on that
        // request to verify the account.
        try (InputStream in = new URL(link).openStream()) {
            in.readAllBytes();
        }
    }

    /**
     * All verified users share the name "Ann Lee" and password "secret1", which the tests assert
     * or log in with.
     */
    private static String verifiedUser() throws Exception {
        String email = newEmail();
        register("Ann Lee", email, "secret1");
        followVerificationLink(email);
        return email;
    }

    private static String dialogMessage(int id) {
        // Throws ClassCastException if the id in the dialog is not a TextView.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void registeredUserLogsInToMain() throws Exception {
        String email = verifiedUser();
        LoginActivity login = logIn(email, "secret1");
        // waitNext waits for the started intent and consumes it, so a later next(login) would not
        // see it again.
        assertEquals(MainActivity.class.getName(), waitNext(login).getComponent().getClassName());
        assertTrue(session().isLoggedIn());
        assertEquals("Ann Lee", session().getProfileName());
        assertEquals(email, session().getProfileEmail());
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsServerError() throws Exception {
        // Validation happens before any request, so the toast is already there once click has
        // idled the looper. An empty email is reported even though the password is filled.
        LoginActivity login = logIn("", "secret1");
        assertEquals(login.getString(R.string.email_required), ShadowToast.getTextOfLatestToast());
        login = logIn("a@mail.example", "");
        assertEquals(login.getString(R.string.password_requred), ShadowToast.getTextOfLatestToast());

        String email = verifiedUser();
        login = logIn(email, "wrong");
        // ProgressDialog is itself an AlertDialog, so without this check the wait could end on the
        // loading dialog instead of the server's error.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        assertEquals("Email or password is wrong", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void registerTermsOpenWebView() {
        RegisterActivity register = launch(RegisterActivity.class, intent(RegisterActivity.class));
        click(register, R.id.btnTermCondition);
        // next only peeks, so the same intent is still available to launch on the following line.
        assertEquals(WebViewActivity.class.getName(), next(register).getComponent().getClassName());
        WebViewActivity web = launch(WebViewActivity.class, next(register));
        assertFalse(web.isFinishing());
    }

    @Test
    public void registerRefusesTakenEmail() throws Exception {
        String email = verifiedUser();
        RegisterActivity register = launch(RegisterActivity.class, intent(RegisterActivity.class));
        type(register, R.id.etName, "Bob");
        type(register, R.id.etEmail, email);
        type(register, R.id.etPassword, "pw");
        click(register, R.id.btnSignUp);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogCustom);
        // The server's refusal is shown in the custom dialog's message view rather than as a
        // toast.
        assertEquals("The email has already been taken", dialogMessage(R.id.tvMessage));
    }

    @Test
    public void forgotPasswordMailsKnownUserAndRefusesUnknown() throws Exception {
        String email = verifiedUser();
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, intent(ForgotPasswordActivity.class));
        type(forgot, R.id.etEmail, email);
        click(forgot, R.id.btnSend);
        // Success is checked on the stub's mail store, by recipient and a subject containing
        // "Reset", not on the screen.
        waitFor(() -> server.store.mails.stream().anyMatch(m -> m.to.equals(email) && m.subject.contains("Reset")));

        type(forgot, R.id.etEmail, "nobody@mail.example");
        click(forgot, R.id.btnSend);
        // The unknown address gets the server's message as a toast, so the wait compares against
        // the toast text.
        waitFor(() -> "We can't find a user with that email address".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void verificationResendThenLinkLeadsToMain() throws Exception {
        String email = newEmail();
        register("Cy", email, "pw1");
        LoginActivity login = logIn(email, "pw1");
        // This account was never verified, so login is expected to lead to VerificationActivity
        // instead of MainActivity.
        Intent toVerify = waitNext(login);
        assertEquals(VerificationActivity.class.getName(), toVerify.getComponent().getClassName());

        VerificationActivity verify = launch(VerificationActivity.class, toVerify);
        // Counted before the click so the wait detects exactly one new mail, the resent
        // verification.
        int mailsBefore = server.store.mails.size();
        click(verify, R.id.btnVerification);
        waitFor(() -> server.store.mails.size() == mailsBefore + 1);
        followVerificationLink(email);
        Robolectric.buildActivity(VerificationActivity.class, toVerify).setup();
        // After the link is followed, a freshly launched verification screen is expected to move
        // on to MainActivity.
        verify = launch(VerificationActivity.class, toVerify);
        assertEquals(MainActivity.class.getName(), waitNext(verify).getComponent().getClassName());
    }

    @Test
    public void verificationLogOutReturnsToLogin() throws Exception {
        String email = newEmail();
        register("Di", email, "pw2");
        Intent toVerify = waitNext(logIn(email, "pw2"));
        VerificationActivity verify = launch(VerificationActivity.class, toVerify);
        click(verify, R.id.btnLogout);
        // The logout button first asks for confirmation; its positive button performs the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertEquals(LoginActivity.class.getName(), next(verify).getComponent().getClassName());
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void startRefreshesTokenOfLoggedInUser() throws Exception {
        String email = verifiedUser();
        waitNext(logIn(email, "secret1"));
        String oldToken = session().getToken();
        SplashScreenActivity splash = launch(SplashScreenActivity.class, intent(SplashScreenActivity.class));
        // Advances the main looper's clock by two seconds, so steps the splash posts with a delay
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), waitNext(splash).getComponent().getClassName());
        // The refreshed token must be one the stub knows and must differ from the token saved at
        // login.
        assertNotNull(server.store.byToken(session().getToken()));
        assertTrue(!oldToken.equals(session().getToken()));
    }

    @Test
    public void pushTokenReachesServerAndDataMessageNotifies() throws Exception {
        String email = verifiedUser();
        waitNext(logIn(email, "secret1"));
        launch(MainActivity.class, intent(MainActivity.class));
        // Creates the service and delivers one start command, with flags 0 and startId 1.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        String token = com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken();
        assertNotNull(token);
        Store.User user = server.store.byEmail(email);
        // The token upload is asynchronous, so this waits until the token appears among the user's
        // push tokens on the stub.
        waitFor(() -> user.pushTokens.containsValue(token));

        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("title", "New follower");
        message.putExtra("message", "Bo follows you");
        message.putExtra("sound", "default");
        // With these extras the notification is expected to open ProfileVisitActivity; the test
        // asserts only that outcome.
        message.putExtra("category_id", "6");
        message.putExtra("user_owner", String.valueOf(user.id));
        message.putExtra("action_id", "0");
        Context app = RuntimeEnvironment.getApplication();
        new FirebaseDataReceiver().onReceive(app, message);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first notification the manager holds.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // getSavedIntent returns the intent wrapped in the notification's PendingIntent, which
        // names the screen it opens.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(ProfileVisitActivity.class.getName(), opens.getComponent().getClassName());
        // A plain message, with no category or sound, notifies and opens the main screen.
        Intent plain = new Intent("com.google.android.c2dm.intent.RECEIVE");
        plain.putExtra("title", "Hello");
        plain.putExtra("message", "Welcome to Invit");
        new FirebaseDataReceiver().onReceive(app, plain);
        // anyMatch is used because the earlier notification is still posted alongside this one.
        assertTrue(shadowOf(manager).getAllNotifications().stream().anyMatch(n ->
                MainActivity.class.getName().equals(shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName())));
    }

    @Test
    public void logOutClearsSessionAndNextStartLandsOnLogin() throws Exception {
        String email = verifiedUser();
        waitNext(logIn(email, "secret1"));
        ProfileEditActivity edit = launch(ProfileEditActivity.class, intent(ProfileEditActivity.class));
        click(edit, R.id.tvLogout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The logout in the profile editor also goes through a confirm dialog.
        confirm.findViewById(R.id.btnPositive).performClick();
        assertEquals(LoginActivity.class.getName(), next(edit).getComponent().getClassName());
        assertFalse(session().isLoggedIn());
        SplashScreenActivity splash = launch(SplashScreenActivity.class, intent(SplashScreenActivity.class));
        // With the session cleared, the splash is expected to route to LoginActivity.
        assertEquals(LoginActivity.class.getName(), waitNext(splash).getComponent().getClassName());
    }
}
