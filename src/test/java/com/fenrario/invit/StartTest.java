package com.fenrario.invit;

import static org.junit.Assert.assertEquals;

import com.fenrario.invit.ui.activity.LoginActivity;
import com.fenrario.invit.ui.activity.SplashScreenActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void newUserLandsOnLogin() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class, intent(SplashScreenActivity.class));
        assertEquals(LoginActivity.class.getName(), waitNext(splash).getComponent().getClassName());
    }
}
