package com.vellaria.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.SkuProvider;
import com.ai.photoart.fx.ui.dialog.UnlockResDialogFragment;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.manager.AdSdkManager;
import com.vellaria.ad.manager.AppOpenAdManager;
import com.vellaria.ad.manager.BidInterstitialAdManager;
import com.vellaria.ad.manager.HighIntersRewardAd;
import com.vellaria.ad.manager.InterstitialAdManager2;
import com.vellaria.ad.manager.InterstitialAdShow;
import com.vellaria.ad.manager.InterstitialCallbackAdapter;
import com.vellaria.ad.manager.LowRewardAdManager;
import com.vellaria.ad.manager.NativeAdHolder;
import com.vellaria.ad.manager.RewardAdManager;
import com.vellaria.ad.manager.RewardedInterstitialManager;
import com.vellaria.ad.util.AdLoadHelper;
import com.vellaria.ad.view.NativeView;

import org.junit.After;
import org.junit.Before;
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

/**
 * The ad module's jobs as the app joins them: App.initAds configures the slots through AdSdkManager's builder and
 * starts the (stand-in) SDK; the full-screen, rewarded and native slots load and show through their managers; the
 * interstitial interval; the VIP switch. The app's own ad-unit ids are hidden (SkuProvider gives ""), and the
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

    @Before
    public void startAppAndAds() throws Exception {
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
        AdSdkManager.setAdsEnabled(false);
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
        assertFalse(AdSdkManager.isAdsEnabled());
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
                .setAdsEnabled(false)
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
    public void appOpenSlotLoadsShowsAndLoadsTheNextOne() {
        AdSdkManager.builderFor(app).setClientKeys(TEST_APP_OPEN, app.getString(R.string.slot_app_open));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Calls listener = new Calls();
        AppOpenAdManager manager = AppOpenAdManager.getInstance();
        manager.addListener(listener);
        manager.requestAppOpenAd();
        run(100);
        assertTrue(manager.isAdReady());
        assertEquals("[loaded]", listener.calls.toString());

        assertTrue(manager.showAd(activity, "splash"));
        run(400);
        // the manager reports the show and then the dismissal (as onAdClosed / onAdClicked, as its callers read)
        assertEquals("[loaded, closed, clicked, loaded]", listener.calls.toString());
        assertTrue("App's autoLoad(true) loads the next app-open ad after the dismissal", manager.isAdReady());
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
    public void nativeSlotLoadsIntoItsView() {
        String slot = app.getString(R.string.slot_native_home);
        AdSdkManager.builderFor(app).addAdUnit(TEST_NATIVE, slot);
        // the splash's preload of the home slot
        NativeAdHolder holder = NativeAdHolder.getInstance(slot, TEST_NATIVE);
        holder.preload(false);
        run(100);
        assertTrue(holder.hasValidAd());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NativeView view = new NativeView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.slotId, slot)
                .addAttribute(R.attr.layoutId, "@layout/ad_admob_wall_small")
                .build());
        boolean[] shown = new boolean[1];
        view.setCallback(() -> shown[0] = true);
        activity.setContentView(view);
        view.requestAd();
        run(300);
        assertTrue(shown[0]);
        assertEquals(1, view.getChildCount());
        TextView headline = view.findViewById(AdResources.Ids.headline);
        assertEquals("Ad", headline.getText().toString());
    }

    @Test
    public void interstitialIntervalBlocksShowsUntilItRunsOut() {
        // App's builder calls for the low interstitial, with a 1 s interval in place of App's 1 min
        AdSdkManager.builderFor(app).setAnalyticsKeys(TEST_INTERSTITIAL, app.getString(R.string.slot_low_inters))
                .setInterstitialCacheRefresh(1L, TimeUnit.SECONDS, true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InterstitialAdManager2 manager = InterstitialAdManager2.getInstance();
        Calls listener = new Calls();
        manager.addListener(listener);
        InterstitialAdShow.preloadLowInters();
        run(100);
        assertTrue(manager.canShow());
        assertTrue(InterstitialAdShow.showIntersWithCount(activity, "home"));
        run(400);
        assertTrue("the next ad is loaded after the dismissal", manager.hasLoadedAd());
        assertFalse("a show starts the interval", manager.canShow());
        run(1100);
        assertTrue("the interval runs out", manager.canShow());

        // the splash blocks interstitials after the launch, for the interval
        manager.blockShowFor(-1000);
        assertFalse(manager.canShow());
        run(1100);
        assertTrue(manager.canShow());
        assertTrue(InterstitialAdShow.showIntersWithCount(activity, "home"));
        run(400);
        assertEquals("[loaded, closed, clicked, loaded, closed, clicked, loaded]", listener.calls.toString());
    }

    @Test
    public void vipSwitchSuppressesEveryFormat() {
        String slot = app.getString(R.string.slot_native_page);
        // App passes the VIP state to the builder's ads-removed switch
        AdSdkManager.builderFor(app).setAdsEnabled(true)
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
        AdSdkManager.builderFor(app).setAdsEnabled(false);
        assertEquals(null, holder.getNativeAd());
        assertFalse(InterstitialAdManager2.getInstance().hasLoadedAd());
        assertFalse(RewardAdManager.getInstance().isAdReady());
    }
}
