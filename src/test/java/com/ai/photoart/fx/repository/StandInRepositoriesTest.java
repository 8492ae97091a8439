/*
 * Exercises the app's network-facing singletons against a local BackendServer: UserManager,
 * BasicStyleLoader with StyleCache, FileUploadRepository, PhotoTaskRepository, BillingRepository,
 * ImageTaskRepository and a CreditHistoryRemoteMediator. setUp restarts the server on the port
 * already recorded in the system property, because the app's Retrofit client is built once per
 * run; it then starts the app and FirebaseApp. Asynchronous work is awaited by running the looper
 * through AppRunner.run in 50 ms steps until a state changes or five seconds pass, and Rx calls
 * are awaited with blocking operators. Error paths are driven by making the server fail the next
 * requests to a path, and errorOf unwraps the failure that results.
 */
package com.ai.photoart.fx.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.paging.LoadType;
import androidx.paging.PagingConfig;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;
import androidx.room.Room;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.db.GenerateHistoryDb;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.exception.business.MaybeMissLoginException;
import com.ai.photoart.fx.exception.business.UnauthorizedException;
import com.ai.photoart.fx.exception.network.NetworkHttpException;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.network.RetrofitClient;
import com.ai.photoart.fx.repository.paging.CreditHistoryRemoteMediator;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.task.TaskResultManager;
import com.ai.photoart.fx.ui.photo.basic.BasicStyleLoader;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.users.LoginManager;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import api.model.TaskPollingRequest;
import io.reactivex.Observable;
import server.BackendServer;
import service.CreditApi;

