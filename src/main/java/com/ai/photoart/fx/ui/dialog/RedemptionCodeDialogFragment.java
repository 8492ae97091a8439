package com.ai.photoart.fx.ui.dialog;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogRedemptionCodeBinding;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;
import com.ai.photoeditor.fx.R;

public class RedemptionCodeDialogFragment extends BaseDialogFragment {

    private DialogRedemptionCodeBinding binding;
    private RedemptionCallback callback;

    public interface RedemptionCallback {
        /**
         * 返回true校验成功，dismiss
         */
        boolean validateCode(String code);

        void onCancel();
    }


    private void onCancelClicked(View view) {
        if (null != callback) {
            callback.onCancel();
        }
        dismissAllowingStateLoss();
    }

    private void onSubmitClicked(View view) {
        Editable editField = binding.etInput.getText();
        // 为空输入，摇晃动画提示
        if (null == editField || TextUtils.isEmpty(editField.toString())) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.etInput, StringDecoder.decode("", ""),
                    0, 25, -25, 15, -15, 6, -6, 0);
            animator.setDuration(500);
            animator.start();
            return;
        }
        if (null == callback) {
            dismissAllowingStateLoss();
            return;
        }
        if (callback.validateCode(editField.toString())) {
            dismissAllowingStateLoss();
        } else {
            // 校验失败，摇晃提示
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.etInput, StringDecoder.decode("", ""),
                    0, 25, -25, 15, -15, 6, -6, 0);
            animator.setDuration(500);
            animator.start();
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            binding.btnOk.callOnClick();
            return true;
        }
        return false;
    }

    private void focusAndShowKeyboard() {
        binding.etInput.requestFocus();
        if (null != getContext()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(StringDecoder.decode("", ""));
            imm.showSoftInput(binding.etInput, 0);
        }
    }

    public static void showRedemptionCode(FragmentManager fragmentManager, RedemptionCallback callback) {
        RedemptionCodeDialogFragment fragment = new RedemptionCodeDialogFragment();
        try {
            fragment.callback = callback;
            fragment.setStyle(STYLE_NORMAL, R.style.InputDialog);
            fragment.show(fragmentManager, ""
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRedemptionCodeBinding.inflate(inflater, container, false);
        binding.etInput.setOnEditorActionListener(this::onEditorAction);
        binding.etInput.postDelayed(this::focusAndShowKeyboard, 150);
        binding.btnCancel.setOnClickListener(this::onCancelClicked);
        binding.btnOk.setOnClickListener(this::onSubmitClicked);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        setupKeyboardListener();
    }

    private void setupKeyboardListener() {
        final View rootLayout = binding.rootLayout;
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    private int previousHeight = 0;
                    private int lastKeyboardHeight = 0;

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        rootLayout.getWindowVisibleDisplayFrame(r);
                        int screenHeight = r.height();

                        if (previousHeight == 0) {
                            previousHeight = screenHeight;
                            return;
                        }

                        int keyboardHeight = previousHeight - screenHeight;
                        if (lastKeyboardHeight == keyboardHeight) {
                            return;
                        }
                        lastKeyboardHeight = keyboardHeight;
                        binding.rootLayout.setPadding(0, 0, 0, keyboardHeight);
                    }
                }
        );
    }
}
