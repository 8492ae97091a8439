/*
 * Collects device facts used by the request headers: country code, a persisted device id, device
 * name, screen size, build details, public IP and a root check. getDeviceId is the central path.
 * It reads the id stored in DeviceIdStore, otherwise tries the advertising id, then ANDROID_ID on
 * Android 10 and later, then getFallbackId, which joins build and settings values and hashes them
 * through sha1 and toHex. The advertising id and public IP are fetched on RxJava schedulers and
 * written to DeviceIdStore, so callers usually see them on a later call rather than the first. All
 * methods are static, and the class cannot be instantiated.
 */
package com.quametix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import storage.DeviceIdStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class DeviceUtils {

    private DeviceUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取SIMCountry，没有时取网络国家代码
     *
     * @param context Context
     * @return SIMCountry
     */
    public static String getCountryCode(Context context) {
        // A null context gives "" instead of an exception; "" is also the result when no
        // two-letter code is found.
        if (context == null) {
            return "";
        }
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String simCountry = telephonyManager.getSimCountryIso();
            // Only a two-letter code counts; any other value, including an empty one, falls
            // through to the network country.
            if (simCountry != null && (simCountry.length() == 2)) { // SIM country code
                return simCountry;
            } else {
                String networkCountry;
                // On CDMA phones the network country comes from getCountryByMcc, which may return
                // null; the null check below treats that like a missing code.
                if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    networkCountry = getCountryByMcc();
                } else {
                    networkCountry = telephonyManager.getNetworkCountryIso();
                }
                if (networkCountry != null && networkCountry.length() == 2) { // network country code
                    return networkCountry;
                }
            }
        }
        return "";
    }

    /**
     * 根据MCC获取国家代码
     */
    @SuppressLint("PrivateApi")
    private static String getCountryByMcc() {
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection; invoke
            // passes the Class as receiver, which a static method ignores.
            @SuppressLint("PrivateApi") Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String mcc = (String) get.invoke(c, "ro.cdma.home.operator.numeric");
            // Only the first three digits are matched. A value not listed falls out of the switch
            // and returns null, and a null, short or non-numeric property throws and also ends in
            // null.
            switch (Integer.parseInt(mcc.substring(0, 3))) {
                case 310:
                case 311:
                case 312:
                case 316:
                    // USA
                    return "US";
                case 204:
                    // Netherlands (Kingdom of the)
                    return "NL";
                case 232:
                    // Austria
                    return "AT";
                case 262:
                    // Germany
                    return "DE";
                case 247:
                    // Latvia (Republic of)
                    return "LV";
                case 283:
                    // Armenia (Republic of)
                    return "AM";
                case 255:
                    // Ukraine
                    return "UA";
                case 450:
                    // Korea (Republic of)
                    return "KR";
                case 619:
                    // Sierra Leone
                    return "SL";
                case 330:
                    // Puerto Rico
                    return "PR";
                case 414:
                    // Myanmar (Union of)
                    return "MM";
                case 460:
                    // China (People's Republic of)
                    return "CN";
                case 434:
                    // Uzbekistan (Republic of)
                    return "UZ";
                case 634:
                    // Sudan (Republic of)
                    return "SD";
                case 455:
                    // Macao
                    return "MO";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param context Context
     * @return 设备唯一ID
     */

    public static String getDeviceId(Context context) {
        // Ids in this list count as absent when read from storage and are replaced by a generated
        // id when produced fresh.
        List<String> invalidIds =
                Arrays.asList(
                        "0000-0000",
                        "00000000-0000-0000-0000-000000000000"
                );
        String deviceId = DeviceIdStore.getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId) && !invalidIds.contains(deviceId)) {
            return deviceId;
        }

        // getAdvertisingId returns either a cached value or whatever the background fetch has
        // written by then, so on a first run this step usually yields "" and the chain moves on.
        deviceId = getAdvertisingId(context);

        if (TextUtils.isEmpty(deviceId)) {
            // getSecureAndroidId returns null below Android 10, so older devices go on to
            // getFallbackId whenever no advertising id is available.
            deviceId = getSecureAndroidId(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getFallbackId(context);
            }
        }

        if (!TextUtils.isEmpty(deviceId)) {
            // Lowercasing lets a mixed-case value match the lowercase invalid list and turns the
            // uppercase hex from getFallbackId into lowercase.
            deviceId = deviceId.toLowerCase();
            if (invalidIds.contains(deviceId)) {
                //生成随机设备ID
                deviceId =
                        String.format(
                                Locale.ENGLISH,
                                "0-%04d-%016d",
                                new Random().nextInt(10000),
                                System.currentTimeMillis());
            }
            // Once saved, later calls return this id from the first check; an empty id is never
            // saved, so the whole chain runs again next time.
            DeviceIdStore.saveDeviceId(context, deviceId);
        }

        return deviceId;
    }

    /**
     * 设备名称：取全局设置中的 device_name，没有时取 Build.DEVICE
     */
    public static String getDeviceName(Context context) {
        // Any exception, including one from a null context, ends in "" rather than a partial name.
        String deviceName = null;
        try {
            deviceName = Settings.Global.getString(context.getContentResolver(), "device_name");
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = Build.DEVICE;
            }
            if (!TextUtils.isEmpty(deviceName)) {
                // capitalize is applied only when the value returned by clean is non-empty.
                deviceName = StringUtils.clean(deviceName);
                if (!TextUtils.isEmpty(deviceName)) {
                    deviceName = StringUtils.capitalize(deviceName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceName = "";
        }
        return deviceName;
    }

    /**
     * 获取 SERIAL
     */
    private static String getSerialNumber() {
        String serialNumber = "";
        try {
            serialNumber = Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serialNumber;
    }

    /**
     * 获取 Build.BOARD、Build.BRAND、Build.DEVICE、Build.HARDWARE、Build.ID、Build.MODEL、Build.PRODUCT、Build.SERIAL 并按照规则进行拼接
     */
    private static String getBuildUuid() {
        String uuid;
        try {
            // The modulo binds before the string concatenation, so each length adds exactly one
            // digit; a BOARD of length 12 appends "2", giving fifteen characters in all.
            String m_szDevIDShort = "3883756" + Build.BOARD.length() % 10
                    + Build.BRAND.length() % 10
                    + Build.DEVICE.length() % 10
                    + Build.HARDWARE.length() % 10
                    + Build.ID.length() % 10
                    + Build.MODEL.length() % 10
                    + Build.PRODUCT.length() % 10
                    + Build.SERIAL.length() % 10;
            // The hash of the digit string becomes the high half of the UUID and the SERIAL hash
            // the low half, each int widened to long with sign extension; any exception yields "".
            uuid = new UUID(m_szDevIDShort.hashCode(), Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            uuid = "";
        }
        return uuid;
    }

    /**
     * 由 Telephony ID、ANDROID_ID、SERIAL 和 Build UUID 拼接后做 SHA-1，
     * 结果会被缓存。
     */
    public static String getFallbackId(Context context) {
        // Cache fallback Id
        String id = DeviceIdStore.getFallbackId(context);
        // A stored fallback id is returned as it is, so the hashing below runs only while none is
        // stored.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }

        StringBuilder deviceId = new StringBuilder();
        String telephonyId = getTelephonyId(context);
        String androidId = getAndroidId(context);
        String serialNumber = getSerialNumber();
        String buildUuid = getBuildUuid();

        // Without dashes the UUID contributes its 32 hex digits, or nothing when getBuildUuid
        // returned "".
        buildUuid = buildUuid.replace("-", "");

        // Non-empty parts are joined with "|" in a fixed order; with ANDROID_ID "a1" and SERIAL
        // "s1" the input starts "a1|s1|" and ends with the uuid digits.
        if (telephonyId != null && telephonyId.length() > 0) {
            deviceId.append(telephonyId).append("|");
        }
        if (androidId != null && androidId.length() > 0) {
            deviceId.append(androidId).append("|");
        }
        if (serialNumber != null && serialNumber.length() > 0) {
            deviceId.append(serialNumber).append("|");
        }
        if (buildUuid != null && buildUuid.length() > 0) {
            deviceId.append(buildUuid);
        }

        id = deviceId.toString();
        if (deviceId.length() > 0) {
            try {
                // A successful hash gives 40 uppercase hex characters. If sha1 fails it returns no
                // bytes, toHex gives "", and id stays the raw joined string.
                String hShaValue = toHex(sha1(deviceId.toString()));
                if (hShaValue != null && hShaValue.length() > 0) {
                    id = hShaValue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A random UUID without dashes, 32 characters, is used only when every part was empty; it
        // is saved like a hash, so later calls return it from the store.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            id = id.replace("-", "");
        }

        DeviceIdStore.saveFallbackId(context, id);
        return id;
    }

    /**
     * Telephony ID，不再读取，始终返回空字符串
     */
    @SuppressLint("HardwareIds")
    private static String getTelephonyId(Context context) {
        // The parameter is not read, so getFallbackId never appends a telephony part.
        return "";
    }

    /**
     * 获取 ANDROID_ID
     */
    private static String getAndroidId(Context context) {
        String id;

        try {
            // Unlike getSecureAndroidId, this reads ANDROID_ID on every API level; an exception,
            // such as one from a null context, yields "".
            id =
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            id = "";
        }

        return id;
    }

    /**
     * Android 10 及以上返回 ANDROID_ID，否则返回 null。
     */
    public static String getSecureAndroidId(Context context) {
        // Q is API level 29. There is no catch here, so on those versions the context must be
        // non-null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            return null;
        }
    }

    /**
     * get Device's GAID
     *
     * @param context Context
     * @return 设备GAID
     */
    public static String getAdvertisingId(Context context) {
        // use cache first
        String adId = DeviceIdStore.getAdvertisingId(context);
        if (!TextUtils.isEmpty(adId)) {
            return adId;
        }

        // A one-element array lets the lambda write its result back, since a captured local must
        // be effectively final.
        final String[] result = {""};

        // Fetched asynchronously; the value is usually still empty when returned
        Scheduler exec = Schedulers.io();
        // getAdvertisingIdInfo blocks, so it runs on the io scheduler; the value returned below is
        // whatever result holds at that moment, and the fetched id reaches callers through
        // DeviceIdStore on later calls.
        exec.scheduleDirect(
                () -> fetchAdvertisingId(context, result));

        return result[0];
    }

    private static void fetchAdvertisingId(Context context, String[] result) {
        AdvertisingIdClient.Info adInfo = null;
        try {
            // Failures are swallowed and leave adInfo null, so id becomes "".
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException | GooglePlayServicesNotAvailableException e) {
        } catch (Exception e) {
            new StringBuilder().append("Exception:").append(e.toString());
        }
        String id = adInfo != null ? adInfo.getId() : "";

        // The all-zeros id is replaced with null, so it is neither cached nor handed back.
        if (!TextUtils.isEmpty(id) && "00000000-0000-0000-0000-000000000000".equals(id)) {
            id = null;
        }

        if (!TextUtils.isEmpty(id)) {
            DeviceIdStore.saveAdvertisingId(context, id);
        }
        // result may be set to null here; getDeviceId's TextUtils.isEmpty check treats null like
        // "".
        result[0] = id;
    }

    private static byte[] sha1(String text) {
        try {
            MessageDigest md;
            // Any failure, such as an unknown algorithm name or encoding, returns an empty array,
            // which getFallbackId treats as no hash.
            md = MessageDigest.getInstance("SHA1");
            md.reset();
            md.update(text.getBytes("UTF-8"));
            return md.digest();
        } catch (Exception e) {
            return "".getBytes();
        }
    }

    /**
     * get public IP address by AWS IP Checker.
     * Returns the cached address, or "" while it is fetched in the background.
     *
     * @return public ip address
     */
    public static String getPublicIp(Runnable callback) {
        // A cached address returns at once and starts no fetch. Otherwise a new thread fetches it
        // while "" comes back, so callers learn of the stored value through the callback.
        if (!TextUtils.isEmpty(DeviceIdStore.getPublicIp())) {
            return DeviceIdStore.getPublicIp();
        }

        Scheduler exec = Schedulers.newThread();
        exec.scheduleDirect(
                () -> fetchPublicIp(callback));
        return "";
    }

    private static void fetchPublicIp(Runnable callback) {
        try {
            URL url = new URL("https://checkip.amazonaws.com");
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(url.openStream()));
            // Only the first line of the response is read, then trimmed before it is saved.
            String ip = in.readLine();
            ip = ip.trim();
            if (!TextUtils.isEmpty(ip)) {
                DeviceIdStore.savePublicIp(ip);
            }
            // The callback runs on the background thread after any save. It also runs when the
            // line was blank, but not when an IOException ends the fetch.
            if (callback != null) {
                callback.run();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android OS version, e.g. <code>"4.2.2"</code>.
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Get the API level of the Android OS version.
     *
     * @return The API level.
     */
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取 Build.BRAND
     * 获取厂商型号，例如 “HUAWEI”
     *
     * @return 厂商型号
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取 Build.MODEL
     * 获取机型型号，例如 HUAWEI 的 “H60-L11”
     *
     * @return 机型型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Get the app's screen height.
     */
    public static int getScreenHeight(Context context) {
        // A null context gives 0; otherwise this is the pixel height from the resources' display
        // metrics.
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Get the app's screen width.
     */
    public static int getScreenWidth(Context context) {
        // Same rule as getScreenHeight: 0 for a null context, otherwise the pixel width.
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static String getLanguage(Context context) {
        // Gives the bare language code of the configuration locale, such as "en" without a region.
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static boolean isRooted() {
        // check test keys
        String buildTags = Build.TAGS;
        // The first matching check returns true; false comes only after all four fail.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        // check Superuser app
        File file = new File("/system/app/Superuser.apk");
        if (file.exists()) {
            return true;
        }
        // check su paths
        file = new File("/system/xbin/su");
        if (file.exists()) {
            return true;
        }
        file = new File("/system/bin/su");
        if (file.exists()) {
            return true;
        }
        return false;
    }

    private static String toHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        String s;
        for (byte aBuffer : buffer) {
            // Masking with 0xFF maps a signed byte to 0..255, so -1 becomes "ff" rather than
            // "ffffffff"; single digits get a leading zero, so 10 becomes "0a".
            s = Integer.toHexString(aBuffer & 0xFF);
            if (s.length() == 1) {
                sb.append("0");
            }
            sb.append(s);
        }
        // A fixed locale keeps the uppercase hex independent of the device language.
        return sb.toString().toUpperCase(Locale.CHINA);
    }
}
