package com.ai.photoart.fx.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.databinding.ItemHomeNavbarBinding;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeNavbarAdapter extends DataBoundListAdapter<PhotoStyleRecommend, ItemHomeNavbarBinding> {
    
    private static final String MORE_STYLE_ID = StringDecoder.decode("", "");
    private final PhotoStyleRecommend moreItem;
    private List<PhotoStyleRecommend> allItems;
    
    private boolean collapsed = false;
    
    private final OnNavbarClickListener clickListener;
    
    public interface OnNavbarClickListener {
        void onStyleClick(PhotoStyleRecommend recommend);
        
        void onCollapseToggled(boolean collapsed);
    }
    
    public HomeNavbarAdapter(OnNavbarClickListener onItemClickListener) {
        super();
        clickListener = onItemClickListener;
        
        moreItem = new PhotoStyleRecommend();
        moreItem.setStyleId(StringDecoder.decode("", ""));
    }
    
    private void onItemClicked(ItemHomeNavbarBinding binding, View v) {
        PhotoStyleRecommend recommend = binding.getStyleRecommend();
        if (Objects.equals(recommend.getStyleId(), MORE_STYLE_ID)) {
            collapsed = !collapsed;
            if (collapsed) {
                ViewCompat.animate(binding.coverImage).rotation(0).setDuration(200);
                binding.titleText.setText(R.string.more);
            } else {
                ViewCompat.animate(binding.coverImage).rotation(-180).setDuration(200);
                binding.titleText.setText(R.string.collapse);
            }
            if (clickListener != null) {
                clickListener.onCollapseToggled(collapsed);
            }
        } else {
            if (clickListener != null) {
                clickListener.onStyleClick(recommend);
            }
        }
    }
    
    @Override
    protected boolean areItemsTheSame(@NonNull PhotoStyleRecommend oldItem, @NonNull PhotoStyleRecommend newItem) {
        return Objects.equals(oldItem, newItem);
    }
    
    @Override
    protected boolean areContentsTheSame(@NonNull PhotoStyleRecommend oldItem, @NonNull PhotoStyleRecommend newItem) {
        return Objects.equals(oldItem, newItem);
    }
    
    @Override
    protected void bind(@NonNull ItemHomeNavbarBinding binding, PhotoStyleRecommend item) {
        Context c = binding.getRoot().getContext();
        if (item == null) {
            return;
        }
        
        binding.setStyleRecommend(item);
        binding.coverImage.setVisibility(View.GONE);
        binding.coverAnimation.setVisibility(View.GONE);
        
        if (Objects.equals(item.getStyleId(), MORE_STYLE_ID)) {
            binding.coverImage.setVisibility(View.VISIBLE);
            Glide.with(c).load(R.drawable.icon_home_nav_more).into(binding.coverImage);
            if (collapsed) {
                binding.coverImage.setRotation(0f);
                binding.titleText.setText(R.string.more);
            } else {
                binding.coverImage.setRotation(180f);
                binding.titleText.setText(R.string.collapse);
            }
        } else {
            if (!TextUtils.isEmpty(item.getPreviewLottie())) {
                binding.coverAnimation.setVisibility(View.VISIBLE);
                binding.coverAnimation.setVisibility(View.VISIBLE);
                binding.coverAnimation.setFailureListener(Throwable::printStackTrace);
                binding.coverAnimation.setAnimationFromUrl(item.getPreviewLottie());
                // repeat forever
                binding.coverAnimation.setRepeatCount(-1);
                binding.coverAnimation.setFrame(0);
                binding.coverAnimation.playAnimation();
            } else {
                binding.coverImage.setVisibility(View.VISIBLE);
                Glide.with(c).load(item.getPromoteRes()).into(binding.coverImage);
                binding.coverImage.setRotation(0);
            }
            
            final String title = item.getTitleText();
            binding.titleText.setText(title);
        }
        
        final String tips = item.getIntroText();
        if (TextUtils.isEmpty(tips)) {
            binding.tagText.setVisibility(View.INVISIBLE);
        } else {
            binding.tagText.setVisibility(View.VISIBLE);
            binding.tagText.setText(tips);
        }
    }
    
    @NonNull
    @Override
    protected ItemHomeNavbarBinding createBinding(ViewGroup parent) {
        ItemHomeNavbarBinding binding = ItemHomeNavbarBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(v -> onItemClicked(binding, v));
        return binding;
    }
    
    public void setItems(List<PhotoStyleRecommend> totalItems) {
        allItems = totalItems;
        if (totalItems.size() <= 5) {
            submitList(totalItems);
        } else {
            collapsed = true;
            List<PhotoStyleRecommend> items = new ArrayList<>(totalItems);
            items.add(4, moreItem);
            submitList(items);
        }
    }
    
    private void applyCollapseState(boolean collapsed) {
        List<PhotoStyleRecommend> items;
        if (collapsed) {
            // 只展示前4个
            items = new ArrayList<>(allItems.subList(0, 4));
            items.add(moreItem);
        } else {
            items = new ArrayList<>(allItems);
            items.add(4, moreItem);
        }
        submitList(items);
    }
}
