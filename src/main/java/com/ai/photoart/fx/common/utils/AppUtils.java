package com.ai.photoart.fx.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 应用工具
 */
public class AppUtils {

    private static void startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAppDetailsSettings(final Context context) {
        if (null == context) {
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode("", ""));
            intent.addCategory(StringDecoder.decode("", ""));
            intent.setData(Uri.parse(StringDecoder.decode("", "") + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void vibrateShort() {
        try {
            ((Vibrator) App.context().getSystemService(StringDecoder.decode("", "")))
                    .vibrate(50);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 获取屏幕宽度
     *
     * @param context Context
     * @return 屏幕宽度 (px)
     */
    public static int getScreenWidth(Context context) {
        return null != context ? context.getResources().getDisplayMetrics().widthPixels : 0;
    }

    /**
     * 获取屏幕高度
     *
     * @param context Context
     * @return 屏幕高度 (px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param context Context
     * @return 屏幕高度 (dp)
     */
    public static int getScreenHeightDp(Context context) {
        return pxToDp(context, context.getResources().getDisplayMetrics().heightPixels);
    }

    public static boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int spToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static Intent newTaskIntent() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static String getSystemLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (StringDecoder.decode("", "").equalsIgnoreCase(language)) {
            String country = locale.getCountry();
            if (StringDecoder.decode("", "").equalsIgnoreCase(country)) {
                language = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equalsIgnoreCase(country)) {
                language = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equalsIgnoreCase(country)) {
                language = StringDecoder.decode("", "");
            }
        }

        return language;
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.
                getSystemService(StringDecoder.decode("", ""));
    }

    @Nullable
    public static String getInstallerPackage(@NonNull Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
    @NonNull
    public static String formatUtcOffset(@NonNull TimeZone timeZone) {
        long offset = TimeUnit.MILLISECONDS.toHours(timeZone.getOffset(System.currentTimeMillis()));
        return String.format(Locale.ENGLISH, offset > 0 ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), offset);
    }

    public static String getVersionName(@NonNull Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringDecoder.decode("", "");
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pinfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.MAX_VALUE;
    }

    public static String getVersionNameOrEmpty(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }
        return versionName;
    }

    /**
     * 隐藏输入法
     */
    public static void hideKeyboard(Context context, View target) {
        if (null == context || null == target) {
            return;
        }
        getInputMethodManager(context).hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    private static final String serviceAction = StringDecoder.decode("", "");
    private static final String servicePackage = StringDecoder.decode("", "");

    public static boolean isPackageServiceAvailable(Context context){
        Intent intent = new Intent(serviceAction);
        intent.setPackage(servicePackage);
        List<ResolveInfo> list = context.getPackageManager().queryIntentServices(intent, 0);
        return null != list && !list.isEmpty();
    }

    public static boolean isAssetPresent(Context context, String pathInAssets) {
        AssetManager assetManager = context.getResources().getAssets();
        boolean flag = false;
        try {
            assetManager.open(pathInAssets);
            flag = true;
        } catch (IOException e) {
            flag = false;
        }
        return flag;
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null == packageInfo ? false : true;
    }

    public static boolean isScreenOn2(Context context) {
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(StringDecoder.decode("", ""));
            return powerManager.isScreenOn();
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean openMarketApp(Context context, String market) {
        try {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setPackage(StringDecoder.decode("", ""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(market));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
        }

        return false;
    }

    public static boolean openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean openMarketUri(Context context, String market) {
        try {
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(market);
            Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(market));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.setPackage(StringDecoder.decode("", ""));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 显示输入法
     */
    public static void showKeyboard(Context context, View target) {
        if (null == context || null == target) {
            return;
        }
        target.setFocusableInTouchMode(true);
        target.requestFocus();
        getInputMethodManager(context).showSoftInput(target, 0);
    }

    /**
     * Upper-cases the first letter of each word and lower-cases the rest.
     */
    public static String toTitleCase(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                wordStart = true;
                builder.append(c);
            } else if (wordStart) {
                builder.append(Character.toTitleCase(c));
                wordStart = false;
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }
}
