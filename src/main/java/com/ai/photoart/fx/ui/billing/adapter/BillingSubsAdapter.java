package com.ai.photoart.fx.ui.billing.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.billing.beans.ProductInfo;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.PeriodValue;
import com.ai.photoart.fx.databinding.ItemBillingSubsBinding;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.widget.RoundedGradientDrawable;
import com.ai.photoeditor.fx.R;

public class BillingSubsAdapter extends DataBoundListAdapter<ProductInfo, ItemBillingSubsBinding> {

    public interface ItemClickListener {

        void onItemClick(ProductInfo item);

    }

    private final ItemClickListener listener;

    private ProductInfo selectedItem;

    public BillingSubsAdapter(ItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    @NonNull
    @Override
    protected ItemBillingSubsBinding createBinding(ViewGroup parent) {
        Context context = parent.getContext();
        ItemBillingSubsBinding binding = ItemBillingSubsBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.originPrice
                .setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        int strokeWidth = com.ai.photoart.fx.common.utils.AppUtils.dpToPx(context, 2);
        int cornerRadius = com.ai.photoart.fx.common.utils.AppUtils.dpToPx(context, 12);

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
                context.getColor(R.color.transparent),
                context.getColor(R.color.transparent),
        });
        unselectedBgDrawable.setColors(new int[]{
                context.getColor(R.color.color_black_600),
                context.getColor(R.color.color_black_600),
        });
        unselectedBgDrawable.setCornerRadius(cornerRadius);
        StateListDrawable bgDrawable = new StateListDrawable();
        bgDrawable.addState(new int[]{android.R.attr.state_selected}, selectedBgDrawable);
        bgDrawable.addState(new int[]{}, unselectedBgDrawable);

        binding.background.setBackground(bgDrawable);

        binding.getRoot().setOnClickListener(view -> onItemClicked(binding, view));
        return binding;
    }

    private void onItemClicked(ItemBillingSubsBinding binding, View view) {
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
    protected void bind(ItemBillingSubsBinding binding, ProductInfo item) {
        Context context = binding.getRoot().getContext();
        if (item == null || context == null) {
            return;
        }

        binding.setBillingItem(item);

        boolean isSelected = item.equals(selectedItem);
        binding.background.setSelected(isSelected);

        Resources res = context.getResources();
        PeriodValue billingPeriod = PeriodValue.parse(item.getBillingPeriod());
        String periodAdjective = BillingManager.getPeriodAdjective(res, billingPeriod);

        if (item.hasOriginalPrice()) {
            PeriodValue originalPeriod = PeriodValue.parse(item.getOriginalBillingPeriod());

            long billingDays = billingPeriod.toApproximateDays();
            long originalDays = originalPeriod.toApproximateDays();
            long off = Math.round((1 - (double) item.getPriceAmountMicros() / billingDays / ((double) item.getOriginalPriceAmountMicros() / originalDays)) * 100);
            // 一定程度公式导致哦的异常数据直接再拿整的公式刷一遍
            if (off % 5 != 0 && off != 33 && off != 67) {
                off = Math.round((1 - ((double) (item.getProductBase().getCurrentPrice() / billingDays)) / (item.getProductBase().getOriginalPrice() / originalDays)) * 100);
            }
            long offPercent = Math.min(Math.max(off, 0), 100);

            binding.offFlag.setText(context.getString(R.string.billing_dth_off, offPercent));
            binding.offFlag.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);

            if (billingDays == originalDays) {
                // 周期不变  打折优惠
                binding.title.setText(AppUtils.toTitleCase(periodAdjective));
                binding.price.setText(item.getPrice());

                binding.titleOff.setText(context.getString(R.string.first_sth1period_get_sth2percent_off,
                        BillingManager.getPeriodName(res, billingPeriod),
                        offPercent + StringDecoder.decode("", "")));
                binding.titleOff.setVisibility(View.VISIBLE);

                binding.originPrice.setText(item.getOriginalPrice());
                binding.originPrice.setVisibility(View.VISIBLE);
            } else {
                // 日周 --> 周月   周试用
                binding.title.setText(BillingManager.getTrialText(res, billingPeriod));
                binding.price.setText(item.getPrice());

                if (RemoteConfigManager.getInstance().isAllowedBySchedule()) {
                    binding.titleOff.setText(context.getString(R.string.sth1price_then_sth2price_per_sth3period,
                            item.getPrice(),
                            item.getOriginalPrice(),
                            BillingManager.getPeriodName(res, originalPeriod)));
                } else {
                    binding.titleOff.setText(R.string.cancel_anytime);
                }
                binding.titleOff.setVisibility(View.VISIBLE);

                binding.originPrice.setVisibility(View.GONE);
            }
        } else {
            binding.offFlag.setVisibility(View.GONE);

            binding.title.setText(AppUtils.toTitleCase(periodAdjective));
            binding.titleOff.setVisibility(View.GONE);

            binding.price.setText(item.getPrice());
            binding.originPrice.setVisibility(View.GONE);
        }

        if (item.isShowDefault()) {
            binding.offFlag.setText(res.getString(R.string.billing_popular));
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
