package com.ai.photoart.fx.common.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.StyleClickHandler;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.settings.AppPrefs;
import com.facebook.applinks.AppLinkData;
import com.vellaria.ad.util.AdLog;

import app.AppContext;

public class DeepLinkManager {

    private static DeepLinkManager instance;

    private final String logTag = StringDecoder.decode("", "");

    @javax.annotation.Nullable
    private String linkValue = null;

    @javax.annotation.Nullable
    private String linkSource = null;

    @javax.annotation.Nullable
    private String linkType = null;

    @javax.annotation.Nullable
    private PhotoStyleRecommend photoStyleRecommend = null;

    private boolean consumed = false;

    public static DeepLinkManager getInstance() {
        if (instance == null) {
            synchronized (DeepLinkManager.class) {
                if (instance == null) {
                    instance = new DeepLinkManager();
                }
            }
        }
        return instance;
    }


    public static void handleIncomingLinks(Activity activity) {
        // 处理传统的深链接
        Uri deepLinkUri = activity.getIntent().getData();
        if (deepLinkUri != null) {
            getInstance().handleDeeplinkUri(deepLinkUri, false);
        }

        // 处理 Facebook AppLink 参数
        AppLinkData appLinkData = AppLinkData.createFromActivity(activity);
        if (appLinkData != null) {
            Uri fbAdUri = appLinkData.getTargetUri();
            if (fbAdUri != null) {
                getInstance().handleAppLinkUri(fbAdUri, false);
            }
        }
    }

    private void processLink(@javax.annotation.Nullable String linkValue, @javax.annotation.Nullable String linkSource, @javax.annotation.Nullable String linkType) {
        // Log
        AdLog.log(logTag, StringDecoder.decode("", "") + linkSource + StringDecoder.decode("", "") + linkType + StringDecoder.decode("", "") + linkValue);

        // 已成功解析并解析过的，则不再重复
        if (photoStyleRecommend != null) {
            reportLinkResult(linkValue, linkSource, linkType, StringDecoder.decode("", ""));
            return;
        }

        // 解析邀请码参数
        Uri uri = Uri.parse(null == linkValue ? "" : linkValue);
        String inviteCode = uri.getQueryParameter(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(inviteCode)) {

            // 上报无论有无风格信息，都收到了邀请码信息
            AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""), new Pair<>(StringDecoder.decode("", ""), inviteCode), new Pair<>(StringDecoder.decode("", ""), AppContext.getUserCode()));

            AppPrefs.InviteCodePrefs.saveInviteCode(App.context(), inviteCode);

            AppContext.setInviteCode(inviteCode);
        }

        // 解析风格信息
        String businessTypeInt = uri.getQueryParameter(StringDecoder.decode("", ""));
        String styleId = uri.getQueryParameter(StringDecoder.decode("", ""));
        String picCount = uri.getQueryParameter(StringDecoder.decode("", ""));

        MaterialCategory materialCategory = MaterialCategory.NONE;
        if (null != businessTypeInt) {
            try {
                materialCategory = MaterialCategory.fromId(Integer.parseInt(businessTypeInt));
            } catch (Exception e) {
                // Ignore
            }
        }

        // 两项都具备才行，否则一样报错
        if (materialCategory == MaterialCategory.NONE || TextUtils.isEmpty(styleId)) {
            reportLinkResult(linkValue, linkSource, linkType, StringDecoder.decode("", ""));
            return;
        }

        this.linkValue = linkValue;
        this.linkSource = linkSource;
        this.linkType = linkType;
        this.photoStyleRecommend = StyleClickHandler.buildRecommendN(materialCategory, styleId, picCount);

        reportLinkResult(linkValue, linkSource, linkType, StringDecoder.decode("", ""));
    }

    private void reportLinkResult(@javax.annotation.Nullable String linkValue, @javax.annotation.Nullable String linkSource, @javax.annotation.Nullable String linkType, @javax.annotation.Nullable String linkResult) {
        AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + linkValue + StringDecoder.decode("", "") + linkSource + StringDecoder.decode("", "") + linkType + StringDecoder.decode("", "") + linkResult);
        AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""), new Pair<>(StringDecoder.decode("", ""), linkSource), new Pair<>(StringDecoder.decode("", ""), linkValue), new Pair<>(StringDecoder.decode("", ""), linkType), new Pair<>(StringDecoder.decode("", ""), linkResult));
    }

    private void trackStyleEvent(@NonNull String eventName, @javax.annotation.Nullable String error) {
        String linkValue = this.linkValue;
        String linkSource = this.linkSource;
        String linkType = this.linkType;

        String businessTypeInt = null == this.photoStyleRecommend ? null : this.photoStyleRecommend.getBusinessType();
        String styleId = null == this.photoStyleRecommend ? null : this.photoStyleRecommend.getStyleId();

        // Log
        AdLog.log(eventName, StringDecoder.decode("", "") + linkValue + StringDecoder.decode("", "") + linkSource + StringDecoder.decode("", "") + linkType + StringDecoder.decode("", "") + null + StringDecoder.decode("", "") + businessTypeInt + StringDecoder.decode("", "") + styleId + StringDecoder.decode("", "") + error);
        AnalyticsLogger.logEventWithPairs(eventName, new Pair<>(StringDecoder.decode("", ""), linkValue), new Pair<>(StringDecoder.decode("", ""), linkSource), new Pair<>(StringDecoder.decode("", ""), linkType), new Pair<>(StringDecoder.decode("", ""), businessTypeInt), new Pair<>(StringDecoder.decode("", ""), styleId), new Pair<>(StringDecoder.decode("", ""), error));
    }

    public void markConsumed() {
        consumed = true;
    }

    @javax.annotation.Nullable
    public PhotoStyleRecommend getPhotoStyleRecommend() {
        return consumed ? null : photoStyleRecommend;
    }

    public void handleDeeplinkString(String deeplinkString, boolean isDeferredDeeplink) {
        processLink(deeplinkString, StringDecoder.decode("", ""), isDeferredDeeplink ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
    }

    public void handleDeeplinkUri(@NonNull Uri deeplinkUri, boolean isDeferredDeeplink) {
        processLink(deeplinkUri.toString(), StringDecoder.decode("", ""), isDeferredDeeplink ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
    }

    public void handleAppLinkUri(@NonNull Uri appLinkUri, boolean isDeferredDeeplink) {
        processLink(appLinkUri.toString(), StringDecoder.decode("", ""), isDeferredDeeplink ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
    }

    public void reportSuccess(@javax.annotation.Nullable String result) {
        trackStyleEvent(StringDecoder.decode("", ""), result);
    }

    public void reportEmpty() {
        trackStyleEvent(StringDecoder.decode("", ""), null);
    }

    public void reportError(@javax.annotation.Nullable String result) {
        trackStyleEvent(StringDecoder.decode("", ""), result);
    }
}
