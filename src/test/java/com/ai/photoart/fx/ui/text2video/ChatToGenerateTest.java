/*
 * Runs chat-to-generate from the home screen's Discover prompt against the backend server. Before
 * each test the backend and app are started and a fresh session is signed in. A recommend carrying
 * a prompt is routed to the image tab, whose generate button is pressed until the user's 30
 * credits are gone. Tasks are counted by asking the backend through the app's own task API, and
 * the press that cannot be paid must open the billing credits screen instead of making a task. A
 * second test restores a prompt assistant from saved state and expects it to be gone.
 */
package com.ai.photoart.fx.ui.text2video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.MainActivity;
import com.ai.photoart.fx.StyleClickHandler;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.network.RetrofitClient;
import com.ai.photoart.fx.ui.billing.BillingCreditsActivity;
import com.ai.photoart.fx.ui.dialog.PromptAssistantDialogFragment;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import api.TaskApi;
import api.model.CategoryRequest;
import api.model.TaskDetail;
import business.BusinessType;
import server.BackendServer;

/**
 * Chat-to-generate from the Discover prompt of the home screen, with the user the backend stand-in signs in (30
 * credits, not VIP). A task made is read from the stand-in: the app cannot store it on the device (the database name
 * is hidden). The chat screen itself closes at once when opened as its callers open it: its two intent keys are
 * hidden (""), so the model overwrites the category.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatToGenerateTest {

    /**
     * Runs once after all tests, while the backend itself is started before every test in signIn.
     */
    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void signIn() throws Exception {
        AppRunner.startBackend();
        AppRunner.startApp();
        // a new session (the user manager outlives a test), then the sign-in as the splash screen starts it
        UserManager.getInstance().setUserInfo(null);
        // The current UserInfo object is kept so the loop below can see refreshUserInfo replace
        // it. The loop compares by identity, so any new object ends the wait.
        UserInfo before = UserManager.getInstance().getUserInfo();
        UserManager.getInstance().refreshUserInfo();
        long end = System.currentTimeMillis() + 5000;
        // Ends when the user object is replaced or after five seconds. On a timeout, the credit
        // assertion below reports the failure.
        while (UserManager.getInstance().getUserInfo() == before && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
        assertEquals(30, UserManager.getInstance().getUserInfo().getCreditNum());
    }

    @Test
    public void discoverPromptMakesItsTaskWhenTheUserCanPayTheQuoteElseOpensTheCreditsPage() {
        MainActivity main = AppRunner.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRunner.run(200);
        // a recommend with a prompt hands the prompt to the image tab's Discover page
        PhotoStyleRecommend recommend = new Gson().fromJson(
                "{\"op_type\":\"push\",\"category_id\":24,\"prompt\":\"a cat in the snow\"}", PhotoStyleRecommend.class);
        StyleClickHandler.onStyleItemClick(main, main.getSupportFragmentManager(), recommend, TabCategory.HOME);
        AppRunner.run(200);
        // requireView throws if the image tab has no view yet, which is why the 200 ms run comes
        // first.
        View generate = main.getSupportFragmentManager().findFragmentByTag(TabCategory.IMAGE.getKey())
                .requireView().findViewById(R.id.btn_generate);

        // each prompt is quoted 10 credits: three of them take the user's 30, each making its task
        for (int i = 1; i <= 3; i++) {
            // Clearing before each press makes getNextStartedActivity report only what this press
            // started.
            shadowOf(main).clearNextStartedActivities();
            generate.performClick();
            // Waits until the backend lists i tasks. Requiring exactly i also catches a press that
            // made more than one.
            assertEquals(i, waitForServerTasks(i).size());
            // Only the first two presses are checked for starting no screen; the third, which
            // spends the last credits, is not checked.
            if (i < 3) {
                assertNull(shadowOf(main).getNextStartedActivity());
            }
        }
        // The local credit count can lag behind task creation, so it is polled until it reaches 0.
        waitForCredits(0);

        shadowOf(main).clearNextStartedActivities();
        generate.performClick();
        Intent next = AppRunner.runUntilNextActivity(main, 3000);
        assertNotNull(next);
        assertEquals(BillingCreditsActivity.class.getName(), next.getComponent().getClassName());
        // An extra 300 ms lets a late task appear. The count staying at 3 proves the unpaid press
        // made none.
        AppRunner.run(300);
        assertEquals(3, serverTasks().size());
    }

    /**
     * The prompt assistant, restored by the system with its host (its business and answer are not kept), closes
     * instead of failing. It is shown on a host not yet started: its view asks for the input-method service, whose
     * name is hidden.
     */
    @Test
    public void restoredPromptAssistantClosesWithoutFailing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The host is only created, never started, before the dialog is shown and its state is
        // saved.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class, intent).create();
        PromptAssistantDialogFragment.showPromptAssistant(host.get().getSupportFragmentManager(),
                BusinessType.TEXT_TO_IMAGE, 600, "a cat in the snow", prompt -> { });
        AppRunner.run(50);
        Bundle state = new Bundle();
        host.saveInstanceState(state);

        // setup(state) runs the whole lifecycle from the saved bundle, which re-creates the
        // fragments saved with the host.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, intent).setup(state).get();
        AppRunner.run(200);
        // Any PromptAssistantDialogFragment still present means it did not close itself.
        for (Fragment fragment : restored.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof PromptAssistantDialogFragment);
        }
    }

    /** The tasks the backend holds for the user, as the app's task API lists them. */
    private static List<TaskDetail> serverTasks() {
        // The call blocks on the test thread through blockingFirst. A page of 20 is more than the
        // three tasks these tests make.
        List<TaskDetail> tasks = RetrofitClient.getInstance().getRetrofit().create(TaskApi.class)
                .getTaskList(new CategoryRequest(Collections.emptyList(), 20, null)).blockingFirst().getData()
                .getList();
        // A null list is turned into an empty one so callers can call size().
        return tasks != null ? tasks : Collections.emptyList();
    }

    /**
     * Polls the backend every 100 ms for up to five seconds. It returns the last list whatever its
     * size and leaves the check to the caller.
     */
    private static List<TaskDetail> waitForServerTasks(int count) {
        long end = System.currentTimeMillis() + 5000;
        List<TaskDetail> tasks = serverTasks();
        while (tasks.size() < count && System.currentTimeMillis() < end) {
            AppRunner.run(100);
            tasks = serverTasks();
        }
        return tasks;
    }

    /**
     * Polls the user's credit count every 50 ms for up to three seconds, then asserts, so a
     * timeout fails here with the actual count.
     */
    private static void waitForCredits(int expected) {
        long end = System.currentTimeMillis() + 3000;
        while (UserManager.getInstance().getUserInfo().getCreditNum() != expected
                && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
        assertEquals(expected, UserManager.getInstance().getUserInfo().getCreditNum());
    }
}
