package com.fenrario.invit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenrario.invit.stub.StubServer;
import com.fenrario.invit.utils.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Base of the screen tests: one stub API server for the run, and helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static int users;

    @BeforeClass
    public static void startServer() throws Exception {
        // Test classes of another configuration run in another sandbox, with a server of their own.
        if (server == null) server = StubServer.start(0);
        System.setProperty("invit.api.url", server.url());
    }

    /** The user's "allow" on the permission prompts that the app shows. */
    @Before
    public void allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * ButterKnife's click debouncer stays off until a posted runnable runs; a test that ended before
     * its looper ran it would leave every later click dead.
     */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Idles the main looper until the condition holds (the stub has answered), or fails. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one started, or null. */
    protected static Intent next(Activity a) {
        return shadowOf(a).peekNextStartedActivity();
    }

    protected static Intent waitNext(Activity a) {
        waitFor(() -> next(a) != null);
        return shadowOf(a).getNextStartedActivity();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static final OkHttpClient HTTP = new OkHttpClient();
    protected static String lastEmail, lastToken;

    /** Makes a verified user through the stub's API and answers {id}; the token is left in lastToken. */
    protected static String[] login(String name) {
        String email = newEmail();
        send(new Request.Builder().url(server.url() + "register").post(new FormBody.Builder().add("name", name)
                .add("username", name.toLowerCase(Locale.ROOT) + System.nanoTime()).add("email", email).add("password", "secret1")
                .add("phone", "0812").add("address", "Jakarta").add("gender", "female").build()).build());
        String body = server.store.mails.get(server.store.mails.size() - 1).body;
        send(new Request.Builder().url(body.substring(body.indexOf("http"))).build());
        JsonObject login = send(new Request.Builder().url(server.url() + "login").post(new FormBody.Builder()
                .add("email", email).add("password", "secret1").add("fcm_token", "").add("device", "").build()).build());
        lastEmail = email;
        lastToken = login.get("token").getAsString();
        return new String[]{login.getAsJsonObject("user").get("id").getAsString()};
    }

    /** A new verified user, signed in on the device as LoginActivity does; answers his id. */
    protected static int signIn(String name) {
        int id = Integer.parseInt(login(name)[0]);
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setIsLogin(true);
        session.setToken(lastToken);
        session.setProfileId(String.valueOf(id));
        session.setProfileName(name);
        session.setProfileEmail(lastEmail);
        session.setProfileImage(server.store.user(id).image);
        session.setIsVerified(true);
        return id;
    }

    /** The signed-in user's token. */
    protected static String token() {
        return new SessionManager(RuntimeEnvironment.getApplication()).getToken();
    }

    /** Sends a request to the stub and answers its JSON; an error answer fails the test. */
    protected static JsonObject send(Request request) {
        try (Response response = HTTP.newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) throw new AssertionError(request.url() + ": " + body);
            return new JsonParser().parse(body).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the place picker that the intent starts, at a last known location that the device's
     * geocoder (InvitationTest.PlacesGeocoder) knows, and answers the picker's result.
     */
    protected static Intent pickPlaceAtCentre(Intent pick) {
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.1754);
        here.setLongitude(106.8272);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        com.fenrario.invit.ui.activity.PlacePickerActivity picker = launch(com.fenrario.invit.ui.activity.PlacePickerActivity.class, pick);
        TextView start = picker.findViewById(R.id.tvStart);
        waitFor(() -> start.getText().toString().contains("Medan Merdeka"));
        click(picker, R.id.locationMarkerText);
        return shadowOf(picker).getResultIntent();
    }

    /** A unique email for a new account. */
    protected static String newEmail() {
        return "user" + (++users) + "-" + System.nanoTime() + "@mail.example";
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }
}
