package com.ai.photoart.fx.ui.common;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.contract.basic.NonNullContractResultCaller;
import com.ai.photoart.fx.contract.basic.NonNullResultCallback;
import com.ai.photoart.fx.ui.dialog.CommonLoadingDialogFragment;

public abstract class BaseFragment extends Fragment implements NonNullContractResultCaller {

    private CommonLoadingDialogFragment loadingDialog;

    protected final void finishActivity() {
        getActivity().finish();
    }

    public AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    public void dismissLoading() {
        if (isDetached() || isRemoving()) {
            return;
        }
        if (null != loadingDialog) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public boolean isLoadingBlocking() {
        return false;
    }

    public void showLoading() {
        showLoadingWithText(null);
    }

    public void showLoadingWithText(CharSequence text) {
        if (isDetached() || isRemoving()) {
            return;
        }
        if (null == loadingDialog) {
            loadingDialog = CommonLoadingDialogFragment.showLoadingWithText(getChildFragmentManager(), text);
        }
    }


    /**
     * 包装 {@link ActivityResultLauncher}
     */
    @Override
    @NonNull
    public <T extends ActivityResultContract<I, O>, I, O> ContractResultLauncher<T, I, O> registerForResult(
            @NonNull T contract, @NonNull NonNullResultCallback<O> callback) {
        ActivityResultLauncher<I> launcher = registerForActivityResult(contract, result -> dispatchResult(callback, result));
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
        if (result != null) {
            //noinspection unchecked
            callback.onActivityResult(result);
        }
    }
}
