/*
 * A RecyclerView view holder that keeps the data binding whose root view it holds, so adapters
 * reach the row's views through that binding.
 */
package com.ai.photoart.fx.ui.common;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有数据绑定对象的 ViewHolder
 *
 * @param <V> 绑定类型
 */
public class DataBoundViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final V binding;

    public DataBoundViewHolder(@NonNull V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
