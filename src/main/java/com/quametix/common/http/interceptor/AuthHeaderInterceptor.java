/*
 * Adds a common set of headers to every outgoing OkHttp request. These are a freshly signed bearer
 * token, platform, package, locale and version fields, device and screen details, and a device id,
 * followed by any extra headers held by AppContext. intercept calls buildJwt on every request, so
 * no token is kept between calls. Both methods read shared app state from AppContext and
 * DeviceUtils at the moment of the call.
 */
package com.quametix.common.http.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.quametix.common.utils.DeviceUtils;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.AppContext;

/**
 * Description: 添加公共请求头的拦截器
 */
public class AuthHeaderInterceptor implements Interceptor {

    /**
     * Claims and signing key depend on the app type. AiChatGPT gets fixed claims and its own key,
     * and AiArt uses the device id as both user_id and sub. A null or other type signs an empty
     * claim set with the default key. HS256 signs with the key string's bytes in the platform
     * default charset.
     */
    private String buildJwt() {
        AppType appType = AppContext.getAppType();
        Map<String, Object> claims = new HashMap<>();
        String jwtKey = "YOUR_JWT_SECRET";
        if (appType != null) {
            switch (appType) {
                case AiChatGPT:
                    claims.put("user_id", "1233333");
                    claims.put("user_name", "");
                    claims.put("sub", "1234567890");
                    jwtKey = "YOUR_CHAT_JWT_SECRET";
                    break;
                case AiArt:
                    // The id comes from DeviceUtils.getDeviceId, the same call that fills the
                    // UserId header, so both carry one value once DeviceIdStore holds an id.
                    Context app = AppContext.getContext();
                    String userId = DeviceUtils.getDeviceId(app);
                    String userName = DeviceUtils.getDeviceName(app);
                    claims.put("user_id", userId);
                    claims.put("user_name", userName);
                    claims.put("sub", userId);
                    break;
                default:
                    break;
            }
        }
        return Jwts.builder()
                .setClaims(claims)
                .signWith(SignatureAlgorithm.HS256, jwtKey.getBytes())
                .compact();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String jwt = buildJwt();
        // The country falls back in three steps: the value in AppContext, then the SIM or network
        // country from DeviceUtils, then the default locale's country, which can itself be empty.
        String countryCode = AppContext.getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = DeviceUtils.getCountryCode(AppContext.getContext());
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = Locale.getDefault().getCountry();
        }
        // Request.Builder.header replaces any header of the same name, so an Authorization header
        // already on the request is overwritten by the new token.
        Request.Builder builder =
                request.newBuilder()
                        .header("Authorization", "Bearer " + jwt)
                        .header("platform", "Android")
                        .header("package_name", AppContext.getPackageName())
                        .header("countryCode", countryCode)
                        .header("lang", AppContext.getLanguage())
                        .header("ver", AppContext.getVersionName())
                        .header("phoneBrand", DeviceUtils.getBrand())
                        .header("phoneModel", DeviceUtils.getModel())
                        .header("OSVersion", "Android " + DeviceUtils.getOsVersion())
                        .header("OSVersionInt", DeviceUtils.getSdkInt() + "")
                        .header("screenWidth", DeviceUtils.getScreenWidth(AppContext.getContext()) + "")
                        .header("screenHeight", DeviceUtils.getScreenHeight(AppContext.getContext()) + "")
                        .header("UserId", DeviceUtils.getDeviceId(AppContext.getContext()));
        try {
            // Extra headers are applied last, so an entry whose name matches a default header such
            // as lang overrides it. If reading them throws, the headers set so far are kept and
            // the request still proceeds.
            if (AppContext.getExtraHeaders() != null && !AppContext.getExtraHeaders().isEmpty()) {
                for (Map.Entry<String, String> entry : AppContext.getExtraHeaders().entrySet()) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chain.proceed(builder.build());
    }
}
