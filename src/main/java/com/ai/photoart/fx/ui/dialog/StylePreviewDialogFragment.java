package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.DialogStylePreviewBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoart.fx.ui.photo.adapter.ResultStylesAdapter;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.vellaria.ad.manager.RewardedInterstitialManager;

import java.util.ArrayList;

public class StylePreviewDialogFragment extends BaseBottomSheetDialogFragment {

    private static final String TAG = StringDecoder.decode("", "");

    private DialogStylePreviewBinding binding;

    public interface StylePreviewCallback {
        void onStyleSelected(PhotoStyle photoStyle);
    }

    private ResultStylesAdapter styleAdapter;

    // current selected style
    private PhotoStyle selectedStyle;

    private ArrayList<PhotoStyle> styleList;

    private StylePreviewCallback callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogStylePreviewBinding.inflate(inflater, container, false);
        RewardedInterstitialManager.getInstance().requestAd();

        binding.continueButton.setOnClickListener(this::onConfirmClicked);

        final int selectedWidth = AppUtils.dpToPx(getContext(), 72.0f);
        final int selectedHeight = AppUtils.dpToPx(getContext(), 90.0f);
        final int margin = AppUtils.dpToPx(getContext(), 4.0f);
        styleAdapter = new ResultStylesAdapter(
                selectedWidth,
                selectedHeight,
                margin,
                0,
                this::onStyleClicked
        );
        styleAdapter.setDataList(styleList);
        binding.recyclerView.setAdapter(styleAdapter);
        binding.recyclerView.post(this::onListReady);

        observeCoins();
        return binding.getRoot();
    }

    private void observeCoins() {
        AppPrefs.getInstance().liveData.getVipTypeLive()
                .observe(this, this::updateCoins);
    }

    private void updateCoins(Integer vipType) {
        binding.continueButton.setVipType(vipType);
        loadPreviewImages(selectedStyle);
    }

    private void onConfirmClicked(View view) {

        if (null != callback) {
            callback.onStyleSelected(selectedStyle);
        }
        dismissAllowingStateLoss();
    }

    private void onStyleClicked(PhotoStyle photoStyle) {
        selectedStyle = photoStyle;
        selectStyle(photoStyle, false);
    }

    private void onListReady() {
        selectStyle(selectedStyle, true);
    }

    private void scrollToStyle(int position) {
        if (binding == null || getContext() == null) {
            return;
        }
        final int screenWidth = AppUtils.getScreenWidth(getContext());
        final int padding = AppUtils.dpToPx(getContext(), 12.0f);
        final int itemWidth = AppUtils.dpToPx(getContext(), 80.0f);

        final RecyclerView.LayoutManager layoutManager =
                binding.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(
                    position,
                    screenWidth / 2 - itemWidth / 2 - padding
            );
        } else {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    public static void show(@NonNull FragmentManager manager,
            PhotoStyle selectedStyle,
            ArrayList<PhotoStyle> styleList,
            StylePreviewCallback callback) {

        try {

            final StylePreviewDialogFragment dialog = new StylePreviewDialogFragment();

            dialog.selectedStyle = selectedStyle;
            dialog.styleList = styleList;
            dialog.callback = callback;
            dialog.show(manager, TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPreviewImages(PhotoStyle item) {
        if (binding == null || isDetached() || isRemoving() || item == null) {
            return;
        }

        Glide.with(binding.beforeImage)
                .load(item.getOriginPic())
                .priority(Priority.IMMEDIATE)
                .placeholder(R.color.color_black_800)
                .into(binding.beforeImage);

        Glide.with(binding.afterImage)
                .load(item.getPreviewPic())
                .priority(Priority.IMMEDIATE)
                .placeholder(R.color.color_black_800)
                .into(binding.afterImage);

        binding.continueButton.setLimitCondition(LimitCondition.obtainStyle(item));
    }

    private void selectStyle(PhotoStyle photoStyle, boolean scroll) {
        if (photoStyle == null) {
            return;
        }
        loadPreviewImages(photoStyle);

        styleAdapter.setSelectedStyle(photoStyle);

        if (scroll) {
            final int position = styleAdapter.indexOf(photoStyle);
            if (position != -1) {
                scrollToStyle(position);
            }
        }
    }
}
