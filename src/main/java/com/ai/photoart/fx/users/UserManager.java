/*
 * Keeps one process-wide copy of the current user and publishes every change to a LiveData and to
 * the stored VIP level. refreshUserInfo signs in first when no token is stored, then fetches the
 * user and passes it to updateUserInfo on the main thread. Reads go through the volatile userInfo
 * field, while publish always delivers on the main thread.
 */
package com.ai.photoart.fx.users;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ai.photoart.fx.repository.BillingRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.settings.VipLevel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the signed-in user. The user is VIP only when the server says so.
 */
public class UserManager {

    /**
     * Written only by publish, and always on the main thread, since setValue must be called there.
     */
    private final MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();

    @Nullable
    private volatile UserInfo userInfo;

    @Nullable
    private Disposable refreshDisposable;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and the class loader
     * keeps that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final UserManager instance = new UserManager();
    }

    private UserManager() {
    }

    @NonNull
    public static UserManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Whether the server has told who the user is.
     */
    public boolean isLoggedIn() {
        // Read once into a local, so a concurrent replace cannot change the value between the null
        // check and the uid check.
        UserInfo info = userInfo;
        return info != null && !TextUtils.isEmpty(info.getUid());
    }

    public boolean isPremium() {
        UserInfo info = userInfo;
        return info != null && info.isPremium();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @NonNull
    public LiveData<UserInfo> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    /**
     * Replaces the user as it is, an empty one signs the user out of this session.
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        // Unlike updateUserInfo, this accepts null or a user without a uid, which then reads as
        // signed out and not premium.
        this.userInfo = userInfo;
        publish(userInfo);
    }

    /**
     * Takes the user the server reported; an answer without uid leaves the current user as it is.
     */
    public void updateUserInfo(@NonNull UserInfo userInfo) {
        if (TextUtils.isEmpty(userInfo.getUid())) {
            return;
        }
        this.userInfo = userInfo;
        publish(userInfo);
    }

    /**
     * Signs in when no token is stored yet, then fetches the user from the server.
     */
    public void refreshUserInfo() {
        // A refresh still running is cancelled, so only the latest answer is applied.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        // With a stored token the chain starts from a dummy value; otherwise it waits for the
        // shared login and fetches only after it succeeds.
        Observable<String> token = LoginManager.hasToken()
                ? Observable.just("")
                : LoginManager.login(false).toObservable();
        refreshDisposable = token
                .flatMap(ignored -> BillingRepository.getInstance().fetchUserInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateUserInfo, Throwable::printStackTrace);
    }

    /**
     * Passes the user and its VIP state on to the observers and the settings.
     */
    private void publish(@Nullable UserInfo info) {
        // Off the main thread the call reposts itself there, so the settings update also runs on
        // the main thread; any user that is not premium, or null, maps to NONE.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            userInfoLiveData.setValue(info);
            AppPrefs.getInstance().updateVipType(info != null && info.isPremium() ? VipLevel.PREMIUM : VipLevel.NONE);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> publish(info));
        }
    }
}
