package com.quametix.common.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.Toast;

import com.ai.photoeditor.fx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastUtilsTest {

    @Test
    public void showsTheAppsStringResource() {
        Application app = RuntimeEnvironment.getApplication();
        ToastUtils.showRes(app, R.string.app_name);
        assertEquals("Photo Art", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
