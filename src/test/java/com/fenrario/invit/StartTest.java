/*
 * Robolectric tests of app start: each test launches SplashScreenActivity, runs the main looper
 * forward by 2 seconds of simulated time and checks that LoginActivity is the next activity
 * started. The second test first makes camera and storage permissions denied.
 */
package com.fenrario.invit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.fenrario.invit.ui.activity.LoginActivity;
import com.fenrario.invit.ui.activity.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void newUserLandsOnLogin() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class, intent(SplashScreenActivity.class));
        // A first open shows the splash screen for 2 s before it goes on.
        shadowOf(Looper.getMainLooper()).idle();
        // idle() runs only tasks that are already due, so no activity has started yet; a splash
        // that moved on at once would fail here.
        assertNull(next(splash));
        // Moving the looper clock forward 2 s runs the tasks that were posted with that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), waitNext(splash).getComponent().getClassName());
    }

    @Test
    public void startGoesOnAfterPermissionsWereDeniedBefore() {
        Application app = RuntimeEnvironment.getApplication();
        // Denied permissions with the rationale flag set look like a user who refused them on an
        // earlier start; the test checks that this does not keep the splash from going on to
        // login.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        SplashScreenActivity splash = launch(SplashScreenActivity.class, intent(SplashScreenActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), waitNext(splash).getComponent().getClassName());
    }
}
