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
                ViewCompat.animate(binding.ivIcon).rotation(0).setDuration(200);
                binding.tvTitle.setText(R.string.more);
            } else {
                ViewCompat.animate(binding.ivIcon).rotation(-180).setDuration(200);
                binding.tvTitle.setText(R.string.collapse);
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
    protected void bindItem(@NonNull ItemHomeNavbarBinding binding, PhotoStyleRecommend item) {
        Context c = binding.getRoot().getContext();
        if (item == null) {
            return;
        }
        
        binding.setStyleRecommend(item);
        binding.ivIcon.setVisibility(View.GONE);
        binding.lottieIcon.setVisibility(View.GONE);
        
        if (Objects.equals(item.getStyleId(), MORE_STYLE_ID)) {
            binding.ivIcon.setVisibility(View.VISIBLE);
            Glide.with(c).o(R.drawable.icon_home_nav_more).o1(binding.ivIcon);
            if (collapsed) {
                binding.ivIcon.setRotation(0f);
                binding.tvTitle.setText(R.string.more);
            } else {
                binding.ivIcon.setRotation(180f);
                binding.tvTitle.setText(R.string.collapse);
            }
        } else {
            if (!TextUtils.isEmpty(item.getPreviewLottie())) {
                binding.lottieIcon.setVisibility(View.VISIBLE);
                binding.lottieIcon.setVisibility(View.VISIBLE);
                binding.lottieIcon.setFailureListener(Throwable::printStackTrace);
                binding.lottieIcon.setAnimationFromUrl(item.getPreviewLottie());
                // repeat forever
                binding.lottieIcon.setRepeatCount(-1);
                binding.lottieIcon.setFrame(0);
                binding.lottieIcon.D();
            } else {
                binding.ivIcon.setVisibility(View.VISIBLE);
                Glide.with(c).load(item.getPromoteRes()).o1(binding.ivIcon);
                binding.ivIcon.setRotation(0);
            }
            
            final String title = item.getTitleText();
            binding.tvTitle.setText(title);
        }
        
        final String tips = item.getIntroText();
        if (TextUtils.isEmpty(tips)) {
            binding.tvIntro.setVisibility(View.INVISIBLE);
        } else {
            binding.tvIntro.setVisibility(View.VISIBLE);
            binding.tvIntro.setText(tips);
        }
    }
    
    @NonNull
    @Override
    protected ItemHomeNavbarBinding onCreateBinding(ViewGroup parent) {
        ItemHomeNavbarBinding binding = ItemHomeNavbarBinding.inflateWithRoot(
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
        updateList(items);
    }
}
