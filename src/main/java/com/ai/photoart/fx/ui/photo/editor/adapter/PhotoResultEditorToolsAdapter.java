package com.ai.photoart.fx.ui.photo.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.PhotoEditorToolBusiness;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ItemPhotoEditorToolBinding;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class PhotoResultEditorToolsAdapter extends DataBoundListAdapter<PhotoEditorToolBusiness, ItemPhotoEditorToolBinding> {

    private OnItemClickListener listener;

    private final Transformation<Bitmap> bitmapTransform = new CircleCrop();

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void onToolClicked(ItemPhotoEditorToolBinding binding, View v) {
        if (listener != null) {
            listener.onItemClick(binding.getPhotoEditorTool());
        }
    }

    @Override
    protected boolean areItemsTheSame(PhotoEditorToolBusiness oldItem, PhotoEditorToolBusiness newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(PhotoEditorToolBusiness oldItem, PhotoEditorToolBusiness newItem) {
        return false;
    }

    @Override
    protected void bind(ItemPhotoEditorToolBinding binding, PhotoEditorToolBusiness item) {
        if (item == null) {
            return;
        }
        binding.setPhotoEditorTool(item);

        Context context = binding.getRoot().getContext();

        binding.ivIcon.setImageResource(item.getCoverDrawable());
        binding.tvTitle.setText(StyleTitles.getTitle(context, item.getBusinessType()));

        if (item.isOff()) {
            binding.tvAIFlag.setText(StringDecoder.decode("", ""));
            binding.tvAIFlag.setVisibility(View.VISIBLE);
            binding.tvAIFlag.setBackgroundResource(R.drawable.bg_black600_round2);
        } else if (item.isOn()) {
            binding.tvAIFlag.setText(StringDecoder.decode("", ""));
            binding.tvAIFlag.setVisibility(View.VISIBLE);
            binding.tvAIFlag.setBackgroundResource(R.drawable.bg_yellow_round2);
        } else if (item.isAI()) {
            binding.tvAIFlag.setText(StringDecoder.decode("", ""));
            binding.tvAIFlag.setVisibility(View.VISIBLE);
            binding.tvAIFlag.setBackgroundResource(R.drawable.bg_yellow_round2);
        } else {
            binding.tvAIFlag.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected ItemPhotoEditorToolBinding createBinding(ViewGroup parent) {
        Context context = parent.getContext();
        ItemPhotoEditorToolBinding itemBinding =
                ItemPhotoEditorToolBinding.inflateView(LayoutInflater.from(context),
                        parent, false);
        // Fit about 5.5 items per screen width, clamped between 50% and 120% of 78dp
        float itemWidth = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 8)) / 5.5f;
        float viewWidth = AppUtils.dpToPx(context, 78);
        viewWidth = Math.max(Math.min(itemWidth, viewWidth * 1.2f), viewWidth * 0.5f);

        ViewGroup.LayoutParams params = itemBinding.lyRoot.getLayoutParams();
        params.width = (int) viewWidth;

        itemBinding.lyRoot.setLayoutParams(params);

        itemBinding.getRoot().setOnClickListener(v -> onToolClicked(itemBinding, v));
        return itemBinding;
    }

    public interface OnItemClickListener {
        void onItemClick(PhotoEditorToolBusiness businessData);
    }

}
