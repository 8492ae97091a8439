package com.ai.photoart.fx.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.ItemTaskHistoryBinding;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.task.AiPhotoTaskUtils;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.util.Objects;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class TaskHistoryPagingAdapter extends PagingDataAdapter<AiPhotoTask, DataBoundViewHolder<ItemTaskHistoryBinding>> {

    public interface ItemClickListener {
        void onItemClick(@NonNull AiPhotoTask aiPhotoTask);

        void onItemDelete(@NonNull AiPhotoTask aiPhotoTask);
    }

    private final int itemWidth;
    private final int itemHeight;
    private final int itemMargin;

    @NonNull
    private final BlurTransformation blurTransformation;

    private ItemClickListener itemClickListener;

    public TaskHistoryPagingAdapter(int itemW, int itemH, int itemMargin) {
        super(new DiffUtil.ItemCallback<AiPhotoTask>() {
            @Override
            public boolean areContentsTheSame(@NonNull AiPhotoTask oldItem, @NonNull AiPhotoTask newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(@NonNull AiPhotoTask oldItem, @NonNull AiPhotoTask newItem) {
                return Objects.equals(oldItem.getTaskId(), newItem.getTaskId());
            }
        });

        itemWidth = itemW;
        itemHeight = itemH;
        this.itemMargin = itemMargin;
        blurTransformation = new BlurTransformation(25, 4);
    }


    private void handleItemClick(ItemTaskHistoryBinding itemTaskHistoryBinding, View view) {
        if (itemClickListener == null) {
            return;
        }
        AiPhotoTask aiPhotoTask = itemTaskHistoryBinding.getItem();
        if (aiPhotoTask == null) {
            return;
        }
        itemClickListener.onItemClick(aiPhotoTask);
    }

    private void handleDeleteClick(ItemTaskHistoryBinding itemTaskHistoryBinding, View view) {
        if (itemClickListener == null) {
            return;
        }
        AiPhotoTask aiPhotoTask = itemTaskHistoryBinding.getItem();
        if (aiPhotoTask == null) {
            return;
        }
        itemClickListener.onItemDelete(aiPhotoTask);
    }

    protected void bindItem(ItemTaskHistoryBinding itemTaskHistoryBinding, @Nullable AiPhotoTask item) {
        itemTaskHistoryBinding.setItem(item);
        itemTaskHistoryBinding.getRoot().setVisibility(item != null ? View.VISIBLE : View.INVISIBLE);

        if (item == null) {
            return;
        }

        itemTaskHistoryBinding.lyInfo.setVisibility(View.GONE);
        itemTaskHistoryBinding.lyError.setVisibility(View.GONE);
        itemTaskHistoryBinding.lyReload.setVisibility(View.GONE);
        itemTaskHistoryBinding.lyLoading.setVisibility(View.GONE);
        itemTaskHistoryBinding.viewStroke.setVisibility(View.GONE);

        Context context = itemTaskHistoryBinding.getRoot().getContext();

        switch (AiPhotoTaskUtils.getTaskState(item)) {
            // in progress: blurred preview with loading indicator
            case 100, 101 -> {
                Glide.with(context).load(item.getPreviewUri())
                        .frame(0L)
                        .transform(blurTransformation)
                        .placeholder(R.drawable.img_blur_genvideo)
                        .into(itemTaskHistoryBinding.ivImg);
                itemTaskHistoryBinding.lyLoading.setVisibility(View.VISIBLE);
                itemTaskHistoryBinding.viewStroke.setVisibility(View.VISIBLE);
            }
            // failed
            case 200 -> {
                Glide.with(context).load((Object) null)
                        .placeholder(R.color.color_black_800)
                        .into(itemTaskHistoryBinding.ivImg);
                itemTaskHistoryBinding.lyError.setVisibility(View.VISIBLE);
                String errorMsg = item.getTaskErrorMsg();
                if (StringDecoder.decode("", "").equals(errorMsg)) {
                    itemTaskHistoryBinding.tvError.setText(R.string.result_prohibited_content_title);
                } else if (StringDecoder.decode("", "").equals(errorMsg)) {
                    itemTaskHistoryBinding.tvError.setText(R.string.result_no_face_detected_title);
                } else {
                    itemTaskHistoryBinding.tvError.setText(R.string.upload_failed_title);
                }
            }
            // result has to be reloaded
            case 102 -> {
                Glide.with(context).load((Object) null)
                        .placeholder(R.color.color_black_800)
                        .into(itemTaskHistoryBinding.ivImg);
                itemTaskHistoryBinding.lyReload.setVisibility(View.VISIBLE);
            }
            // finished: show the result
            case 103 -> {
                Glide.with(context).load(item.getResultPath())
                        .frame(0L)
                        .placeholder(R.color.color_black_800)
                        .into(itemTaskHistoryBinding.ivImg);
                itemTaskHistoryBinding.ivVideo.setVisibility(AiPhotoTaskUtils.isCategoryAvailable(item) ? View.VISIBLE : View.INVISIBLE);
                itemTaskHistoryBinding.lyInfo.setVisibility(View.VISIBLE);
            }
            default -> {
            }
        }
    }

    @NonNull
    protected ItemTaskHistoryBinding createItemBinding(ViewGroup parent) {
        ItemTaskHistoryBinding itemTaskHistoryBinding = ItemTaskHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemTaskHistoryBinding.lyRoot.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        layoutParams.setMargins(itemMargin, 0, itemMargin, itemMargin * 2);
        itemTaskHistoryBinding.lyRoot.setLayoutParams(layoutParams);
        itemTaskHistoryBinding.getRoot().setOnClickListener(v -> handleItemClick(itemTaskHistoryBinding, v));
        itemTaskHistoryBinding.btnReload.setOnClickListener(v -> handleDeleteClick(itemTaskHistoryBinding, v));
        return itemTaskHistoryBinding;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<ItemTaskHistoryBinding> holder, int position) {
        bindItem(holder.binding, getItem(position));
    }

    @NonNull
    @Override
    public DataBoundViewHolder<ItemTaskHistoryBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataBoundViewHolder<>(createItemBinding(parent));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
