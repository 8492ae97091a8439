package com.ai.photoart.fx.ui.photo.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.beans.PhotoStyleGroup;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ItemResultStyleBinding;
import com.ai.photoart.fx.databinding.ScrollPageViewEffectsBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.photo.adapter.ResultTabListAdapter;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoart.fx.widget.TabListView;
import com.ai.photoeditor.fx.R;

import business.BusinessType;

import java.util.ArrayList;
import java.util.Objects;

import listener.ActionListener;

public class EffectsPageScrollView extends LinearLayout {

    private final String originalType;
    private final String pendingType;
    private ScrollPageViewEffectsBinding binding;
    private TabListView.TabListConfig<PhotoStyle, ItemResultStyleBinding> styleTabs;
    private ResultTabListAdapter adapter;
    @NonNull
    private final ArrayList<TabListView.TabGroup<PhotoStyle>> tabs = new ArrayList<>();
    private EffectsDelegate delegate;

    public EffectsPageScrollView(@NonNull Context context) {
        super(context);
        originalType = StringDecoder.decode("", "");
        pendingType = StringDecoder.decode("", "");
        loadTabs();
        initViews();
    }

    public EffectsPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        originalType = StringDecoder.decode("", "");
        pendingType = StringDecoder.decode("", "");
        loadTabs();
        initViews();
    }

    public EffectsPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        originalType = StringDecoder.decode("", "");
        pendingType = StringDecoder.decode("", "");
        loadTabs();
        initViews();
    }

    private void initViews() {
        binding = ScrollPageViewEffectsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.extendButton.setOnClickListener(this::onOriginalClick);
        binding.doneButton.setOnClickListener(this::onImportClick);

        // List
        int screenWidth = AppUtils.getScreenWidth(getContext());
        int margin = AppUtils.dpToPx(getContext(), 16);
        int decoration = AppUtils.dpToPx(getContext(), 12);
        int spacing = AppUtils.dpToPx(getContext(), 8);
        float displayItemCount = 4.5f;
        int totalSpacing = (int) (Math.ceil(displayItemCount) - 1) * spacing;
        float itemWith = ((float) (screenWidth - margin) - totalSpacing) / displayItemCount;
        itemWith = Math.max(itemWith, AppUtils.dpToPx(getContext(), 64));
        float ratio = 0.8f;
        float itemHeight = itemWith / ratio;
        ViewGroup.LayoutParams params = binding.tabList.getLayoutParams();
        params.height = (int) itemHeight + getResources().getDimensionPixelSize(R.dimen.tab_list_view_header_height);
        binding.tabList.setLayoutParams(params);
        int headerDecoration = margin - decoration;
        binding.tabList.setHeaderAndTabMargins(0, 0, headerDecoration, headerDecoration);
        binding.tabList.setListMargins(0, 0, margin, margin);
        // Init list
        adapter = new ResultTabListAdapter((int) itemWith, (int) itemHeight, this::onStyleClick);
        styleTabs = binding.tabList.configure(1, 0, spacing, 0, (int) itemWith, (int) itemHeight);
        styleTabs.setAdapter(adapter);
        styleTabs.setGroups(tabs);
    }

    private void onOriginalClick(View view) {
        if (delegate != null) {
            delegate.onExtend(StringDecoder.decode("", ""));
        }
    }

    private void onImportClick(View view) {
        if (delegate != null) {
            delegate.onDone(StringDecoder.decode("", ""));
        }
    }

    private void onStyleClick(PhotoStyle style) {
        if (style == null) {
            return;
        }

        // 需要升级
        if (style.isPro() && !AppPrefs.hasVipType(getContext())) {
            BillingManager.openBillingPage(getContext(), BillingUtm.obtain(getContext(), StringDecoder.decode("", ""), style));
            return;
        }

        if (originalType.equalsIgnoreCase(style.getBusinessType())) {
            setStyleState(style, false);
            if (delegate != null) {
                delegate.onOriginalSelected(StringDecoder.decode("", ""));
            }
            return;
        }

        if (delegate != null) {
            delegate.onStyleSelected(style);
        }
    }

    private void loadTabs() {
        tabs.clear();
        // Collect businesses
        ArrayList<PhotoStyleBusiness> businesses = new ArrayList<>();
        for (PhotoStyleBusiness business : StyleCache.getInstance().getBusinesses()) {
            BusinessType businessType = BusinessType.fromType(business.getBusinessType());
            if (businessType == BusinessType.EFFECT_PRIMARY || businessType == BusinessType.EFFECT_SECONDARY || businessType == BusinessType.EFFECT_TERTIARY) {
                businesses.add(business);
            }

        }
        // Collect styles
        for (PhotoStyleBusiness business : businesses) {
            String businessType = business.getBusinessType();
            ArrayList<PhotoStyle> photoStyles = new ArrayList<>();
            ArrayList<PhotoStyleGroup> styleGroups = new ArrayList<>();
            for (DisplayableStyle displayableStyle : StyleCache.getInstance().getStyles(businessType)) {
                if (displayableStyle instanceof PhotoStyle) {
                    photoStyles.add((PhotoStyle) displayableStyle);
                } else if (displayableStyle instanceof PhotoStyleGroup) {
                    styleGroups.add((PhotoStyleGroup) displayableStyle);
                }
            }
            if (!photoStyles.isEmpty()) {
                tabs.add(new TabListView.TabGroup<>(businessType, StyleTitles.getTitle(getContext(), businessType), photoStyles));
            }
            for (PhotoStyleGroup photoStyleGroup : styleGroups) {
                if (photoStyleGroup.getChildList() != null) {
                    ArrayList<PhotoStyle> childList = new ArrayList<>(photoStyleGroup.getChildList());
                    if (!childList.isEmpty()) {
                        tabs.add(new TabListView.TabGroup<>(businessType, photoStyleGroup.getTitleText(), childList));
                    }
                }
            }
        }
    }

    private void updateOriginalTab(PhotoStyle photoStyle) {
        boolean needAdd = false;
        if (tabs.isEmpty() || !originalType.equals(tabs.get(0).businessType)) {
            tabs.add(0, new TabListView.TabGroup<>(originalType, getContext().getString(R.string.original), new ArrayList<>()));
            needAdd = true;
        }
        tabs.get(0).dataList.clear();
        tabs.get(0).dataList.add(0, photoStyle);
        styleTabs.updateGroups(tabs, needAdd);
    }

    public void clearStyles() {
        if (adapter != null) {
            adapter.setSelectedStyle(null);
            adapter.getStyleStates().clear();
            adapter.notifyDataSetChanged();
            binding.tabList.scrollToItem(0);
        }
    }

    public void setStyleState(PhotoStyle photoStyle, boolean isLoading) {
        if (photoStyle == null) {
            return;
        }
        adapter.updateStyleState(photoStyle, isLoading, !isLoading);
    }

    public void setDelegate(EffectsDelegate delegate) {
        this.delegate = delegate;
    }

    public void setProgressBitmapPath(String path) {
        if (tabs.isEmpty() || !Objects.equals(tabs.get(0).businessType, originalType) || !Objects.equals(tabs.get(0).dataList.get(0).getPreviewListPic(), path)) {
            PhotoStyle photoStyle = new PhotoStyle();
            photoStyle.setBusinessType(originalType);
            photoStyle.setPreviewPic(path);
            photoStyle.setPreviewListPic(path);
            updateOriginalTab(photoStyle);
            setStyleState(photoStyle, false);
        }
    }

    public interface EffectsDelegate extends ActionListener {
        void onStyleSelected(PhotoStyle style);
    }

}
