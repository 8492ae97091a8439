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
import com.ai.photoart.fx.beans.PhotoStyleGroup;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.DialogPortraitPreviewBinding;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoart.fx.ui.photo.adapter.ResultStylesAdapter;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.vellaria.ad.manager.RewardedInterstitialManager;

/**
 * Portrait packet preview page
 */
public class PortraitPreviewDialogFragment extends BaseBottomSheetDialogFragment {
    private static final String TAG = StringDecoder.decode(
                                                    "",
                                                    "");
    private DialogPortraitPreviewBinding binding;

    private PhotoStyleGroup styleGroup;
    @Nullable
    private PhotoStyle selectedStyle;
    @Nullable
    private PortraitPreviewCallback callback;

    private ResultStylesAdapter stylesAdapter;

    private void observeLimit() {
        AppPrefs.getInstance().liveData
                .getVipTypeLive()
                .observe(this, this::onLimitChanged);
    }

    private void onLimitChanged(@NonNull Integer limit) {
        binding.btnContinue.setVipType(limit);
        bindStyle(selectedStyle);
    }

    /**
     * Confirm generation
     */
    private void onConfirmClick(View v) {

        if (callback != null) {
            callback.onStyleConfirmed(selectedStyle);
        }

        dismissAllowingStateLoss();
    }

    /**
     * Selected style
     */
    private void onStyleSelected(@Nullable PhotoStyle item) {
        selectedStyle = item;
        applyStyle(item, false);
    }

    private void refreshSelection() {
        applyStyle(selectedStyle, true);
    }

    private void scrollToPosition(int position) {
        if (binding == null || getContext() == null) {
            return;
        }

        int screenWidth = AppUtils.getScreenWidth(getContext());
        int itemSpace = AppUtils.dpToPx(getContext(), 12F);
        int itemWidth = AppUtils.dpToPx(getContext(), 80F);

        // center the item horizontally
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position,  screenWidth / 2 - itemWidth / 2 - itemSpace);
        } else {
            binding.recyclerView.scrollToPosition(position);
        }
    }


    public static void showDialog(FragmentManager fragmentManager,
                                  PhotoStyleGroup styleGroup,
                                  @Nullable PhotoStyle selectStyle,
                                  PortraitPreviewCallback callback) {
        try {
            PortraitPreviewDialogFragment fragment = new PortraitPreviewDialogFragment();
            fragment.styleGroup = styleGroup;
            fragment.selectedStyle = selectStyle;
            fragment.callback = callback;
            fragment.show(fragmentManager, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindStyle(@Nullable PhotoStyle item) {
        if (binding == null || isDetached() || isRemoving() || item == null) {
            return;
        }

        Glide.with(binding.ivAfter)
                .load(item.getPreviewPic())
                .priority(Priority.IMMEDIATE)
                .placeholder(R.color.color_black_800)
                .into(binding.ivAfter);

        binding.btnContinue.setButtonText(item.getCategoryId() == MaterialCategory.AI_PORTRAIT
                ? R.string.make_ai_portraits
                : R.string.action_generate);
        binding.btnContinue.setLimitCondition(LimitCondition.obtainStyle(item));
    }

    private void applyStyle(@Nullable PhotoStyle target, boolean shouldScroll) {
        if (target == null) {
            return;
        }

        bindStyle(target);

        stylesAdapter.setSelectedStyle(target);
        if (shouldScroll) {
            int index = stylesAdapter.indexOf(target);
            if (index != -1) {
                scrollToPosition(index);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPortraitPreviewBinding.inflate(inflater, container, false);
        RewardedInterstitialManager.getInstance().requestAd();
        binding.btnContinue.setOnClickListener(this::onConfirmClick);

        int styleSize = AppUtils.dpToPx(getContext(), 72);
        int styleHeight = AppUtils.dpToPx(getContext(), 90);
        int styleSpace = AppUtils.dpToPx(getContext(), 4);

        stylesAdapter = new ResultStylesAdapter(styleSize, styleHeight, styleSpace,
                0, this::onStyleSelected);
        if (styleGroup != null && styleGroup.getChildList() != null) {
            stylesAdapter.setDataList(styleGroup.getChildList());
        }
        binding.recyclerView.setAdapter(stylesAdapter);
        binding.recyclerView.post(this::refreshSelection);

        observeLimit();
        return binding.getRoot();
    }

    public interface PortraitPreviewCallback {
        void onStyleConfirmed(@Nullable PhotoStyle style);
    }

}
