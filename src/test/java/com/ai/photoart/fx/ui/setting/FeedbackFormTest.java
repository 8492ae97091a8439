/*
 * Launches FeedbackActivity directly and submits a description of only spaces. The click must show
 * the describe-issue toast and leave the report layout shown and the submitted layout hidden, so a
 * blank description counts as none.
 */
package com.ai.photoart.fx.ui.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.AppRunner;
import com.ai.photoeditor.fx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The feedback form, launched directly. A described report goes on to AppUtils.hideKeyboard, whose system-service
 * name is hidden (no InputMethodManager), and stops there; the feedback request itself is sent to the backend
 * stand-in in repository.StandInRepositoriesTest.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFormTest {

    @Test
    public void aReportWithoutDescriptionIsRefused() {
        AppRunner.startApp();
        FeedbackActivity activity = AppRunner.launch(FeedbackActivity.class,
                new Intent(App.context(), FeedbackActivity.class));

        ((EditText) activity.findViewById(R.id.et_issue)).setText("   ");
        // The description is three spaces; refusing it shows that blank text is not accepted as a
        // description.
        activity.findViewById(R.id.btn_report).performClick();
        // Runs the click's posted work, including the toast, on the main loop.
        AppRunner.run(100);
        // ShadowToast reports the text of the last toast shown.
        assertEquals(activity.getString(R.string.feedback_describe_issue), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_report).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ly_submitted).getVisibility());
    }
}