/**
 * The jobs of the network layer, through the app's repositories and managers against the backend stand-in.
 * <p>
 * Hidden values stop parts of them: TaskRepository / TaskResultManager (task polling, the result url, the download
 * loop) and CreditHistoryRepository open the local database, whose hidden name Room refuses; the task states they
 * compare are hidden too. The credit paging runs its mediator on the app's GenerateHistoryDb in memory instead, and
 * the download is that of a file the stand-in serves. The catalogue and image-id caches write under hidden names.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInRepositoriesTest {

    @Before
    public void setUp() throws IOException {
        // a fresh stand-in for each test; the app's Retrofit client is built once per run, so it keeps its port
        String url = System.getProperty(BackendServer.BACKEND_URL_PROPERTY);
        // On the first test the property is unset, so port 0 lets the server choose a port. Later
        // tests read that port back out of the stored URL so the already-built client still
        // reaches the server.
        System.setProperty(BackendServer.BACKEND_URL_PROPERTY,
                BackendServer.start(url == null ? 0 : URI.create(url).getPort()));
        AppRunner.startApp();
        // what the manifest's FirebaseInitProvider does at a device's start, from the app's resources
        if (FirebaseApp.getApps(App.context()).isEmpty()) {
            FirebaseApp.initializeApp(App.context());
        }
    }

    @AfterClass
    public static void stopStandIn() {
        BackendServer.stop();
    }

    @Test
    public void aUserRefreshWithoutTokenSignsInAndTakesTheServersUserWithFreeCreditsButNoVip() {
        // Kept so the wait loop can detect the new UserInfo by identity rather than by content.
        UserInfo before = UserManager.getInstance().getUserInfo();
        UserManager.getInstance().refreshUserInfo();
        long end = System.currentTimeMillis() + 5000;
        // Compares by reference, so the loop ends as soon as the manager holds a different
        // UserInfo instance; if five seconds pass first, the assertion below fails.
        while (UserManager.getInstance().getUserInfo() == before && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
        UserInfo user = UserManager.getInstance().getUserInfo();
        assertTrue(user != before && UserManager.getInstance().isLoggedIn());
        // The new user from the server must carry 30 credits, and the same 30 must be stored as
        // the remaining free generations; VIP type 0 goes with isPremium being false.
        assertEquals(30, user.getCreditNum());
        assertEquals(30, AppPrefs.getRemainingFreeGen(App.context()));
        assertFalse(UserManager.getInstance().isPremium());
        assertEquals(0, AppPrefs.getVipType(App.context()));
    }

    @Test
    public void theCatalogueLoadsTheGlobalConfigAndTheStylesOfEachBusiness() {
        BasicStyleLoader loader = BasicStyleLoader.getInstance();
        loader.refreshStyles();
        // refreshStyles must set the loading flag synchronously, before the looper runs; otherwise
        // the wait loop below would end at once and prove nothing.
        assertTrue(loader.isLoading());
        long end = System.currentTimeMillis() + 5000;
        while (loader.isLoading() && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
        assertFalse(loader.isLoading());

        // each business of the config gets its styles, each by its business; a style with children is a group
        StyleCache cache = StyleCache.getInstance();
        assertFalse(cache.getConfig().getMainConfig().isEmpty());
        for (PhotoStyleBusiness business : cache.getConfig().getMainConfig()) {
            String type = business.getBusinessType();
            // For each type, findBusiness must give back a business equal to the one in the
            // config, and every style listed under that type must carry the same type.
            assertEquals(business, cache.findBusiness(type));
            for (PhotoStyle style : cache.getPhotoStyles(type)) {
                assertEquals(type, style.getBusinessType());
            }
        }
        // The first group of "ai_portrait" must have children, which shows that grouped styles are
        // built from the served catalogue.
        assertFalse(cache.getStyleGroups("ai_portrait").get(0).getChildList().isEmpty());
    }

    @Test
    public void aFailedConfigRequestEndsTheCatalogueLoadingWithNoBusiness() {
        // the request and its two retries fail; nothing is cached, so the config falls back to an empty one
        BackendServer.failNextRequests("config/global", 500, 3);
        BasicStyleLoader loader = BasicStyleLoader.getInstance();
        loader.refreshStyles();
        assertTrue(loader.isLoading());
        long end = System.currentTimeMillis() + 5000;
        while (loader.isLoading() && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
        assertFalse("the catalogue is still loading", loader.isLoading());
        assertTrue(StyleCache.getInstance().getConfig().getMainConfig() == null
                || StyleCache.getInstance().getConfig().getMainConfig().isEmpty());
    }

    @Test
    public void uploadsTheInputsCreatesATaskFromThemAndDownloadsAServedFile() throws Exception {
        // Signs in first so that the upload, credit and task calls are all made as a logged-in
        // user.
        LoginManager.login(false).blockingGet();
        File face = writeJpeg("face.jpg", Color.RED);
        File target = writeJpeg("target.jpg", Color.BLUE);
        String targetUrl = FileUploadRepository.getInstance().uploadSingle(target.getPath(), GenerateMode.FACE)
                .blockingFirst();
        // The returned public URL must point back at the server's base URL and end with the
        // uploaded file's name.
        assertTrue(targetUrl, targetUrl.startsWith(BackendServer.baseUrl()) && targetUrl.endsWith("/target.jpg"));
        // a file uploaded before comes from the cache of public urls, in its place among the new ones
        List<String> urls = FileUploadRepository.getInstance()
                .uploadBatch(Arrays.asList(face.getPath(), target.getPath()), GenerateMode.FACE).blockingFirst();
        assertEquals(2, urls.size());
        assertTrue(urls.get(0), urls.get(0).startsWith(BackendServer.baseUrl()) && urls.get(0).endsWith("/face.jpg"));
        assertEquals(targetUrl, urls.get(1));

        // The credits are read before the swap so that the 10-credit charge is checked as a
        // difference, whatever the starting balance.
        int credits = BillingRepository.getInstance().fetchUserInfo().blockingFirst().getCreditNum();
        TaskPollingRequest task = PhotoTaskRepository.getInstance().swapFace(urls.get(1), urls.get(0)).blockingFirst();
        assertFalse(task.getTaskId().isEmpty());
        assertFalse(task.getUrlPath().isEmpty());
        assertEquals(credits - 10, BillingRepository.getInstance().fetchUserInfo().blockingFirst().getCreditNum());

        // Downloads one of the uploaded inputs back from the server; the assertion requires the
        // saved file to match the local JPEG byte for byte.
        String downloaded = TaskResultManager.downloadResult(urls.get(0), null);
        assertNotNull(downloaded);
        assertArrayEquals(Files.readAllBytes(face.toPath()), Files.readAllBytes(new File(downloaded).toPath()));
    }

    @Test
    public void creditHistoryIsPagedFromTheStandInIntoTheCreditTable() {
        LoginManager.login(false).blockingGet();
        // The swap with empty URLs is made only for its effect on the server's credit history,
        // which the pages below read as a -10 entry and a 30 entry.
        PhotoTaskRepository.getInstance().swapFace("", "").blockingFirst();
        // The in-memory database keeps the app's own database file out of the test. Main-thread
        // queries are allowed because the mediator is driven with blockingGet on the test thread.
        GenerateHistoryDb db = Room.inMemoryDatabaseBuilder(App.context(), GenerateHistoryDb.class)
                .allowMainThreadQueries().build();
        CreditHistoryRemoteMediator mediator = new CreditHistoryRemoteMediator(db, db.getPagingRemoteKeyDao(),
                db.getCreditHistoryDao(), RetrofitClient.getInstance().getRetrofit().create(CreditApi.class), 1);
        // One empty PagingState with a page size of 20 is reused for every load, so only the
        // LoadType changes between the calls below.
        PagingState<Integer, com.ai.photoart.fx.db.entity.CreditHistory> state =
                new PagingState<>(Collections.emptyList(), null, new PagingConfig(20), 0);

        RemoteMediator.MediatorResult first = mediator.loadSingle(LoadType.REFRESH, state).blockingGet();
        // The first refresh is not the end of the data; the first append reaches the end, and a
        // further append still reports the end without adding rows.
        assertFalse(((RemoteMediator.MediatorResult.Success) first).endOfPaginationReached());
        assertEquals(Collections.singletonList("-10.0"), credits(db));
        RemoteMediator.MediatorResult second = mediator.loadSingle(LoadType.APPEND, state).blockingGet();
        assertTrue(((RemoteMediator.MediatorResult.Success) second).endOfPaginationReached());
        // With ORDER BY id DESC, the -10 charge sorts before the 30 grant even though the grant
        // arrived on the later page.
        assertEquals(Arrays.asList("-10.0", "30.0"), credits(db));
        RemoteMediator.MediatorResult third = mediator.loadSingle(LoadType.APPEND, state).blockingGet();
        assertTrue(((RemoteMediator.MediatorResult.Success) third).endOfPaginationReached());
        // a refresh replaces the table
        mediator.loadSingle(LoadType.REFRESH, state).blockingGet();
        assertEquals(Collections.singletonList("-10.0"), credits(db));
        db.close();
    }

    @Test
    public void serverErrorsAreRetriedWhenTheyMayPassAndMappedToTheAppsErrors() {
        // One 500 is retried and the retry succeeds, so a token is still returned.
        BackendServer.failNextRequests("user/auth", 500, 1);
        assertNotNull(BillingRepository.getInstance().fetchPurchaseState().blockingFirst().getToken());

        BackendServer.failNextRequests("user/auth", 500, 3);
        // Three 500s use up the request and its two retries. The error surfaces as an
        // ErrorCodeBusinessException with UNKNOWN, and its cause carries the HTTP 500.
        Throwable serverFailure = errorOf(BillingRepository.getInstance().fetchPurchaseState());
        assertEquals(ErrorCode.UNKNOWN, ((ErrorCodeBusinessException) serverFailure).getErrorCode());
        assertEquals(500, ((NetworkHttpException) serverFailure.getCause()).getHttpCode());

        // a refused request would fail again: it is not repeated (the stand-in would answer the second one)
        BackendServer.failNextRequests("user/auth", 400, 1);
        Throwable refused = errorOf(BillingRepository.getInstance().fetchPurchaseState());
        assertEquals(400, ((NetworkHttpException) refused.getCause()).getHttpCode());

        // an error code in the answer names the app's error
        LoginManager.login(false).blockingGet();
        // For an unknown task id the server answers with an error code in its body, and the app
        // maps that code to TASK_NOT_FOUND.
        Throwable notFound = errorOf(ImageTaskRepository.getInstance().queryDetectResult("image", "no-such-task"));
        assertEquals(ErrorCode.TASK_NOT_FOUND, ((ErrorCodeBusinessException) notFound).getErrorCode());
    }

    @Test
    public void aRefusedSignInIsRenewedAndTheCallRepeated() {
        // nobody is signed in at the stand-in: the call is refused, the app signs in and sends it again
        assertEquals("received", BillingRepository.getInstance()
                .submitFeedback("others", "text", "", null, null).blockingFirst().getMessage());
        // After the refused call was repeated, getStoredText must hold a non-empty value; it is
        // kept to compare after the last call.
        String token = AppPrefs.getStoredText(App.context());
        assertFalse(token.isEmpty());

        // a call made without sign-in renewal passes the refusal on
        BackendServer.failNextRequests("user/info", 401, 1);
        // A 401 on fetchUserInfo arrives as UnauthorizedException, with no sign-in and no repeat
        // of the call.
        assertTrue(errorOf(BillingRepository.getInstance().fetchUserInfo()) instanceof UnauthorizedException);

        // a refusal that may come from a lost sign-in signs in anew and still passes the error on
        AppPrefs.saveToken(App.context(), "");
        BackendServer.failNextRequests("feedback", 403, 1);
        assertTrue(errorOf(BillingRepository.getInstance().submitFeedback("others", "text", "", null, null))
                instanceof MaybeMissLoginException);
        assertEquals(token, AppPrefs.getStoredText(App.context()));
    }

    /**
     * Blocks on the call and returns its failure. Only RuntimeException is caught, so a call that
     * emits normally reaches the AssertionError instead.
     */
    private static Throwable errorOf(Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (RuntimeException e) {
            // blocking calls wrap the checked exceptions of the stream in a plain RuntimeException
            return e.getClass() == RuntimeException.class && e.getCause() != null ? e.getCause() : e;
        }
        // Reached only when blockingFirst returned a value, which fails the calling test.
        throw new AssertionError("the call did not fail");
    }

    /**
     * Reads the credit column as floats, newest id first, so a stored -10 becomes "-10.0"; the
     * paging test compares these strings with list equality.
     */
    private static List<String> credits(GenerateHistoryDb db) {
        List<String> credits = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT credit FROM CreditHistory ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                credits.add(String.valueOf(cursor.getFloat(0)));
            }
        }
        return credits;
    }

    private static File writeJpeg(String name, int color) throws IOException {
        // A 64x64 bitmap filled with one colour is compressed as JPEG at quality 90 into the app's
        // cache directory. The file name decides the URL ending that the upload test checks.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(App.context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
