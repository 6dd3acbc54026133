/*
 * Follows the real launcher intent. The test builds the activity the launcher names, advances time
 * so it hands off to InitActivity, then reads the screen Init opens. A fresh start goes to the
 * guide, and once setFirstLaunchDone is stored with no login, it goes to login.
 */
package com.veldedor.ailinli;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.view.GuideActivity;
import com.veldedor.ailinli.index.view.InitActivity;
import com.veldedor.ailinli.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher intent through Splash (no ad) and Init to Guide or Login. */
public class StartTest extends AppTest {

    private Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The splash class is loaded by name from the launcher intent, so the test follows
        // whatever launch activity is declared.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splash = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(splash, launcher).setup().get();
        // Two seconds are idled for the splash and one for Init before each hand-off is read.
        idle(2000);
        Activity init = next(activity);
        assertEquals(InitActivity.class, init.getClass());
        idle(1000);
        return next(init);
    }

    @Test
    public void firstStartShowsTheGuide() throws Exception {
        assertEquals(GuideActivity.class, launch().getClass());
    }

    @Test
    public void laterStartWithoutLoginShowsLogin() throws Exception {
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirstLaunchDone();
        assertEquals(LoginActivity.class, launch().getClass());
    }
}
