/*
 * Bottom sheet that shows the input photo above a grid of style templates and hands the chosen
 * template to the caller when Continue is tapped. show() sets the photo path, the template list,
 * the column count and the callback directly on the new instance. onCreateView builds the grid
 * from these fields and preselects the first template. Each tap on a template goes through
 * selectStyle, which keeps selectedStyle, the adapter's highlight and the Continue button in step.
 * onContinueClick hands selectedStyle to the callback and closes the sheet.
 */
package com.ai.photoart.fx.ui.photo2video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.databinding.DialogStyleTemplateListBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoart.fx.ui.photo2video.adapter.StyleTemplateAdapter;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Sheet of style templates to apply to a photo: the photo on top, the templates in a grid; continue hands the
 * chosen template back.
 */
public class StyleTemplateListDialogFragment extends BaseBottomSheetDialogFragment {

    private static final String TAG = "StyleTemplateListDialogFragment";

    private DialogStyleTemplateListBinding binding;
    private StyleTemplateAdapter adapter;
    private String inputPath;
    private ArrayList<PhotoStyle> styles;
    /**
     * Column count for the grid layout and for the adapter; show() clamps it to at least 1, so a
     * span count of 0 or less becomes a single column.
     */
    private int spanCount = 2;
    private Consumer<PhotoStyle> callback;
    @Nullable
    private PhotoStyle selectedStyle;

    /**
     * Fields are set on the instance rather than through arguments, so a sheet re-created by the
     * system has null styles and callback; onCreateView checks for this and closes the sheet.
     */
    public static void show(@NonNull FragmentManager fragmentManager, @NonNull String inputPath,
                            @NonNull ArrayList<PhotoStyle> styles, int spanCount,
                            @NonNull Consumer<PhotoStyle> callback) {
        // A failing show(), for example after the host's state has been saved, is only logged and
        // the sheet does not appear.
        try {
            StyleTemplateListDialogFragment dialog = new StyleTemplateListDialogFragment();
            dialog.inputPath = inputPath;
            dialog.styles = styles;
            dialog.spanCount = Math.max(1, spanCount);
            dialog.callback = callback;
            dialog.show(fragmentManager, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogStyleTemplateListBinding.inflate(inflater, container, false);
        // Without the list or the callback nothing can be picked, so the sheet dismisses itself
        // and returns the bare layout.
        if (styles == null || callback == null) {
            dismissAllowingStateLoss();
            return binding.getRoot();
        }
        Glide.with(this).load(inputPath).into(binding.originImage);
        adapter = new StyleTemplateAdapter(spanCount, R.color.color_black_800,
                new StyleTemplateAdapter.StyleClickListener() {
                    @Override
                    public void onStyleClick(PhotoStyle style) {
                        selectStyle(style);
                    }
                });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        binding.recyclerView.setAdapter(adapter);
        adapter.setConfigs(styles);
        binding.continueButton.setOnClickListener(this::onContinueClick);
        // Preselects the first template so Continue starts enabled; an empty list passes null,
        // which leaves Continue disabled.
        selectStyle(styles.isEmpty() ? null : styles.get(0));
        // Observed with this fragment as owner, so the button's VIP badge follows changes in the
        // VIP type while the sheet is shown.
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(this, binding.continueButton::setVipType);
        return binding.getRoot();
    }

    /**
     * The single place that changes the selection; the adapter highlight, the enabled state and
     * the limit condition of Continue all follow from it. The limit condition is left unchanged
     * when style is null.
     */
    private void selectStyle(@Nullable PhotoStyle style) {
        selectedStyle = style;
        adapter.selectStyle(style);
        binding.continueButton.setEnabled(style != null);
        if (style != null) {
            binding.continueButton.setLimitCondition(LimitCondition.obtainStyle(style));
        }
    }

    private void onContinueClick(View view) {
        // Continue is disabled while nothing is selected, and this check covers the same case; the
        // sheet closes either way.
        if (selectedStyle != null) {
            callback.accept(selectedStyle);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is null when onCreateView dismissed early, so there are no players to
        // release.
        if (adapter != null) {
            adapter.releasePlayers();
        }
    }
}
