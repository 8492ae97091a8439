package com.ai.photoart.fx.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.DialogFragment;

import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.contract.basic.NonNullContractResultCaller;
import com.ai.photoart.fx.contract.basic.NonNullResultCallback;
import com.ai.photoart.fx.ui.dialog.CommonLoadingDialogFragment;
import com.ai.photoeditor.fx.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements NonNullContractResultCaller {

    private int topOffset = -1;
    private CommonLoadingDialogFragment loadingDialog;

    public void setTopOffset(@IntRange(from = 0) int topOffset) {
        this.topOffset = topOffset;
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置主题样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 确保底部面板展开到可见状态
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (null == bottomSheet) {
            return;
        }
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setDraggable(this.isCancelable());
        if (this.topOffset >= 0) {
            ViewGroup.LayoutParams sheetLayout = bottomSheet.getLayoutParams();
            sheetLayout.height = CoordinatorLayout.LayoutParams.MATCH_PARENT;
            // 底部内边距补偿展开偏移量
            bottomSheet.setPadding(
                    bottomSheet.getLeft(),
                    bottomSheet.getTop(),
                    bottomSheet.getRight(),
                    bottomSheet.getBottom() + this.topOffset
            );
            behavior.setFitToContents(false);
            behavior.setExpandedOffset(this.topOffset);
        } else {
            behavior.setFitToContents(true);
            behavior.setExpandedOffset(0);
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (metrics.widthPixels > metrics.heightPixels) {
            // 横屏时宽度限制为屏幕高度
            ViewGroup.LayoutParams sheetLayout = bottomSheet.getLayoutParams();
            sheetLayout.width = metrics.heightPixels;
        }

    }


    /**
     * 包装 {@link ActivityResultLauncher}
     */
    @Override
    @Deprecated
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
