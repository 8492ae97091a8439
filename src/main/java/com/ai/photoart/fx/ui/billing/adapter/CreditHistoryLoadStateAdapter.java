package com.ai.photoart.fx.ui.billing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import com.ai.photoart.fx.databinding.ItemCreditHistoryLoadingBinding;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoeditor.fx.R;

public class CreditHistoryLoadStateAdapter extends LoadStateAdapter<DataBoundViewHolder<ItemCreditHistoryLoadingBinding>> {

    public interface RetryCallback {

        void onRetry();

    }

    @NonNull
    private final RetryCallback retryCallback;

    public CreditHistoryLoadStateAdapter(@NonNull RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    private void onRetryClicked(View view) {
        retryCallback.onRetry();
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<ItemCreditHistoryLoadingBinding> holder, @NonNull LoadState loadState) {
        if (loadState instanceof LoadState.Error) {
            holder.binding.rootLayout.setOnClickListener(this::onRetryClicked);
            holder.binding.loadingView.setVisibility(View.GONE);
            holder.binding.retryView.setVisibility(View.VISIBLE);
            holder.binding.descText.setText(R.string.retry);
        } else {
            holder.binding.rootLayout.setOnClickListener(null);
            holder.binding.loadingView.setVisibility(View.VISIBLE);
            holder.binding.retryView.setVisibility(View.GONE);
            holder.binding.descText.setText(R.string.loading);
        }
    }

    @NonNull
    @Override
    public DataBoundViewHolder<ItemCreditHistoryLoadingBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup, @NonNull LoadState loadState) {
        return new DataBoundViewHolder<>(
                ItemCreditHistoryLoadingBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false));
    }

}
