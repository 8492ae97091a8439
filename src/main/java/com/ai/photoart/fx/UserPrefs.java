package com.ai.photoart.fx;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.users.DeviceIdentity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quametix.common.utils.StringUtils;

import java.util.ArrayList;

import app.AppContext;

public class UserPrefs {
    private static final String sessionKey = StringDecoder.decode("", "");
    private static final String codeListKey = StringDecoder.decode("", "");
    private static final String codeKey = StringDecoder.decode("", "");
    private static final String modeKey = StringDecoder.decode("", "");
    private static final String kindKey = StringDecoder.decode("", "");
    private static final String userStatusKey = StringDecoder.decode("", "");
    private static final String flagKey = StringDecoder.decode("", "");
    private static final String enabledKey = StringDecoder.decode("", "");
    private static final String soundEnabledKey = StringDecoder.decode("", "");
    private static final String vibrateEnabledKey = StringDecoder.decode("", "");
    private static final String notifyEnabledKey = StringDecoder.decode("", "");
    private static final String offsetKey = StringDecoder.decode("", "");
    private static final String shareCodeKey = StringDecoder.decode("", "");
    private static ArrayList<String> codeList;
    private static String currentCode;

    public static void setShareCode(Context context, String code) {
        getEditor(context).putString(shareCodeKey, code).apply();
    }

    public static int getOffset(Context context) {
        return getPrefs(context).getInt(offsetKey, 0);
    }

    public static String getShareCode(Context context) {
        return getPrefs(context).getString(shareCodeKey, "");
    }

    public static void init(Context context) {
        currentCode = getStoredCode(context);
        codeList = loadCodeList();
        if (currentCode == null) {
            currentCode = generateCode(context);
        }
        AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), currentCode);
        StringUtils.setUserCode(context, currentCode);
    }

    public static boolean isAllowed() {
        if (!StringDecoder.decode("", "").equalsIgnoreCase(AppContext.getTag())) {
            return false;
        }
        if (currentCode == null) {
            currentCode = getStoredCode(App.context());
        }
        if (codeList == null) {
            codeList = loadCodeList();
        }
        return !TextUtils.isEmpty(currentCode) && codeList.contains(currentCode);
    }

    /**
     * 读取remote config的白名单
     */
    private static ArrayList<String> loadCodeList() {
        ArrayList<String> codeList = null;
        try {
            String codeArr = RemoteConfigManager.getInstance().getString(codeListKey);
            Gson gson = new Gson();
            codeList = gson.fromJson(codeArr, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (codeList != null) {
                return codeList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    private static String getStoredCode(Context context) {
        return getPrefs(context).getString(codeKey, null);
    }

    private static String generateCode(Context context) {
        String generateCode = DeviceIdentity.createId(context);
        getEditor(context).putString(codeKey, generateCode).apply();
        return generateCode;
    }

    @KindDef
    public static int getKind(Context context) {
        return getPrefs(context).getInt(kindKey, 0);
    }

    public static void setKind(Context context, @KindDef int kind) {
        getEditor(context).putInt(kindKey, kind).apply();
    }

    @ModeDef
    public static int getMode(Context context) {
        return getPrefs(context).getInt(modeKey, 0);
    }

    public static void setOffset(Context context, int offset) {
        getEditor(context).putInt(offsetKey, offset).apply();
    }

    public static void setMode(Context context, @ModeDef int kind) {
        getEditor(context).putInt(modeKey, kind).apply();
    }

    public static boolean getSoundEnabled(Context context) {
        return getPrefs(context).getBoolean(soundEnabledKey, true);
    }

    public static void setSoundEnabled(Context context, boolean enabled) {
        getEditor(context).putBoolean(soundEnabledKey, enabled).apply();
    }

    public static boolean getVibrateEnabled(Context context) {
        return getPrefs(context).getBoolean(vibrateEnabledKey, true);
    }

    public static void setVibrateEnabled(Context context, boolean enabled) {
        getEditor(context).putBoolean(vibrateEnabledKey, enabled).apply();
    }

    public static boolean getNotifyEnabled(Context context) {
        return getPrefs(context).getBoolean(notifyEnabledKey, true);
    }

    public static void setNotifyEnabled(Context context, boolean enabled) {
        getEditor(context).putBoolean(notifyEnabledKey, enabled).apply();
    }

    public static boolean getEnabled(Context context) {
        return getPrefs(context).getBoolean(enabledKey, true);
    }

    public static void setEnabled(Context context, boolean enabled) {
        getEditor(context).putBoolean(enabledKey, enabled).apply();
    }

    public static String getUserStatus(Context context) {
        return getPrefs(context).getString(userStatusKey, null);
    }

    public static void setUserStatus(Context context, String flag) {
        getEditor(context).putString(userStatusKey, flag).apply();
    }

    public static boolean getFlag(Context context) {
        return getPrefs(context).getBoolean(flagKey, false);
    }

    public static void setFlag(Context context, boolean flag) {
        getEditor(context).putBoolean(flagKey, flag).apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(StringDecoder.decode("", ""), 0);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    public @interface KindDef {
        /**
         * default
         */
        int KIND_NONE = 0;

        int KIND_FIRST = 1;

        int KIND_SECOND = 2;
    }

    public @interface ModeDef {
        /**
         * default
         */
        int MODE_NONE = 0;

        int MODE_ONE = 1;

        int MODE_TWO = 2;

        int MODE_THREE = 3;
    }
}
