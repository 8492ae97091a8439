package bus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.AttributeSet;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.AppRunner;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.manager.AdSdkManager;
import com.vellaria.ad.manager.AppOpenAdManager;
import com.vellaria.ad.manager.InterstitialAdManager2;
import com.vellaria.ad.view.NativeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The ad module's posters and listeners meet on the app's one bus, whichever of its names they use: AdSdkManager
 * posts the AdMob init Token with RxBus.getInstance().post; InterstitialAdManager2 listens with toObservable,
 * AppOpenAdManager with ofType and NativeAdHolder with observe, each replaying the request it deferred; the native
 * holder's AdSlotEvent, posted on getInstance, reaches NativeView, which listens on RxBus.getDefault() and renders.
 * The ad-unit ids are given to the ad module's builder here (the app's own come from SkuProvider and are hidden).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneBusTest {

    @Test
    public void theAdmobInitPostReachesTheAdListenersOfEveryBusName() {
        App app = AppRunner.startApp();
        AdSdkManager.Builder builder = AdSdkManager.builderFor(app)
                .setAnalyticsKeys("unit-low-inters", "low_inters")
                .setClientKeys("unit-app-open", "app_open")
                .addAdUnit("unit-native-bus", "native_bus");

        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.slotId, "native_bus")
                .addAttribute(R.attr.layoutId, "@layout/ad_admob_wall_small")
                .build();
        NativeView nativeView = new NativeView(app, attrs);
        AtomicBoolean nativeShown = new AtomicBoolean();
        nativeView.setCallback(() -> nativeShown.set(true));

        // asked for before the SDK is ready: each manager keeps its request for the init Token
        InterstitialAdManager2.getInstance().requestAd();
        AppOpenAdManager.getInstance().requestAppOpenAd();
        nativeView.requestAdWithForce(true);

        builder.start();
        AppRunner.run(500);
        // the holder posts its slot events 100 ms later on the main looper
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(AdSdkManager.isAdmobInitialized());
        assertTrue("toObservable listener", InterstitialAdManager2.getInstance().hasLoadedAd());
        assertTrue("ofType listener", AppOpenAdManager.getInstance().isAdReady());
        assertTrue("observe listener, then the getDefault listener", nativeShown.get());
    }
}
