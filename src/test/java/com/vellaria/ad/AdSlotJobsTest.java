package com.vellaria.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.MainActivity;
import com.ai.photoart.fx.SkuProvider;
import com.ai.photoart.fx.ui.dialog.ExitDialogFragment;
import com.ai.photoart.fx.ui.dialog.RecommendPopUpsDialogFragment;
import com.ai.photoart.fx.ui.dialog.UnlockResDialogFragment;
import com.ai.photoart.fx.ui.photo.basic.BasicStyleLoader;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.manager.AdEventLogger;
import com.vellaria.ad.manager.AdSdkManager;
import com.vellaria.ad.manager.AppOpenAdManager;
import com.vellaria.ad.manager.BidInterstitialAdManager;
import com.vellaria.ad.manager.HighIntersRewardAd;
import com.vellaria.ad.manager.InterstitialAdManager2;
import com.vellaria.ad.manager.InterstitialAdShow;
import com.vellaria.ad.manager.InterstitialCallbackAdapter;
import com.vellaria.ad.manager.LowRewardAdManager;
import com.vellaria.ad.manager.NativeAdHolder;
import com.vellaria.ad.manager.RemoteConfigManager;
import com.vellaria.ad.manager.RewardAdManager;
import com.vellaria.ad.manager.RewardedInterstitialManager;
import com.vellaria.ad.util.AdLoadHelper;
import com.vellaria.ad.util.customuservalue.CustomUserValueStore;
import com.vellaria.ad.util.customuservalue.CustomUserValueUtils;
import com.vellaria.ad.view.NativeView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config.AdResources;
import server.BackendServer;

