package com.ai.photoart.fx.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.databinding.ItemHomeStylesGridBinding;
import com.ai.photoart.fx.material.model.LayoutType;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoeditor.fx.R;

import java.util.List;

public class HomeGridAdapter extends BaseRecommendAdapter<PhotoStyleBusiness> {
    public static final int VIEW_TYPE_GRID = 1;
    
    @HomeStylesAdapter.SizeType
    private final int sizeType;
    
    private final OnGridItemClickListener itemClickListener;
    
    public interface OnGridItemClickListener extends RecommendClickListener {
        
        default void onStyleClick(String businessType, DisplayableStyle style) {
        }
        
        default void onBusinessClick(PhotoStyleBusiness business) {
        }
    }
    
    public HomeGridAdapter(@ColorRes int placeholderColorRes,
                           @HomeStylesAdapter.SizeType int sizeType,
                           OnGridItemClickListener onItemClickListener) {
        super(placeholderColorRes, onItemClickListener);
        this.sizeType = sizeType;
        itemClickListener = onItemClickListener;
    }
    
    private void onItemClicked(PhotoStyleBusiness business, View itemView) {
        if (itemClickListener != null) {
            itemClickListener.onBusinessClick(business);
        }
    }
    
    @Override
    public void bindConfigItem(@NonNull DataBoundViewHolder<ViewDataBinding> holder,
                               @NonNull PhotoStyleBusiness recommend) {
        final ViewDataBinding binding = holder.binding;
        if (binding instanceof ItemHomeStylesGridBinding) {
            bindStyleItem((ItemHomeStylesGridBinding) binding, recommend);
        }
    }
    
    @Override
    public int getConfigSpan(int parentSpanCount, PhotoStyleBusiness recommend) {
        return parentSpanCount;
    }
    
    @Override
    public int getConfigViewType(PhotoStyleBusiness recommend) {
        return VIEW_TYPE_GRID;
    }
    
    @NonNull
    @Override
    public DataBoundViewHolder<ViewDataBinding> createConfigHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeStylesGridBinding binding = ItemHomeStylesGridBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new DataBoundViewHolder<>(binding);
    }
    
    protected void bindStyleItem(ItemHomeStylesGridBinding binding, PhotoStyleBusiness business) {
        if (business == null) {
            return;
        }
        final String businessType = business.getBusinessType();
        Context c = binding.getRoot().getContext();
        binding.titleText.setText(StyleTitles.getTitle(c, businessType));
        
        if (business.isNew() && AppPrefs.BusinessPromptPrefs.isBusinessPromptDue(c, businessType)) {
            binding.flagImage.setVisibility(View.VISIBLE);
            binding.flagImage.setImageResource(R.drawable.bg_home_style_new);
        } else {
            if (business.isHot()) {
                binding.flagImage.setVisibility(View.VISIBLE);
                binding.flagImage.setImageResource(R.drawable.bg_home_style_hot);
            } else {
                binding.flagImage.setVisibility(View.GONE);
            }
        }
        
        binding.seeAllButton.setOnClickListener(v -> onItemClicked(business, v));
        
        int sizeType;
        final int sizeRatioType;
        final boolean shouldCenter;
        if (business.isShowSquare()) {
            sizeRatioType = 1;
        } else {
            sizeRatioType = 2;
        }
        if (business.getShowLayoutType() == LayoutType.CENTER) {
            shouldCenter = true;
            sizeType = 4;
        } else {
            shouldCenter = false;
            sizeType = this.sizeType;
        }
        HomeStylesAdapter stylesAdapter = new HomeStylesAdapter(placeholderColor,
                sizeType,
                sizeRatioType,
                shouldCenter,
                new HomeStylesAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(DisplayableStyle style) {
                        if (itemClickListener != null) {
                            itemClickListener.onStyleClick(businessType, style);
                        }
                    }
                });
        List<DisplayableStyle> styles = StyleCache.getInstance().getStyles(business.getBusinessType());
        stylesAdapter.setConfigs(styles);
        stylesAdapter.attachToRecyclerView(binding.recyclerView, 0, Math.max(business.getShowLine(), 1));
    }
}
