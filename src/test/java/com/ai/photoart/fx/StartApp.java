/*
 * Runs the app's cold start under Robolectric on a fixed 360x720dp xhdpi screen with native
 * graphics, so screenshots show real pixels. It builds App by hand, starts Firebase if no app
 * exists yet and runs onCreate. It then launches the launcher intent's activity and follows each
 * activity that screen starts, for at most six screens, until MainActivity appears or the chain
 * stops. Each screen is described and captured through AppRunner, and failures are printed instead
 * of thrown, so the final assertion can say where the start stopped.
 */
package com.ai.photoart.fx;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * The app's start, as a user starts it (README: mvn -B test -Dtest=StartApp): the backend stand-in starts, App is
 * created, the launcher's intent opens the splash screen, whose timers and routing run until the home screen. Each
 * screen reached is printed and saved as target/screens/NN-Name.png; where the start stops, the stop is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void startsFromTheLauncherAndReachesTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        App app = new App();
        // App is created outside the framework here, so its base context must be attached before
        // onCreate.
        app.attachBaseContext(context);
        // Initialised only when no FirebaseApp exists yet in this process.
        if (FirebaseApp.getApps(app).isEmpty()) {
            // what the manifest's FirebaseInitProvider does on a device
            FirebaseApp.initializeApp(app);
        }
        try {
            app.onCreate();
        } catch (RuntimeException e) {
            System.out.println("START STOP in App.onCreate: " + e + " at " + e.getStackTrace()[0]);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = null;
        String stop = null;
        Class<? extends Activity> type = SplashActivity.class;
        // Six steps bound the walk; type turns null when a screen starts nothing in time, which
        // also ends the loop.
        for (int step = 1; step <= 6 && type != null; step++) {
            try {
                screen = AppRunner.launch(type, intent);
            } catch (RuntimeException e) {
                stop = type.getSimpleName() + ": " + e + " at " + e.getStackTrace()[0];
                System.out.println("START STOP in " + stop);
                break;
            }
            // Lets the screen's timers and routing run before it is described and captured.
            AppRunner.run(1000);
            System.out.println("SCREEN " + AppRunner.describe(screen));
            // File names are numbered by step, so MainActivity reached at step 2 is saved as
            // "02-MainActivity".
            System.out.println("  saved " + AppRunner.screenshot(screen, String.format("%02d-%s", step,
                    screen.getClass().getSimpleName())));
            if (screen instanceof MainActivity) {
                break;
            }
            // Waits on the current screen for up to 30000 for the next activity it starts; the
            // returned intent is both the next launch intent and the source of the next class.
            intent = AppRunner.runUntilNextActivity(screen, 30000);
            type = intent == null ? null : Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        }
        assertTrue("the start does not reach the home screen" + (stop != null ? "; it stops in " + stop : ""),
                screen instanceof MainActivity);
    }
}
