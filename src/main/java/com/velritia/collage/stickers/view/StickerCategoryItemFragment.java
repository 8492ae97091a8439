/*
 * Shows one sticker category as a five-column grid built in code, with no layout file. newInstance
 * stores the category and listener directly in fields. The adapter reads the category's stickers,
 * asks iconModel which image source to hand Glide, and forwards taps to the listener. A fragment
 * created other than through newInstance has no category and shows an empty grid.
 */
package com.velritia.collage.stickers.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.velritia.collage.model.ResType;
import com.velritia.collage.stickers.helpr.AppStorage;
import com.velritia.collage.stickers.helpr.StickerInfoManager;
import com.velritia.collage.stickers.info.StickerInfo;

import java.io.File;

import app.sticker.StickerList;

/**
 * One page of the sticker panel: the grid of one category's stickers. A tap hands the category and the sticker to
 * the click listener, which decides whether to unlock, download or use it.
 */
public class StickerCategoryItemFragment extends Fragment {
    /**
     * Number of grid columns. A cell's height is also the parent's width divided by this.
     */
    private static final int SPAN_COUNT = 5;

    private StickerList category;
    private StickerClickListener clickListener;

    public interface StickerClickListener {
        void onStickerClick(StickerList category, StickerInfo info);
    }

    /**
     * The arguments are kept in fields rather than a Bundle, so they belong to this instance only.
     */
    public static Fragment newInstance(StickerList category, StickerClickListener listener) {
        StickerCategoryItemFragment fragment = new StickerCategoryItemFragment();
        fragment.category = category;
        fragment.clickListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN_COUNT));
        recyclerView.setAdapter(new StickerAdapter());
        return recyclerView;
    }

    /**
     * What Glide loads for a sticker's icon: the downloaded file when the sticker is on the device, the bundled
     * asset for a built-in one, else its preview URL.
     */
    private static Object iconModel(StickerInfo info) {
        // A locally stored sticker with the same resId wins over the catalogue entry, so a
        // downloaded sticker shows its own file instead of the preview.
        StickerInfo local = StickerInfoManager.getInstance().findStickerById(info.resId);
        StickerInfo source = local != null ? local : info;
        if (source.getResType() == ResType.ASSET && !TextUtils.isEmpty(source.icon)) {
            return "file:///android_asset/" + source.icon;
        }
        if (source.getResType() == ResType.NETWORK && !TextUtils.isEmpty(source.icon)) {
            File dir = AppStorage.getInstance().getResourceDir();
            // With a folderName the icon sits in that sticker's own subfolder: folder f and icon i
            // give dir/f/i. Without a folderName it sits directly in the resource folder.
            return TextUtils.isEmpty(source.folderName) ? new File(dir, source.icon) : new File(new File(dir, source.folderName), source.icon);
        }
        // The fallback uses the catalogue entry's preview URL, not the local copy's. It applies
        // when the type matches neither case or the icon is empty.
        return info.getPreviewUrl();
    }

    private class StickerAdapter extends RecyclerView.Adapter<StickerViewHolder> {

        @NonNull
        @Override
        public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Once the parent is laid out, a cell is as tall as one column is wide, e.g. 1080 px /
            // 5 = 216 px. Before layout the width is 0, so 64 dp is used.
            int size = parent.getWidth() > 0 ? parent.getWidth() / SPAN_COUNT : AppUtils.dpToPx(parent.getContext(), 64f);
            int padding = AppUtils.dpToPx(parent.getContext(), 8f);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new StickerViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
            StickerInfo info = category.stickers.get(position);
            Glide.with(holder.imageView).load(iconModel(info)).into(holder.imageView);
            // The sticker is captured at each bind, so a recycled cell always reports the sticker
            // it currently shows.
            holder.imageView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onStickerClick(category, info);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A missing category or sticker list shows an empty grid instead of throwing.
            return category == null || category.stickers == null ? 0 : category.stickers.size();
        }
    }

    private static class StickerViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        StickerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
