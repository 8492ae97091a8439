package com.ai.photoart.fx.ui.billing.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.billing.beans.ProductInfo;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ItemBillingInappBinding;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.ai.photoart.fx.widget.RoundedGradientDrawable;
import com.ai.photoeditor.fx.R;

import java.util.Locale;

public class BillingInappAdapter extends DataBoundListAdapter<ProductInfo, ItemBillingInappBinding> {

    public interface ItemClickListener {

        void onItemClick(ProductInfo item);

    }

    private final ItemClickListener listener;

    private ProductInfo selectedItem;

    public BillingInappAdapter(ItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    @Override
    @NonNull
    protected ItemBillingInappBinding createBinding(ViewGroup parent) {
        Context context = parent.getContext();
        ItemBillingInappBinding binding = ItemBillingInappBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.originPrice
                .setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        int strokeWidth = AppUtils.dpToPx(context, 2);
        int cornerRadius = AppUtils.dpToPx(context, 12);

        RoundedGradientDrawable selectedBgDrawable = new RoundedGradientDrawable(strokeWidth);
        selectedBgDrawable.setStrokeColors(new int[]{
                context.getColor(R.color.color_yellow10p),
                context.getColor(R.color.color_yellow10p),
        });
        selectedBgDrawable.setColors(new int[]{
                context.getColor(R.color.gradient_position0),
                context.getColor(R.color.gradient_position100),
        });
        selectedBgDrawable.setCornerRadius(cornerRadius);

        RoundedGradientDrawable unselectedBgDrawable = new RoundedGradientDrawable(strokeWidth);
        unselectedBgDrawable.setStrokeColors(new int[]{
                context.getColor(R.color.transparent_black_10p),
                context.getColor(R.color.transparent_black_10p),
        });
        unselectedBgDrawable.setColors(new int[]{
                context.getColor(R.color.color_yellow20p),
                context.getColor(R.color.color_yellow20p),
        });
        unselectedBgDrawable.setCornerRadius(cornerRadius);
        StateListDrawable bgDrawable = new StateListDrawable();
        bgDrawable.addState(new int[]{android.R.attr.state_selected}, selectedBgDrawable);
        bgDrawable.addState(new int[]{}, unselectedBgDrawable);

        binding.background.setBackground(bgDrawable);

        binding.getRoot().setOnClickListener(view -> onItemClicked(binding, view));
        return binding;
    }

    private void onItemClicked(ItemBillingInappBinding binding, View view) {
        if (listener != null) {
            listener.onItemClick(binding.getBillingItem());
        }
    }

    @Override
    protected boolean areItemsTheSame(ProductInfo oldItem, ProductInfo newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(ProductInfo oldItem, ProductInfo newItem) {
        return false;
    }

    @Override
    protected void bind(ItemBillingInappBinding binding, ProductInfo item) {
        Context context = binding.getRoot().getContext();
        if (item == null || context == null) {
            return;
        }

        binding.setBillingItem(item);
        binding.creditsNum.setText(String.valueOf(item.getProductBase().getCreditsEarned()));
        binding.price.setText(item.getPrice());

        boolean isSelected = item.equals(selectedItem);
        binding.background.setSelected(isSelected);

        if (item.hasOriginalPrice()) {
            long off = Math.round((1 - (double) item.getPriceAmountMicros() / item.getOriginalPriceAmountMicros()) * 100);
            // 一定程度公式导致哦的异常数据直接再拿整的公式刷一遍
            if (off % 5 != 0 && off != 33 && off != 67) {
                off = Math.round((1 - (double) item.getProductBase().getCurrentPrice() / item.getProductBase().getOriginalPrice()) * 100);
            }

            binding.offFlag.setText(context.getString(R.string.billing_dth_off, Math.min(Math.max(off, 0), 100)));
            binding.offFlag.setVisibility(isSelected ? View.VISIBLE : View.GONE);

            binding.originPrice.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), item.getOriginalPrice()));
            binding.originPrice.setVisibility(View.VISIBLE);
        } else {
            binding.offFlag.setVisibility(View.GONE);

            binding.originPrice.setVisibility(View.GONE);
        }

        if (item.isShowDefault()) {
            binding.offFlag.setText(R.string.billing_popular);
            binding.offFlag.setVisibility(View.VISIBLE);
        }
    }

    public ProductInfo getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(ProductInfo item) {
        selectedItem = item;
        notifyDataSetChanged();
    }

}
