/*
 * Checks the credits view model in three steps. A new quote is published as -1 followed by the
 * server's number. Asking again with the same arguments publishes the memoised number with no -1
 * before it. A failing credits endpoint publishes -1 and then DEFAULT_CREDITS. The backend is
 * started once for the class and stopped after it, and the app is restarted before each test.
 */
package com.ai.photoart.fx.ui.task.viewmodel;

import static org.junit.Assert.assertEquals;

import com.ai.photoart.fx.AppRunner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TaskCreditsViewModelTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void setUp() {
        AppRunner.startApp();
    }

    /**
     * Drives the app in 50 ms steps until the observer has collected size values or five seconds
     * pass. It never fails by itself, so a timeout shows up as a shorter list in the assertEquals
     * that follows.
     */
    private static void runUntil(List<Integer> values, int size) {
        long end = System.currentTimeMillis() + 5000;
        while (values.size() < size && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
    }

    @Test
    public void quotesTheServersCreditsAndFallsBackOnErrors() {
        TaskCreditsViewModel viewModel = new TaskCreditsViewModel();
        List<Integer> values = new ArrayList<>();
        viewModel.getCredits().observeForever(values::add);

        viewModel.loadCredits("photo_to_video", null, "720p", 5);
        runUntil(values, 2);
        assertEquals(Arrays.asList(-1, 30), values);

        // asked again: answered from the memo without loading
        viewModel.loadCredits("photo_to_video", null, "720p", 5);
        // A memoised answer needs no network, so one fixed 100 ms run is enough. A plain third
        // value of 30, with no -1 before it, shows that no load began.
        AppRunner.run(100);
        assertEquals(Arrays.asList(-1, 30, 30), values);

        // the server fails: the default cost is shown
        BackendServer.failNextRequests("photo/credits", 500, 10);
        // A business not asked before, so the memo cannot answer and a real load, with its -1, has
        // to start.
        viewModel.loadCredits("ai_couple", null, "720p", 5);
        runUntil(values, 5);
        assertEquals(Arrays.asList(-1, 30, 30, -1, TaskCreditsViewModel.DEFAULT_CREDITS), values);
    }
}
