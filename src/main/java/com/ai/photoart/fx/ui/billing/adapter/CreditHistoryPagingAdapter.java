package com.ai.photoart.fx.ui.billing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.DateFormatUtils;
import com.ai.photoart.fx.databinding.ItemCreditHistoryBinding;
import com.ai.photoart.fx.db.entity.CreditHistory;
import com.ai.photoart.fx.model.CreditHistoryType;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoeditor.fx.R;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CreditHistoryPagingAdapter extends PagingDataAdapter<CreditHistory, DataBoundViewHolder<ItemCreditHistoryBinding>> {

    public interface ItemClickListener {

        void onItemClick(@NonNull CreditHistory item);

    }

    @Nullable
    private ItemClickListener listener;

    public CreditHistoryPagingAdapter() {
        super(new DiffUtil.ItemCallback<CreditHistory>() {
            @Override
            public boolean areItemsTheSame(@NonNull CreditHistory oldItem, @NonNull CreditHistory newItem) {
                return Objects.equals(oldItem.getTaskId(), newItem.getTaskId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull CreditHistory oldItem, @NonNull CreditHistory newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    @NonNull
    protected ItemCreditHistoryBinding createItemBinding(ViewGroup parent) {
        ItemCreditHistoryBinding binding = ItemCreditHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(view -> onItemClicked(binding, view));
        return binding;
    }

    protected void bindItem(ItemCreditHistoryBinding binding, @Nullable CreditHistory item) {
        binding.setCreditHistory(item);
        binding.getRoot().setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
        if (item == null) {
            return;
        }

        Context context = binding.getRoot().getContext();

        String type = item.getType();
        switch (CreditHistoryType.fromValue(type)) {
            case ORDER_SUCCESS:
                binding.titleText.setText(R.string.credit_history_order_success);
                break;
            case CREDIT_PURCHASED:
                binding.titleText.setText(R.string.credit_history_credit_purchased);
                break;
            case ORDER_FAILED:
                binding.titleText.setText(R.string.credit_history_order_failed);
                break;
            case CREDIT_REFUNDED:
                binding.titleText.setText(R.string.credit_history_credit_refunded);
                break;
            case PREMIUM_BENEFITS:
                binding.titleText.setText(R.string.credit_history_premium_benefits);
                break;
            case SUB_REFUNDED:
                binding.titleText.setText(R.string.credit_history_sub_refunded);
                break;
            case OFFICIAL_REWARD:
                binding.titleText.setText(R.string.credit_history_official_reward);
                break;
            case MIGRATE_BENEFITS:
                binding.titleText.setText(R.string.credit_history_migrate_benefits);
                break;
            case OFFICIAL_GIFT:
                binding.titleText.setText(R.string.credit_history_official_gift);
                break;
            default:
                if (!TextUtils.isEmpty(type)) {
                    binding.titleText.setText(AppUtils.toTitleCase(type.replaceAll(StringDecoder.decode("", ""), " ")));
                } else {
                    binding.titleText.setText(R.string.credit_history_unknown);
                }
        }

        binding.timeText.setText(DateFormatUtils.format(TimeUnit.SECONDS.toMillis(item.getCreatedAt()),
                StringDecoder.decode("", "")));

        float credit = item.getCredit();
        if (credit >= 0) {
            binding.creditText.setTextColor(context.getColor(R.color.color_yellow));
            binding.creditText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), Math.abs(credit)));
        } else {
            binding.creditText.setTextColor(context.getColor(R.color.text_primary));
            binding.creditText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), Math.abs(credit)));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<ItemCreditHistoryBinding> holder, int position) {
        bindItem(holder.binding, getItem(position));
    }

    @NonNull
    @Override
    public DataBoundViewHolder<ItemCreditHistoryBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new DataBoundViewHolder<>(
                createItemBinding(viewGroup));
    }

    public void setOnItemClickListener(@NonNull ItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    private void onItemClicked(ItemCreditHistoryBinding binding, View view) {
        if (listener != null) {
            CreditHistory item = binding.getCreditHistory();
            if (item != null) {
                listener.onItemClick(item);
            }
        }
    }

}
