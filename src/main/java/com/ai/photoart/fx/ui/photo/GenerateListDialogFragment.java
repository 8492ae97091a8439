package com.ai.photoart.fx.ui.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.DialogGenerateListBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoart.fx.ui.photo.adapter.ResultTabListAdapter;
import com.ai.photoart.fx.widget.TabListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class GenerateListDialogFragment extends BaseBottomSheetDialogFragment {

    private static final String TAG = StringDecoder.decode("", "");

    private DialogGenerateListBinding binding;
    private ResultTabListAdapter tabAdapter;

    @NonNull
    private final ArrayList<TabListView.TabGroup<PhotoStyle>> groupList = new ArrayList<>();
    private int currentPosition = 0;
    private boolean isLoading = false;
    private PhotoStyle selectedStyle = null;
    private final Set<PhotoStyle> resultStyles = new HashSet<>();

    private StyleSelectListener listener;

    private void observeStyleChanges() {
        AppPrefs.getInstance().liveData.getBusinessFlagLive().observe(
                this,
                this::onStylesChanged
        );
    }

    private void setupTabList() {
        // Close
        binding.btnClose.setOnClickListener(this::closeDialog);

        // Adjust item size
        int screenWidth = AppUtils.getScreenWidth(getContext());
        int horizontalMargin = AppUtils.dpToPx(getContext(), 16);
        int switchMargin = AppUtils.dpToPx(getContext(), 12);
        int spacing = AppUtils.dpToPx(getContext(), 12);
        float itemWidth = (screenWidth - 2 * horizontalMargin - 2 * spacing) / (float) 3;

        // Vertical header and right tab margin
        binding.tabList.setHeaderAndTabMargins(AppUtils.dpToPx(getContext(), 40), 0, 0, horizontalMargin - switchMargin);

        // Horizontal list margin and padding
        binding.tabList.setListMarginsAndPadding(0, 0, horizontalMargin, horizontalMargin, 0, horizontalMargin);

        // Adapter
        tabAdapter = new ResultTabListAdapter((int) itemWidth, (int) (itemWidth / 0.8f), this::onStyleClicked);
        for (PhotoStyle style : resultStyles) {
            tabAdapter.addResultStyle(style, false, true);
        }
        tabAdapter.setSelectedStyle(selectedStyle);
        tabAdapter.setLoadingState(isLoading);
        TabListView.TabListConfig listConfig = binding.tabList.configure(
                3,
                1,
                spacing,
                spacing,
                (int) itemWidth,
                (int) (itemWidth / 0.8f));
        listConfig.setAdapter(tabAdapter);
        listConfig.setGroups(groupList);

        binding.tabList.scrollToItem(currentPosition);
    }

    private void onStylesChanged(Boolean changed) {
        binding.tabList.updateTabDots();
    }

    private void closeDialog(View view) {
        dismissAllowingStateLoss();
    }

    private void onStyleClicked(PhotoStyle style) {
        if (listener != null) {
            listener.onStyleSelected(style);
        }
        dismissAllowingStateLoss();
    }

    private void adjustListHeight() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.lyRoot.getLayoutParams();
        layoutParams.height = binding.lyRoot.getHeight();
        layoutParams.topMargin = 0;
        binding.lyRoot.setLayoutParams(layoutParams);
    }

    public static void show(FragmentManager fragmentManager,
                            ArrayList<TabListView.TabGroup<PhotoStyle>> groups,
                            int currentPosition,
                            boolean isLoading,
                            PhotoStyle selectStyle,
                            Set<PhotoStyle> resultStyles,
                            StyleSelectListener listener) {
        try {
            GenerateListDialogFragment dialogFragment = new GenerateListDialogFragment();
            dialogFragment.groupList.addAll(groups);
            dialogFragment.currentPosition = currentPosition;
            dialogFragment.isLoading = isLoading;
            dialogFragment.selectedStyle = selectStyle;
            dialogFragment.resultStyles.addAll(resultStyles);
            dialogFragment.listener = listener;

            dialogFragment.show(fragmentManager, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogGenerateListBinding.inflate(inflater, container, false);

        setupTabList();
        observeStyleChanges();

        binding.lyRoot.post(this::adjustListHeight);

        return binding.getRoot();
    }

    public interface StyleSelectListener {
        void onStyleSelected(PhotoStyle style);
    }
}
