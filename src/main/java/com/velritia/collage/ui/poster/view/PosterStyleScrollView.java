/*
 * Shows poster templates as a selectable list with a highlight stroke on the chosen one, plus two
 * buttons that report template actions. On construction it inflates its layout, builds the item
 * list from PosterInfoManager's posters with one fixed entry placed first, then attaches the
 * adapter and wires the buttons to the ActionListener with the argument "template". The selection
 * is kept as a resId in the adapter. It is changed either from outside through setSelectInfoId or
 * by tapping a row, and each change redraws every row; taps are also passed to the
 * OnItemClickListener.
 */
package com.velritia.collage.ui.poster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ActionListener;

import com.ai.photoeditor.fx.R;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ItemResultStyleBinding;
import com.ai.photoart.fx.databinding.ViewPosterScrollBinding;
import com.velritia.collage.model.ResType;
import com.velritia.collage.ui.poster.PosterInfoManager;
import com.velritia.collage.ui.poster.model.TPhotoComposeInfo;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PosterStyleScrollView extends LinearLayout {

    private ViewPosterScrollBinding binding;

    public interface OnItemClickListener {
        void onItemClick(TPhotoComposeInfo composeInfo, int position);
    }

    private ArrayList<TPhotoComposeInfo> items = new ArrayList<>();

    private ActionListener actionListener;
    private OnItemClickListener listener;

    private StyleAdapter adapter;

    public PosterStyleScrollView(Context context) {
        super(context);
        initView();
    }

    public PosterStyleScrollView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        initView();
    }

    public PosterStyleScrollView(Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initView();
    }

    /**
     * Linear search for the first item with this resId; an id that is not found gives 0, so
     * scrolling falls back to the first (fixed) entry.
     */
    private int indexOfResId(int resId) {
        for (int i = 0; i < items.size(); i++) {
            if (resId == items.get(i).resId) {
                return i;
            }
        }
        return 0;
    }

    private void initView() {
        binding = ViewPosterScrollBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // Runs before the adapter exists, so setPosterData skips its notify step here, while the
        // binding is already set for its scroll.
        loadPosterData();

        adapter = new StyleAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.btnDone.setOnClickListener(this::onCreateTemplateClick);
        binding.btnLib.setOnClickListener(this::onPickTemplateClick);
    }

    private void onCreateTemplateClick(View view) {
        if (actionListener != null) {
            actionListener.onCreateClick("template");
        }
    }

    private void onPickTemplateClick(View view) {
        if (actionListener != null) {
            actionListener.onPickClick("template");
        }
    }

    private void loadPosterData() {
        // Copied into a new list so the insert at index 0 below leaves the collection from the
        // manager unchanged.
        ArrayList<TPhotoComposeInfo> tPhotoComposeInfos = new ArrayList<>(PosterInfoManager.getInstance().getPosters());

        // Fixed first entry (id -100) that uses a local drawable as its icon
        TPhotoComposeInfo selfTemplateItem = new TPhotoComposeInfo();
        // A negative id, so setSelectInfoId can highlight this entry but never scrolls to it,
        // because scrolling needs an id above 0.
        selfTemplateItem.resId = -100;
        selfTemplateItem.setResType(ResType.RES);
        selfTemplateItem.setIcon(String.valueOf(R.drawable.icon_poster_assets_new));
        tPhotoComposeInfos.add(0, selfTemplateItem);

        setPosterData(tPhotoComposeInfos);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents of the list the adapter reads instead of swapping the reference; a
     * null argument leaves the list empty.
     */
    public void setPosterData(ArrayList<TPhotoComposeInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    public void setSelectInfoId(int selectId) {
        if (this.adapter != null) {
            this.adapter.selectedResId = selectId;
            this.adapter.notifyDataSetChanged();
        }
        // The id is stored above even when it is 0 or negative; only positive ids move the list.
        if (binding != null && selectId > 0) {
            int pos = indexOfResId(selectId);
            binding.recyclerView.scrollToPosition(pos);
            ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
        }
    }

    private class StyleAdapter extends RecyclerView.Adapter<StyleViewHolder> {

        /**
         * Starts at 0, so no row is stroked until a selection arrives, unless some item has resId
         * 0.
         */
        int selectedResId = 0;
        /**
         * 100 dp in pixels, so at a density of 2 this is 200 px and iconSize is 150.
         */
        final int itemSize = AppUtils.dpToPx(getContext(), 100.0f);
        final int iconSize = (int) (3 * itemSize / 4.0f);

        @Override
        public void onBindViewHolder(StyleViewHolder holder, int position) {
            TPhotoComposeInfo info = items.get(position);

            Bitmap bitmap = info.getIconBitmap();
            // INVISIBLE rather than GONE keeps the stroke's space, so row layout does not shift
            // when the selection moves.
            holder.binding.ivStroke.setVisibility(selectedResId == info.resId ? VISIBLE : INVISIBLE);
            holder.binding.ivImg.setImageBitmap(bitmap);

            // The listener is re-attached on each bind and captures that bind's info. The position
            // is read when the tap happens, so it reflects the current adapter position.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedResId = info.resId;
                    if (listener != null) {
                        int pos = holder.getAdapterPosition();
                        listener.onItemClick(info, pos);
                    }
                    // Rebinds all rows so the previously selected row loses its stroke.
                    notifyDataSetChanged();
                }
            });
        }

        @NotNull
        @Override
        public StyleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            ItemResultStyleBinding itemBinding = ItemResultStyleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Forces every row to a square of itemSize, whatever the item layout declares.
            itemBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
            return new StyleViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            if (items != null) {
                return items.size();
            }
            return 0;
        }
    }

    private static class StyleViewHolder extends RecyclerView.ViewHolder {

        ItemResultStyleBinding binding;

        public StyleViewHolder(ItemResultStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
