/*
 * Shared base for pages: it keeps at most one loading dialog, gates paid actions on the user's
 * limit, sends some task errors to the credits store, lends one RecyclerView pool, and wraps
 * Activity Result registration so callbacks get only non-null results. It also gives empty
 * defaults for every interstitial ad callback, so subclasses override only the ones they need.
 */
package com.ai.photoart.fx.ui.common;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.contract.basic.NonNullContractResultCaller;
import com.ai.photoart.fx.contract.basic.NonNullResultCallback;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.dialog.CommonLoadingDialogFragment;
import com.ai.photoart.fx.ui.dialog.LimitRewardAdDialogFragment;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.vellaria.ad.manager.InterstitialCallback;

/**
 * 页面基类：加载框、生成前的额度检查、任务错误处理、结果回调注册
 */
public abstract class BaseActivity extends AppCompatActivity implements InterstitialCallback, NonNullContractResultCaller {

    /**
     * Non-null from showLoading until dismissLoading, which makes repeated showLoading calls reuse
     * the dialog already shown.
     */
    private CommonLoadingDialogFragment loadingDialog;

    private RecyclerView.RecycledViewPool sharedViewPool;

    public void showLoading() {
        // No dialog is shown for a page that is finishing or already destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (null == loadingDialog) {
            loadingDialog = CommonLoadingDialogFragment.showLoading(getSupportFragmentManager());
        }
    }

    public void dismissLoading() {
        if (null != loadingDialog) {
            // Dismissing with state loss allowed works even after the state was saved; clearing
            // the field lets the next showLoading create a new dialog.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    /**
     * Runs the action when the credits / VIP limit allows it; otherwise opens the store that lifts the limit:
     * the subscription paywall when VIP is required (first the limit dialog when the free generations are used
     * up), the credits store when credits are missing.
     *
     * @param limitCondition what the action needs
     * @param utm            where the paywall was opened from
     * @param action         the generation to run
     */
    public void checkLimitThenRun(@NonNull LimitCondition limitCondition,
                                  @NonNull BillingUtm utm,
                                  @NonNull Runnable action) {
        // checkLimit turns the current VIP type into a limit code: LIMIT_NONE runs the action,
        // LIMIT_VIP picks between the limit dialog and the paywall, and any other code goes to the
        // credits store.
        int limit = limitCondition.checkLimit(AppPrefs.getVipType(this));
        if (limit == LimitCondition.LIMIT_NONE) {
            action.run();
        } else if (limit == LimitCondition.LIMIT_VIP && AppPrefs.isFreeGenExhausted(this)) {
            // the free generations are used up: the limit dialog offers VIP and runs the action once it is granted
            LimitRewardAdDialogFragment.showDialog(getSupportFragmentManager(),
                    new LimitRewardAdDialogFragment.LimitRewardAdCallback() {
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onRewardGranted() {
                            // The action runs only from onRewardGranted.
                            action.run();
                        }
                    });
        } else if (limit == LimitCondition.LIMIT_VIP) {
            // VIP is needed but free generations remain; in this branch and the credits branch the
            // action is not run.
            BillingManager.openBillingPage(this, utm);
        } else {
            BillingManager.openCreditsPage(this, utm);
        }
    }

    /**
     * Reacts to the error code of a failed task: problems of the photo, the upload or the task lookup are left to
     * the caller's dialog; when the server refused the task and the user has no credits left, the credits store is
     * opened.
     *
     * @param errorCode why the task failed
     * @param utm       where the paywall was opened from
     */
    public void handleTaskError(@NonNull ErrorCode errorCode, @NonNull BillingUtm utm) {
        switch (errorCode) {
            case NO_FACE:
            case CARTOON_FACE:
            case UNCLEAR_FACE:
            case MANY_FACE:
            case POOR_RESOLUTION:
            case POOR_FILE_SIZE:
            case UPLOAD_FAILED:
            case TASK_NOT_FOUND:
            case TASK_NOT_FOUND_WHEN_DELETE:
                return;
            default:
                break;
        }
        // Missing user info counts as zero credits, and VIP users are never sent to the credits
        // store here: a non-VIP user with 0 credits gets the store, one with 3 credits gets
        // nothing.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (!AppPrefs.hasVipType(this) && (userInfo == null || userInfo.getCreditNum() <= 0)) {
            BillingManager.openCreditsPage(this, utm);
        }
    }

    /**
     * One view pool for the nested lists of this page
     */
    @NonNull
    public RecyclerView.RecycledViewPool getSharedViewPool() {
        // Created on first request and kept for the life of the page, so every list that asks for
        // it shares one set of recycled views.
        if (sharedViewPool == null) {
            sharedViewPool = new RecyclerView.RecycledViewPool();
        }
        return sharedViewPool;
    }

    /**
     * 包装 {@link ActivityResultLauncher}
     */
    @Override
    @NonNull
    public <T extends ActivityResultContract<I, O>, I, O> ContractResultLauncher<T, I, O> registerForResult(
            @NonNull T contract, @NonNull NonNullResultCallback<O> callback) {
        // registerForActivityResult has to be called before the page starts, so this wrapper has
        // the same rule; every result passes through dispatchResult, which drops null.
        ActivityResultLauncher<I> launcher = registerForActivityResult(contract, result -> dispatchResult(callback, result));
        // The launcher only forwards launch and unregister to the platform launcher and keeps the
        // contract so callers can read it back.
        return new ContractResultLauncher<T, I, O>() {
            @NonNull
            @Override
            public T getContract() {
                return contract;
            }

            @Override
            public void launch(I input, @Nullable ActivityOptionsCompat options) {
                launcher.launch(input, options);
            }

            @Override
            public void unregister() {
                launcher.unregister();
            }
        };
    }

    /**
     * Don't dispatch null result
     */
    private static void dispatchResult(NonNullResultCallback callback, Object result) {
        // This check is what lets NonNullResultCallback treat its argument as non-null; a contract
        // that yields null, such as a cancelled pick, reaches no callback at all.
        if (result != null) {
            //noinspection unchecked
            callback.onActivityResult(result);
        }
    }

    // Interstitial callbacks: pages that wait for an interstitial override the ones they need

    @Override
    public void onInterstitialAdLoaded() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }
}
