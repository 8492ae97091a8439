package com.ai.photoart.fx.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogBusinessUnlockBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.vellaria.ad.view.NativeView;
import com.vellaria.ad.view.NativeViewMulti;

import java.util.List;

public class BusinessUnlockDialogFragment extends BaseBottomSheetDialogFragment {

    private List<String> imageList;
    private boolean isPro;
    @Nullable
    private UnlockCallback callback;
    private DialogBusinessUnlockBinding binding;
    @Nullable
    private NativeView adView;
    @Nullable
    private NativeViewMulti adViewMulti;
    private int layoutResId;

    public interface UnlockCallback {

        default void onClose() {

        }

        default void onUnlock() {

        }

        default void onDismiss() {

        }
    }

    public BusinessUnlockDialogFragment() {
    }

    public static BusinessUnlockDialogFragment showDialog(FragmentManager fm, @Nullable List<String> images,
            boolean isPro, UnlockCallback callback) {
        BusinessUnlockDialogFragment fragment = new BusinessUnlockDialogFragment();
        try {
            fragment.imageList = images;
            fragment.isPro = isPro;
            fragment.callback = callback;
            fragment.layoutResId = R.layout.ad_layout_slot_intro;

            fragment.show(fm, StringDecoder.decode("", ""));
        } catch (Exception ignored) {
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogBusinessUnlockBinding.inflate(inflater, container, false);
        setCancelable(false);
        if (layoutResId != 0 && !AppPrefs.hasVipType(getContext())) {
            ViewGroup viewGroup = (ViewGroup) inflater.inflate(layoutResId, binding.adContainer, true);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof NativeView) {
                    adView = (NativeView) view;
                    break;
                }
                if (view instanceof NativeViewMulti) {
                    adViewMulti = (NativeViewMulti) view;
                    break;
                }
            }
            if (adViewMulti != null) {
                adViewMulti.setShowEntrance(StringDecoder.decode("", ""));
            }
            if (adView != null) {
                adView.setShowEntrance(StringDecoder.decode("", ""));
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.adContainer.removeAllViews();
        }
        if (adView != null) {
            adView.removeAllViews();
        }
        if (adViewMulti != null) {
            adViewMulti.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (imageList == null) {
            dismissAllowingStateLoss();
            return;
        }

        Glide.with(binding.ivImg).load(imageList.get(0)).into(binding.ivImg);
        binding.tvNum.setText(String.valueOf(imageList.size()));
        binding.tvNum.setVisibility(imageList.size() > 1 ? View.VISIBLE : View.GONE);

        binding.tvUnlockFlag.setVisibility(isPro ? View.VISIBLE : View.GONE);

        binding.btnUnlock.setOnClickListener(this::onUnlockClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);
    }

    private void onUnlockClick(View view) {
        if (callback != null) {
            callback.onUnlock();
        }
    }

    private void onCloseClick(View view) {
        if (callback != null) {
            callback.onClose();
        }
        dismissAllowingStateLoss();
    }
}
