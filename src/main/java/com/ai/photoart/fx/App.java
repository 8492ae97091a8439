package com.ai.photoart.fx;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.common.utils.ConversionUtils;
import com.ai.photoart.fx.common.utils.CrashReporter;
import com.ai.photoart.fx.common.utils.DeepLinkManager;
import com.ai.photoart.fx.common.utils.ThreadUtils;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoeditor.fx.R;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;
import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.google.gson.Gson;
import com.kongzue.dialogx.DialogX;
import com.vellaria.ad.manager.AdSdkManager;
import com.quametix.common.utils.DeviceUtils;
import com.vellaria.ad.util.AdLog;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import app.AppContext;

public class App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    private static App instance;

    private static Context appContext;
    private Activity currentActivity;

    private static HttpProxyCacheServer proxyCache;

    public static Context context() {
        return appContext;
    }

    public static HttpProxyCacheServer getProxyCache() {
        if (proxyCache == null) {
            proxyCache = new HttpProxyCacheServer.Builder(appContext)
                    .build();
        }

        return proxyCache;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        appContext = base;

        Locale defaultLocale = Locale.getDefault();
        AppContext.setName(StringDecoder.decode("", ""));

        String storedRegion = AppPrefs.InviteCodePrefs.getInviteCode(base);
        if (TextUtils.isEmpty(storedRegion)) {
            storedRegion = DeviceUtils.getCountryCode(base);
        }

        AppContext.setCountry(TextUtils.isEmpty(storedRegion) ? defaultLocale.getCountry() : storedRegion);
        AppContext.setLanguage(defaultLocale.getLanguage());
        AppContext.setVersionName(AppUtils.getVersionName(base));
        AppContext.setInstaller(AppUtils.getInstallerPackage(base));
        AppContext.setTimeZone(AppUtils.formatUtcOffset(TimeZone.getDefault()));
        Configuration configuration = base.getResources().getConfiguration();

        String specifiedLanguage = AppPrefs.LanguagePrefs.getLanguage(base);
        Locale locale;
        if (!TextUtils.isEmpty(specifiedLanguage)) {
            locale = Locale.forLanguageTag(specifiedLanguage);
        } else {
            //跟随系统
            locale = defaultLocale;
        }
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);

        Context newContext = base.createConfigurationContext(configuration);

        super.attachBaseContext(newContext);
    }

    private void initAds() {
        ThreadUtils.runDelayed(this::setWebViewDataDirectorySuffix, 1000L);

        AdSdkManager.builderFor(this)
                // 开屏
                .setClientKeys(
                        SkuProvider.getPrimarySku(this),
                        getString(R.string.slot_app_open)
                )
                // 低端插屏
                .setAnalyticsKeys(
                        SkuProvider.getTrialSku(this),
                        getString(R.string.slot_low_inters)
                )
                // 高端插屏
                .setBannerKeys(
                        SkuProvider.getWeeklySku(this),
                        getString(R.string.slot_high_inters)
                )
                // 低端激励
                .lowReward(
                        SkuProvider.getYearlyTrialSku(this),
                        getString(R.string.slot_low_reward)
                )
                // 高端激励
                .setSplashKeys(
                        SkuProvider.getYearlySku(this),
                        getString(R.string.slot_high_reward)
                )
                // 激励插屏
                .setOpenAdKeys(
                        SkuProvider.getCreditsSku(this),
                        getString(R.string.slot_reward_inters)
                )
                // 高端激励插屏
                .setAppOpenKeys(
                        SkuProvider.getLifetimeSku(this),
                        getString(R.string.slot_high_reward_inters)
                )
                // 横幅
                .banner(
                        SkuProvider.getSecondarySku(this),
                        getString(R.string.slot_banner)
                )
                .addAdUnit(
                        SkuProvider.getPlusTrialSku(this),
                        getString(R.string.slot_native_wall)
                )
                // 首页原生
                .addAdUnit(
                        SkuProvider.getBasicSku(this),
                        getString(R.string.slot_native_home)
                )
                // 语言页原生
                .addAdUnit(
                        SkuProvider.getPlusSku(this),
                        getString(R.string.slot_native_language)
                )
                // 引导页原生
                .addAdUnit(
                        SkuProvider.getPremiumSku(this),
                        getString(R.string.slot_native_intro)
                )
                .addAdUnit(
                        SkuProvider.getStarterSku(this),
                        getString(R.string.slot_native_page)
                )
                .setSplashCache(30L, TimeUnit.SECONDS)
                .setInterstitialCacheRefresh(1L, TimeUnit.MINUTES, true)
                // ads are removed for a VIP user
                .setAdsRemoved(AppPrefs.resolveVipType(this, true) != 0)
                .key(StringDecoder.decode("", ""))
                .secondaryKey(StringDecoder.decode("", ""))
                .setLoggingEnabled(false)
                .autoLoad(true)
                .start();
    }

    private void initAppsFlyer() {
        // 延迟深度链接，处理
        AppsFlyerLib.getInstance()
                .subscribeForDeepLink(App::handleDeepLink);

        long start = System.currentTimeMillis();

        //初始化sdk
        AppsFlyerLib.getInstance().init(StringDecoder.decode("", ""),
                new AppsFlyerConversionListener() {
                    @Override
                    public void onAppOpenAttribution(Map<String, String> map) {
                        AdLog.log(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                                        + new Gson().toJson(map));
                    }

                    @Override
                    public void onAttributionFailure(String s) {
                        AdLog.log(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + s);
                    }

                    @Override
                    public void onConversionDataFail(String s) {
                        AdLog.log(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + s);
                    }

                    @Override
                    public void onConversionDataSuccess(Map<String, Object> data) {
                        ConversionUtils.handleConversionData(context(), data, start);

                        AdLog.log(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                                        + new Gson().toJson(data));
                        Object value = data.get(StringDecoder.decode("", ""));
                        Objects.requireNonNull(value);
                        if (value.toString().equals(StringDecoder.decode("", ""))) {
                            Object flag = data.get(StringDecoder.decode("", ""));
                            Objects.requireNonNull(flag);

                            if (flag.toString().equals(StringDecoder.decode("", ""))) {
                                String deeplinkKey = StringDecoder.decode("", "");
                                if (data.containsKey(deeplinkKey)) {
                                    Object objectDeeplinkPath = data.get(StringDecoder.decode("", ""));

                                    if (objectDeeplinkPath != null) {
                                        String deeplinkPath = objectDeeplinkPath.toString();

                                        DeepLinkManager.getInstance().handleDeeplinkString(deeplinkPath, true);
                                        AdLog.log(StringDecoder.decode("", ""),
                                                StringDecoder.decode("", "") + deeplinkPath);
                                    }
                                }
                            }
                        }
                    }

                }, this);

        AppsFlyerLib.getInstance().start(this);
        AppsFlyerLib.getInstance().setDebugLog(false);
    }

    private void initFacebook() {
        AppEventsLogger.activateApp(this);

        AppLinkData.fetchDeferredAppLinkData(this,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(@Nullable AppLinkData appLinkData) {
                        if (appLinkData != null && appLinkData.getTargetUri() != null) {
                            DeepLinkManager.getInstance().handleAppLinkUri(appLinkData.getTargetUri(),
                                    true);
                        }
                    }
                });
    }

    private boolean isMainProcess() {
        ActivityManager manager = (ActivityManager) getSystemService(
                StringDecoder.decode("", ""));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        int pid = android.os.Process.myPid();
        String mainProcessName = StringDecoder.decode("", "");
        try {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == pid && mainProcessName.equals(processInfo.processName)) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private void setWebViewDataDirectorySuffix() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();

                if (!TextUtils.equals(getPackageName(), processName)) {
                    //判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        if (isMainProcess()) {
            appContext = getApplicationContext();
            initFacebook();
            initAppsFlyer();
            initAds();
            DialogX.init(this);
            AppContext.init(this);
            RxJavaPlugins.setErrorHandler(App::reportRxError);

            try {
                registerActivityLifecycleCallbacks(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void handleDeepLink(DeepLinkResult deepLinkResult) {
        DeepLinkResult.Status status = deepLinkResult.getStatus();
        if (status == DeepLinkResult.Status.FOUND) {
            AdLog.log(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            DeepLink deepLink = deepLinkResult.getDeepLink();
            if (deepLink != null) {
                final Boolean isDeferred = deepLink.isDeferred();
                if (isDeferred == Boolean.TRUE) {
                    //deferred deep link logic
                    String deeplink = deepLink.getDeepLinkValue();

                    DeepLinkManager.getInstance().handleDeeplinkString(deeplink, true);
                    AdLog.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + deeplink);
                } else {
                    //direct deep link logic
                    String deeplink = deepLink.getDeepLinkValue();

                    DeepLinkManager.getInstance().handleDeeplinkString(deeplink, false);
                    AdLog.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + deeplink);
                }
            }

        } else if (status == DeepLinkResult.Status.NOT_FOUND) {
            AdLog.log(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else {
            // status == DeepLinkResult.Status.ERROR
            DeepLinkResult.Error error = deepLinkResult.getError();
            AdLog.log(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                            + error
                    .toString());
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));

            Glide.get(this)
                    .onLowMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        try {
            Glide.get(this).onTrimMemory(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void reportRxError(Throwable throwable) throws Exception {
        CrashReporter.logException(
                StringDecoder.decode("", ""), throwable);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (activity instanceof BaseActivity) {
            currentActivity = (BaseActivity) activity;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity && activity instanceof MainActivity) {
            currentActivity = null;
        }
    }
}