/**
 * The ad module's jobs as the app joins them: App.initAds configures the slots through AdSdkManager's builder and
 * starts the (stand-in) SDK; the full-screen slots load through their managers; a rewarded ad unlocks the reward
 * dialog; a shown ad's paid event reaches the revenue logging; the exit dialog's native slot loads from the app's
 * layout; the VIP switch. The app's own ad-unit ids are
 * hidden (SkuProvider gives ""), and the
 * managers load nothing without an id, so the slots under test get AdMob's public test unit ids through the same
 * builder calls App.initAds makes for them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlotJobsTest {
    private static final String TEST_APP_OPEN = "ca-app-pub-3940256099942544/9257395921";
    private static final String TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    private static final String TEST_REWARDED = "ca-app-pub-3940256099942544/5224354917";
    private static final String TEST_REWARDED_INTERSTITIAL = "ca-app-pub-3940256099942544/5354046379";
    private static final String TEST_NATIVE = "ca-app-pub-3940256099942544/2247696110";

    private App app;

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void startAppAndAds() throws Exception {
        // native holders are process-wide too: earlier tests' screens made theirs before this App's initAds
        Field holders = NativeAdHolder.class.getDeclaredField("holderCache");
        holders.setAccessible(true);
        ((java.util.Map<?, ?>) holders.get(null)).clear();
        app = AppRunner.startApp();
        Method initAds = App.class.getDeclaredMethod("initAds");
        initAds.setAccessible(true);
        initAds.invoke(app);
        run(300);
    }

    /** Lets real time and the main looper's clock (for its delayed messages) run together. */
    static void run(long ms) {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The ad managers are process-wide singletons: after each test they are dropped, so that the next test gets
     * fresh ones, as a new process of the app would.
     */
    @After
    public void dropTheManagers() throws Exception {
        AdSdkManager.setAdsRemoved(false);
        for (Class<?> type : new Class<?>[]{AppOpenAdManager.class, InterstitialAdManager2.class,
                BidInterstitialAdManager.class, LowRewardAdManager.class, RewardAdManager.class,
                RewardedInterstitialManager.class, HighIntersRewardAd.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void appBuilderChainConfiguresTheSlotsOfTheManagers() {
        // App.initAds (run before each test) started the SDK for a user without VIP, and mapped the native slots
        assertTrue(AdSdkManager.isAdmobInitialized());
        assertFalse(AdSdkManager.isAdsRemoved());
        for (int slot : new int[]{R.string.slot_native_wall, R.string.slot_native_home, R.string.slot_native_language,
                R.string.slot_native_intro, R.string.slot_native_page}) {
            assertNotNull(app.getString(slot), AdSdkManager.getAdUnitId(app.getString(slot)));
        }
        assertEquals(SkuProvider.getBasicSku(app), AdSdkManager.getAdUnitId(app.getString(R.string.slot_native_home)));
        assertEquals("App's 30 s native cache", TimeUnit.SECONDS.toMillis(30),
                NativeAdHolder.getInstance(app.getString(R.string.slot_native_intro), "").getCacheDuration());

        // the same chain as App.initAds, with a unit for each full-screen slot: each slot's manager loads its ad
        AdSdkManager.builderFor(app)
                .setClientKeys(TEST_APP_OPEN, app.getString(R.string.slot_app_open))
                .setAnalyticsKeys(TEST_INTERSTITIAL, app.getString(R.string.slot_low_inters))
                .setBannerKeys(TEST_INTERSTITIAL, app.getString(R.string.slot_high_inters))
                .lowReward(TEST_REWARDED, app.getString(R.string.slot_low_reward))
                .setSplashKeys(TEST_REWARDED, app.getString(R.string.slot_high_reward))
                .setOpenAdKeys(TEST_REWARDED_INTERSTITIAL, app.getString(R.string.slot_reward_inters))
                .setAppOpenKeys(TEST_REWARDED_INTERSTITIAL, app.getString(R.string.slot_high_reward_inters))
                .addAdUnit(TEST_NATIVE, app.getString(R.string.slot_native_home))
                .setSplashCache(30L, TimeUnit.SECONDS)
                .setInterstitialCacheRefresh(1L, TimeUnit.MINUTES, true)
                .setAdsRemoved(false)
                .autoLoad(true)
                .start();
        AppOpenAdManager.getInstance().requestAppOpenAd();
        InterstitialAdManager2.getInstance().requestAd();
        BidInterstitialAdManager.getInstance().requestAd();
        LowRewardAdManager.getInstance().preload();
        RewardAdManager.getInstance().preloadAd();
        RewardedInterstitialManager.getInstance().requestAd();
        HighIntersRewardAd.getInstance().requestAd();
        run(200);
        assertTrue("app open", AppOpenAdManager.getInstance().isAdReady());
        assertTrue("low interstitial", InterstitialAdManager2.getInstance().hasLoadedAd());
        assertTrue("high interstitial", BidInterstitialAdManager.getInstance().isAdReady());
        assertTrue("low reward", LowRewardAdManager.getInstance().isReady());
        assertTrue("high reward", RewardAdManager.getInstance().isAdReady());
        assertTrue("reward interstitial", RewardedInterstitialManager.getInstance().isAdLoaded());
        assertTrue("high reward interstitial", HighIntersRewardAd.getInstance().isAdLoaded());
        assertEquals(TEST_NATIVE, AdSdkManager.getAdUnitId(app.getString(R.string.slot_native_home)));
    }

    /** Records the calls of an ad manager's listener, in order. */
    private static final class Calls extends InterstitialCallbackAdapter {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onInterstitialAdLoaded() {
            calls.add("loaded");
        }

        @Override
        public void onAdClosed() {
            calls.add("closed");
        }

        @Override
        public void onAdClicked() {
            calls.add("clicked");
        }

        @Override
        public void onAdShown() {
            calls.add("shown");
        }

        @Override
        public void onAdFailedToLoad() {
            calls.add("failed");
        }
    }

    @Test
    public void rewardedSlotGrantsTheUnlockOfTheRewardDialog() {
        AdSdkManager.builderFor(app).setSplashKeys(TEST_REWARDED, app.getString(R.string.slot_high_reward));
        FragmentActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdLoadHelper.getInstance().loadAds(activity);
        run(100);
        assertTrue("the splash's preload loads the rewarded slot", RewardAdManager.getInstance().isAdReady());

        boolean[] unlocked = new boolean[1];
        UnlockResDialogFragment dialog = UnlockResDialogFragment.showDialog(activity.getSupportFragmentManager(),
                "Stickers", "12 Stickers", null, () -> unlocked[0] = true);
        // the dialog asks for its ad after 500 ms; the rewarded-interstitial slot has no unit and fails 300 ms later
        run(1200);
        assertFalse(unlocked[0]);
        View watch = dialog.getView().findViewById(R.id.btn_reward);
        assertEquals(View.VISIBLE, watch.getVisibility());

        watch.performClick();
        run(300);
        assertTrue("the stand-in's reward reaches the dialog's caller", unlocked[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void interstitialShownByTheRewardDialogLogsItsRevenue() throws Exception {
        // the logger keeps the preferences of the first App it met; a new process would open this App's
        Field preferences = AdEventLogger.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
        AdSdkManager.builderFor(app).setBannerKeys(TEST_INTERSTITIAL, app.getString(R.string.slot_high_inters));
        BidInterstitialAdManager.getInstance().requestAd();
        run(100);
        FragmentActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UnlockResDialogFragment.showDialog(activity.getSupportFragmentManager(), "Stickers", "12 Stickers", null,
                () -> { });
        // 500 ms on, the dialog shows the loaded high interstitial; the stand-in pays 2,000 micros at its impression
        run(800);
        SharedPreferences logged = app.getSharedPreferences("taichi_share_config", Context.MODE_PRIVATE);
        assertEquals("ad revenue under a cent is held", 0.002f, logged.getFloat("TaichiTroasCache", 0f), 1e-6f);
        assertEquals("and in the ads-and-purchases sum", 0.002f, logged.getFloat("TaichiSubsTroasCache", 0f), 1e-6f);
    }

    @Test
    public void aConfigFetchWithoutUserValueEventsKeepsTheSavedOnesAndLoadsTheirThresholds() {
        // the first event's condition has no details; the second event's ltv threshold is loaded all the same
        String saved = "[{\"eventName\":\"first\",\"conditions\":[{\"eventId\":\"1\"}]},"
                + "{\"eventName\":\"second\",\"conditions\":[{\"eventId\":\"2\","
                + "\"detailList\":[{\"behavior\":\"ltv\",\"data\":{\"OTHER\":0.5}}]}]}]";
        CustomUserValueStore.saveConfig(saved);
        RemoteConfigManager.getInstance().fetchConfig();
        run(100);
        assertEquals("the last good user-value config stays", saved, CustomUserValueStore.getSavedConfig());
        assertEquals(0.5, CustomUserValueUtils.UserValueConfigs.getLtvValue("second", "2"), 1e-9);
    }

    @Test
    public void exitDialogReadsAsWordsAndLoadsItsNativeSlot() {
        // the exit dialog's native view takes its slot, ad layout and auto load from the app's layout
        AdSdkManager.builderFor(app).addAdUnit(TEST_NATIVE, app.getString(R.string.slot_native_wall));
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(app, MainActivity.class));
        run(200);
        main.onBackPressed();
        run(300);
        ExitDialogFragment exit = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExitDialogFragment) {
                exit = (ExitDialogFragment) fragment;
            }
        }
        assertNotNull("no exit dialog", exit);
        View root = exit.getView();
        TextView exitButton = root.findViewById(R.id.btn_exit);
        TextView cancelButton = root.findViewById(R.id.btn_cancel);
        assertEquals("Exit", exitButton.getText().toString());
        assertEquals("Cancel", cancelButton.getText().toString());

        NativeView nativeView = (NativeView) ((ViewGroup) root.findViewById(R.id.ad_container)).getChildAt(0);
        assertEquals("the stand-in's ad is shown in the slot", 1, nativeView.getChildCount());
        TextView headline = nativeView.findViewById(AdResources.Ids.headline);
        assertEquals("Ad", headline.getText().toString());

        cancelButton.performClick();
        run(100);
        assertFalse(exit.isAdded());
        assertFalse(main.isFinishing());
    }

    @Test
    public void cataloguePopUpLoadsItsNativeSlot() {
        // as for the exit dialog, the pop-up's native view takes its slot from the app's layout
        AdSdkManager.builderFor(app).addAdUnit(TEST_NATIVE, app.getString(R.string.slot_native_wall));
        BasicStyleLoader.getInstance().refreshStyles();
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(app, MainActivity.class));
        RecommendPopUpsDialogFragment popUp = null;
        for (int i = 0; i < 100 && popUp == null; i++) {
            run(50);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RecommendPopUpsDialogFragment) {
                    popUp = (RecommendPopUpsDialogFragment) fragment;
                }
            }
        }
        assertNotNull("no pop-up", popUp);
        run(300);
        NativeView nativeView = popUp.getDialog().findViewById(R.id.native_view);
        assertEquals("the stand-in's ad is shown in the slot", 1, nativeView.getChildCount());
        assertEquals("Ad", ((TextView) nativeView.findViewById(AdResources.Ids.headline)).getText().toString());
    }

    @Test
    public void vipSwitchSuppressesEveryFormat() {
        String slot = app.getString(R.string.slot_native_page);
        // App passes the VIP state to the builder's ads-removed switch
        AdSdkManager.builderFor(app).setAdsRemoved(true)
                .setClientKeys(TEST_APP_OPEN, app.getString(R.string.slot_app_open))
                .setAnalyticsKeys(TEST_INTERSTITIAL, app.getString(R.string.slot_low_inters))
                .setSplashKeys(TEST_REWARDED, app.getString(R.string.slot_high_reward))
                .addAdUnit(TEST_NATIVE, slot);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Calls listener = new Calls();
        AppOpenAdManager.getInstance().addListener(listener);
        InterstitialAdManager2.getInstance().addListener(listener);
        NativeAdHolder holder = NativeAdHolder.getInstance(slot, TEST_NATIVE);
        holder.preload(false);
        AdLoadHelper.getInstance().loadAds(activity);
        AppOpenAdManager.getInstance().requestAppOpenAd();
        run(300);
        assertFalse(AppOpenAdManager.getInstance().isAdReady());
        assertFalse(AppOpenAdManager.getInstance().showAd(activity, "splash"));
        assertFalse(InterstitialAdManager2.getInstance().canShow());
        assertFalse(InterstitialAdShow.showInters(activity, "home"));
        assertFalse(InterstitialAdShow.showIntersWithCount(activity, "home"));
        run(300);
        assertEquals("no ad shows for a VIP user", "[]", listener.calls.toString());

        // nothing was loaded meanwhile either
        AdSdkManager.builderFor(app).setAdsRemoved(false);
        assertEquals(null, holder.getNativeAd());
        assertFalse(InterstitialAdManager2.getInstance().hasLoadedAd());
        assertFalse(RewardAdManager.getInstance().isAdReady());
    }
}
