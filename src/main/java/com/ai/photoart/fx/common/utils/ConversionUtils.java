package com.ai.photoart.fx.common.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.settings.AppPrefs;
import com.google.gson.Gson;

import bus.RxBus;
import flags.NonOrganic;

import java.util.Map;
import java.util.Objects;

public class ConversionUtils {

    private static final String logTag = StringDecoder.decode("", "");

    public final static String organicSource = StringDecoder.decode("", "");
    public final static String metaSource = StringDecoder.decode("", "");
    public final static String googleSource = StringDecoder.decode("", "");
    public final static String tiktokSource = StringDecoder.decode("", "");
    public final static String adjustSource = StringDecoder.decode("", "");
    public final static String fallbackSource = StringDecoder.decode("", "");

    /**
     * Seconds since afStartTime; values above 10s and above 15s are reported as fixed buckets.
     */
    private static String getElapsedBucket(long afStartTime) {
        long elapsed = (System.currentTimeMillis() - afStartTime) / 1000L;
        if (elapsed > 15L) {
            return StringDecoder.decode("", "");
        }
        if (elapsed > 10L) {
            return StringDecoder.decode("", "");
        }
        return String.valueOf(elapsed);
    }

    public static void handleConversionData(
            Context context,
            Map<String, Object> conversionData,
            long afStartTime) {

        if (TextUtils.isEmpty(AppPrefs.getMediaSource(context))) {
            if (conversionData != null) {
                Object afStatus = conversionData.get(StringDecoder.decode("", ""));
                Object mediaSource = conversionData.get(StringDecoder.decode("", ""));
                Object campaignName = conversionData.get(StringDecoder.decode("", ""));
                Object adset = conversionData.get(StringDecoder.decode("", ""));
                Object group2 = conversionData.get(StringDecoder.decode("", ""));
                Object group3FbAdgroupName = conversionData.get(StringDecoder.decode("", ""));
                Object groupFbAdgroupId = conversionData.get(StringDecoder.decode("", ""));

                if (afStatus != null || mediaSource != null || campaignName != null
                    || adset != null || group2 != null || group3FbAdgroupName != null
                    || groupFbAdgroupId != null) {
                    AnalyticsLogger.logEventWithStrings(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), String.valueOf(afStatus),
                            StringDecoder.decode("", ""), String.valueOf(mediaSource),
                            StringDecoder.decode("", ""), String.valueOf(campaignName),
                            StringDecoder.decode("", ""), String.valueOf(adset),
                            StringDecoder.decode("", ""), String.valueOf(group2),
                            StringDecoder.decode("", ""), String.valueOf(group3FbAdgroupName),
                            StringDecoder.decode("", ""), String.valueOf(groupFbAdgroupId)
                    );

                }

                Object status = conversionData.get(StringDecoder.decode("", ""));
                String mapString = new Gson().toJson(conversionData);
                AnalyticsLogger.logEventWithStrings(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), String.valueOf(status),
                        StringDecoder.decode("", ""), String.valueOf(afStatus),
                        StringDecoder.decode("", ""), mapString
                );
            }

            String elapsedStr = getElapsedBucket(afStartTime);

            String source;
            if (conversionData != null) {
                source = (String) conversionData.get(StringDecoder.decode("", ""));
                if (source != null) {
                    source = source.toLowerCase();
                    if (ObjectsCompat.equals(source, organicSource)) {
                        StringDecoder.decode("", "");
                        AppPrefs.saveMediaSource(App.context(), organicSource);
                        AnalyticsLogger.logSingleParam(
                                StringDecoder.decode("", ""),
                                organicSource,
                                elapsedStr
                        );
                    } else {
                        source = (String) conversionData
                                .get(StringDecoder.decode("", ""));
                        if (source != null) {
                            source = source.toLowerCase();
                            if (source.contains(metaSource)) {
                                StringDecoder.decode("", "");
                                AppPrefs.saveMediaSource(App.context(), metaSource);
                                AnalyticsLogger.logSingleParam(
                                        StringDecoder.decode("", ""),
                                        metaSource,
                                        elapsedStr
                                );
                            } else if (source.contains(googleSource)) {
                                StringDecoder.decode("", "");
                                AppPrefs.saveMediaSource(App.context(), googleSource);
                                AnalyticsLogger.logSingleParam(
                                        StringDecoder.decode("", ""),
                                        googleSource,
                                        elapsedStr
                                );
                            } else if (source.contains(adjustSource)) {
                                StringDecoder.decode("", "");
                                AppPrefs.saveMediaSource(App.context(), adjustSource);
                                AnalyticsLogger.logSingleParam(
                                        StringDecoder.decode("", ""),
                                        adjustSource,
                                        elapsedStr
                                );
                            } else if (source.contains(tiktokSource)) {
                                StringDecoder.decode("", "");
                                AppPrefs.saveMediaSource(App.context(), tiktokSource);
                                AnalyticsLogger.logSingleParam(
                                        StringDecoder.decode("", ""),
                                        tiktokSource,
                                        elapsedStr
                                );
                            } else {
                                StringDecoder.decode("", "");
                                AppPrefs.saveMediaSource(App.context(), fallbackSource);
                                AnalyticsLogger.logSingleParam(
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode("", "") + source,
                                        elapsedStr
                                );
                            }
                        } else {
                            AnalyticsLogger.logSingleParam(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""),
                                    elapsedStr
                            );
                            StringDecoder.decode("", "");
                        }
                    }
                } else {
                    AnalyticsLogger.logSingleParam(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            elapsedStr
                    );
                    StringDecoder.decode("", "");
                }
            } else {
                AnalyticsLogger.logSingleParam(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        elapsedStr
                );
                StringDecoder.decode("", "");
            }
            RxBus.getInstance().post(NonOrganic.of(isNonOrganicUser(context)));
        } else {
            new StringBuilder().append(StringDecoder.decode("", ""))
                    .append(AppPrefs.getMediaSource(context));
        }
    }

    /**
     * 非自然流量
     */
    public static boolean isNonOrganicUser(Context context) {
        String mediaSource = AppPrefs.getMediaSource(context);
        return !TextUtils.isEmpty(mediaSource) && !Objects.equals(mediaSource, organicSource);
    }

    /**
     * 是否满足自然流量用户资格
     */
    public static boolean isOrganicEligible(Context context) {
        if (!RemoteConfigManager.getInstance().isTemplateFlowEnabled()) {
            return false;
        }
        String mediaSource = AppPrefs.getMediaSource(context);
        if (TextUtils.isEmpty(mediaSource)) {
            return true;
        }
        return ObjectsCompat.equals(mediaSource, organicSource);
    }
}
