package com.ai.photoart.fx.ui.task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import com.ai.photoart.fx.databinding.ItemTaskHistoryLoadingBinding;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoeditor.fx.R;

public class TaskHistoryLoadStateAdapter extends LoadStateAdapter<DataBoundViewHolder<ItemTaskHistoryLoadingBinding>> {

    public interface RetryListener {
        void onRetry();
    }

    @NonNull
    private final RetryListener retryListener;

    public TaskHistoryLoadStateAdapter(@NonNull RetryListener callback) {
        retryListener = callback;
    }

    private void onRetryClicked(View view) {
        retryListener.onRetry();
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<ItemTaskHistoryLoadingBinding> holder,
                                 @NonNull LoadState loadState) {
        if (loadState instanceof LoadState.Error) {
            holder.binding.rootLayout.setOnClickListener(this::onRetryClicked);
            holder.binding.loadingAnimation.setVisibility(View.GONE);
            holder.binding.retryIcon.setVisibility(View.VISIBLE);
            holder.binding.descText.setText(R.string.retry);
        } else {
            holder.binding.rootLayout.setOnClickListener(null);
            holder.binding.loadingAnimation.setVisibility(View.VISIBLE);
            holder.binding.retryIcon.setVisibility(View.GONE);
            holder.binding.descText.setText(R.string.loading);
        }
    }

    @NonNull
    @Override
    public DataBoundViewHolder<ItemTaskHistoryLoadingBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                                                 @NonNull LoadState loadState) {
        return new DataBoundViewHolder<>(ItemTaskHistoryLoadingBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
