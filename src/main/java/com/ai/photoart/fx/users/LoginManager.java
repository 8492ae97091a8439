/*
 * Runs one shared sign-in at a time: the purchase-state request yields a token, which is saved to
 * preferences and kept in memory. login caches the running request so that all callers share its
 * result. clearPending drops the request when it ends, so the next call starts afresh. getToken
 * prefers the in-memory token to the stored one.
 */
package com.ai.photoart.fx.users;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.repository.BillingRepository;
import com.ai.photoart.fx.settings.AppPrefs;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Signs this device in: the server answers with the account's uid and token, and the token is stored for the next
 * requests.
 */
public class LoginManager {

    /**
     * Read and written only under the class lock, in login and clearPending.
     */
    private static Single<String> pendingLogin;

    private static volatile String token;

    private LoginManager() {
    }

    /**
     * @param force sign in anew even while another sign-in is running; otherwise that one is shared
     * @return the new token
     */
    @NonNull
    public static synchronized Single<String> login(boolean force) {
        if (!force && pendingLogin != null) {
            return pendingLogin;
        }
        // Holds the built Single so the doFinally inside it can tell clearPending which request
        // ended.
        final AtomicReference<Single<String>> self = new AtomicReference<>();
        Single<String> login = BillingRepository.getInstance()
                .fetchPurchaseState()
                .firstOrError()
                .map(response -> {
                    // An answer without a token fails the sign-in, with the server's error text as
                    // the message.
                    if (TextUtils.isEmpty(response.getToken())) {
                        throw new IllegalStateException(response.getErr());
                    }
                    AppPrefs.saveToken(App.context(), response.getToken());
                    token = response.getToken();
                    return response.getToken();
                })
                .subscribeOn(Schedulers.io())
                .doFinally(() -> clearPending(self.get()))
                .cache();
        self.set(login);
        pendingLogin = login;
        return login;
    }

    private static synchronized void clearPending(Single<String> finished) {
        // A forced login may already have replaced pendingLogin; only the request that ended
        // clears it, so a newer request stays shared.
        if (pendingLogin == finished) {
            pendingLogin = null;
        }
    }

    /**
     * The token of this run's sign-in, else the one an earlier run stored.
     */
    public static String getToken() {
        return token != null ? token : AppPrefs.getStoredText(App.context());
    }

    /**
     * Looks only at the stored value, not at the in-memory token.
     */
    public static boolean hasToken() {
        return !TextUtils.isEmpty(AppPrefs.getStoredText(App.context()));
    }
}
