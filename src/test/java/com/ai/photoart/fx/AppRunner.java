/*
 * Static helpers that the Robolectric tests share to drive the app as a device would. startApp
 * builds App and runs its start. startBackend starts BackendServer and records its URL in a system
 * property. loadCatalogue asks for the styles and waits until StyleCache holds face swap ones.
 * After an activity is launched, run and runUntilNextActivity alternate idling the main looper
 * with real sleeps, so that background threads can post their results, while findText, describe
 * and screenshot read the view tree that results. Tests call startBackend once per class, then
 * startApp and loadCatalogue before each test.
 */
package com.ai.photoart.fx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.photoart.fx.ui.photo.basic.BasicStyleLoader;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;

import server.BackendServer;

/**
 * Runs the app's screens in Robolectric as a user's device would: starts an activity, lets its main looper and
 * background work run in real time, and follows the activity it starts next.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /**
     * Creates the app's App as the system does: attaches its base context, then runs its onCreate. onCreate stops
     * in App.isMainProcess, whose activity-service name is hidden (getSystemService("") is null); that one stop is
     * let pass here, so that the jobs behind the start can run. The tests' Application is a plain one
     * (robolectric.properties), since App itself cannot finish its start.
     */
    public static App startApp() {
        App app = new App();
        // App is built directly rather than by Robolectric, so it borrows the test Application's
        // context as its base; onCreate needs this attached first.
        app.attachBaseContext(RuntimeEnvironment.getApplication());
        // startApp runs before every test in one process, and a second initializeApp for the
        // default Firebase app would throw, so it runs only while no app exists.
        if (FirebaseApp.getApps(app).isEmpty()) {
            // what the manifest's FirebaseInitProvider does on a device
            FirebaseApp.initializeApp(app);
        }
        try {
            app.onCreate();
        } catch (NullPointerException e) {
            // Only a NullPointerException whose top frame is isMainProcess is swallowed. One
            // thrown deeper, in a method isMainProcess calls, or anywhere else in onCreate is
            // rethrown, so other start-up failures still fail the test.
            if (!"isMainProcess".equals(e.getStackTrace()[0].getMethodName())) {
                throw e;
            }
        }
        return app;
    }

    /**
     * Starts the backend stand-in and points the app at it, on the same port each time: the app builds its
     * Retrofit client once per run.
     */
    public static String startBackend() throws IOException {
        String url = System.getProperty(BackendServer.BACKEND_URL_PROPERTY);
        // With no URL recorded yet, 0 is passed; afterwards the port is taken from the recorded
        // URL, so a URL on port 51234 restarts the server on 51234 and the client the app already
        // built keeps working.
        String started = BackendServer.start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty(BackendServer.BACKEND_URL_PROPERTY, started);
        return started;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, postCreate, resume and visible before
        // the instance is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Lets the main looper and real time run until the activity starts another one, or the time is up. */
    public static Intent runUntilNextActivity(Activity activity, long timeoutMs) {
        // Polls every 50 ms: each pass drains the main looper, then takes the next started intent
        // if there is one. A timeoutMs of 0 returns null without idling once.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The real sleep lets background threads finish and post back to the main looper; idle
            // alone does not wait for them.
            sleep(50);
        }
        return null;
    }

    /** Loads the catalogue, as the splash does before it opens the home screen, and waits for its face swap styles. */
    public static void loadCatalogue() {
        BasicStyleLoader.getInstance().refreshStyles();
        // Gives up silently after 5 s, so a test that needs the styles fails later, at its own
        // assertion.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && StyleCache.getInstance().getPhotoStyles("face_swap").isEmpty()) {
            run(50);
        }
    }

    /** The shown text view that reads text, under root. */
    public static TextView findText(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree. The search is depth-first in child
        // order and returns the first view whose text matches exactly.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main looper and real time run for the given time. */
    public static void run(long timeMs) {
        long end = System.currentTimeMillis() + timeMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        // A last idle runs work posted during the final sleep, so run(0) still drains the looper
        // once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of the activity's window, in layout order. */
    public static String describe(Activity activity) {
        // For example "MainActivity: [Home] [Face Swap]": the simple class name, then each
        // non-empty text in brackets.
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor view has zero size, so 720 by 1280 pixels is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the test run's working directory, and the result of
        // mkdirs is not checked.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Catching the exception clears the interrupt flag, so it is set again here.
            Thread.currentThread().interrupt();
        }
    }
}
