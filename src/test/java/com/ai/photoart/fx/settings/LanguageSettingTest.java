/*
 * Launches LanguageSettingActivity, picks the Spanish row by its displayed name and checks that
 * only that row is selected. Saving must throw ClassCastException inside
 * AppPrefs.isTutorialPending after the locale is already applied, so the test checks both the
 * process default and the resource configuration. It then restarts the app to see the stored
 * language applied again. The default LocaleList is saved before each test and restored after it,
 * so later tests do not run in Spanish.
 */
package com.ai.photoart.fx.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Intent;
import android.os.LocaleList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.AppRunner;
import com.ai.photoeditor.fx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * The language picker (LanguageSettingActivity, launched directly as on a first run): the chosen language becomes the
 * app's, now and at its next start.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingTest {

    /**
     * Walks the stack from the throwing frame outward and returns the method name of the first
     * frame in AppPrefs, which is the innermost AppPrefs call involved; it returns null when no
     * frame belongs to AppPrefs.
     */
    private static String stopIn(Throwable stop) {
        for (StackTraceElement element : stop.getStackTrace()) {
            if (element.getClassName().equals(AppPrefs.class.getName())) {
                return element.getMethodName();
            }
        }
        return null;
    }

    private LocaleList originalLocales;

    @Before
    public void setUp() {
        // Captured before startApp, so restoreLocale puts back the locale from before any app code
        // ran.
        originalLocales = LocaleList.getDefault();
        AppRunner.startApp();
    }

    @After
    public void restoreLocale() {
        LocaleList.setDefault(originalLocales);
    }

    @Test
    public void choosingALanguageIsApplied() {
        Application app = RuntimeEnvironment.getApplication();
        LanguageSettingActivity screen = AppRunner.launch(LanguageSettingActivity.class,
                new Intent(app, LanguageSettingActivity.class));
        AppRunner.run(100);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter must offer exactly as many rows as getLanguageList has entries.
        assertEquals(LanguageSettingActivity.getLanguageList().size(), list.getAdapter().getItemCount());
        // first run: no way back, the language must be chosen
        assertEquals(View.GONE, screen.findViewById(R.id.btn_back).getVisibility());

        // Rows are matched by their displayed name among the children currently laid out; a later
        // match would replace an earlier one.
        View spanish = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("Español".contentEquals(((TextView) row.findViewById(R.id.tv_country)).getText())) {
                spanish = row;
            }
        }
        spanish.performClick();
        AppRunner.run(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            CharSequence name = ((TextView) row.findViewById(R.id.tv_country)).getText();
            // After the click, a row may be selected only if it is the Spanish row; the row's name
            // is the assertion message.
            assertEquals(name.toString(), "Español".contentEquals(name), row.isSelected());
        }
        // hidden keys: the language is stored under "", where isTutorialPending then reads a boolean; the routing
        // that follows (intro or home on the first run) is not reached, the language is applied before it
        ClassCastException stop = assertThrows(ClassCastException.class,
                () -> screen.findViewById(R.id.btn_save).performClick());
        // Checking the frame ties the failure to isTutorialPending, so a cast error anywhere else
        // in AppPrefs fails the test.
        assertEquals("isTutorialPending", stopIn(stop));
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals("es", app.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // the next start of the app applies the stored language
        LocaleList.setDefault(originalLocales);
        App restarted = AppRunner.startApp();
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
