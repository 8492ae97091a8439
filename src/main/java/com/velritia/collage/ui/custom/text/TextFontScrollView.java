/*
 * Shows a vertical list of text fonts, copied once from TextFontManager when the view is built,
 * and reports the font the user picks to one ItemClickedListener. Each row is drawn in one of
 * three states: an unlocked font shows its name in its own typeface, a downloading font shows a
 * gray preview with a progress bar, and any other locked font shows the gray preview with an
 * online icon. Tapping an unlocked row selects it at once. Tapping a locked one records it as
 * pending and sends it through the VIP, review or download branches, and only a successful
 * download commits the pending row and notifies the listener.
 */
package com.velritia.collage.ui.custom.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.vellaria.ad.manager.RewardAdManager;
import com.velritia.collage.ui.custom.text.helpr.FontDownloadManager;
import com.velritia.collage.ui.custom.text.helpr.TextFontInfo;
import com.velritia.collage.ui.custom.text.helpr.TextFontManager;

import java.util.ArrayList;
import java.util.List;

import theme.ProgressBarTheme;

public class TextFontScrollView extends FrameLayout {
    private final String tag = "TextFontScrollView";

    public interface ItemClickedListener {
        void onItemClicked(TextFontInfo item);
    }

    private RecyclerView recyclerView;
    private FontAdapter2 adapter;
    /**
     * Filled once in initViews; later changes in TextFontManager do not reach this list, and a
     * null list from the manager leaves it empty.
     */
    private List<TextFontInfo> fontList = new ArrayList<>();

    private ItemClickedListener itemClickedListener;

    public TextFontScrollView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TextFontScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TextFontScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_scroll_text_font, this);
        recyclerView = findViewById(R.id.recycler_view);

        adapter = new FontAdapter2();
        if (TextFontManager.getInstance().getFontList() != null) {
            fontList.clear();
            fontList.addAll(TextFontManager.getInstance().getFontList());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private class FontAdapter2 extends RecyclerView.Adapter<FontViewHolder> {
        /**
         * selectedPosition is the highlighted, check-marked row; pendingPosition holds the last
         * tapped locked row until a download succeeds.
         */
        private int selectedPosition = 0;
        private int pendingPosition = 0;

        @NonNull
        @Override
        public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_item_text_font, parent, false);
            FontViewHolder holder = new FontViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
            final TextFontInfo info = fontList.get(position);

            String itemUrl = info.icon;
            // Example: an icon ending in "font.png?alt=media" becomes "font_gray.png?alt=media";
            // an icon without that suffix is left as it is, and an empty or null icon hands null
            // to Glide.
            if (!TextUtils.isEmpty(itemUrl)) {
                // replace to gray
                itemUrl = itemUrl.replace(".png?alt=media", "_gray.png?alt=media");
            } else {
                itemUrl = null;
            }

            holder.fontText.setText(info.displayName);
            // Only the selected row uses text_color and every other row is white; the check flag
            // below shows only when the selected row is also unlocked.
            holder.fontText.setTextColor(getResources().getColor(selectedPosition == position ? R.color.text_color : R.color.white));

            boolean isUnlocked = TextFontManager.getInstance().isUnlocked(info);
            if (isUnlocked) { // unlocked
                holder.fontText.setTypeface(TextFontManager.getTypeface(getContext(), info));
                holder.onlineIcon.setVisibility(INVISIBLE);
                holder.previewImage.setVisibility(INVISIBLE);
                holder.fontText.setVisibility(VISIBLE);
                holder.progressBar.setVisibility(INVISIBLE);
                holder.selectFlag.setVisibility(selectedPosition == position ? VISIBLE : INVISIBLE);
            } else if (info.isDownloading) { // is downloading
                holder.onlineIcon.setVisibility(INVISIBLE);
                holder.fontText.setVisibility(INVISIBLE);
                holder.previewImage.setVisibility(VISIBLE);
                holder.progressBar.setVisibility(VISIBLE);
                holder.selectFlag.setVisibility(INVISIBLE);
                Glide.with(holder.previewImage).load(itemUrl).into(holder.previewImage);
            } else {
                Glide.with(holder.previewImage).load(itemUrl).into(holder.previewImage);
                holder.onlineIcon.setVisibility(VISIBLE);
                holder.previewImage.setVisibility(VISIBLE);
                holder.fontText.setVisibility(INVISIBLE);
                holder.progressBar.setVisibility(INVISIBLE);
                holder.selectFlag.setVisibility(INVISIBLE);
            }

            // The lambda captures this bind's info and holder, so a recycled row acts on whatever
            // it was last bound to.
            holder.itemView.setOnClickListener(v -> onItemClick(info, holder, v));
        }

        @Override
        public int getItemCount() {
            return fontList.size();
        }

        private void onItemClick(TextFontInfo info, FontViewHolder holder, View view) {
            if (TextFontManager.getInstance().isUnlocked(info)) { // unlocked
                if (itemClickedListener != null) {
                    itemClickedListener.onItemClicked(info);
                }
                // getAdapterPosition returns -1 while the row has no settled position, and then no
                // row matches the highlight.
                selectedPosition = holder.getAdapterPosition();
            } else {
                pendingPosition = holder.getAdapterPosition();
                handleFontClick(info);
            }
            // Rebinds every row so the old highlight and check flag clear.
            notifyDataSetChanged();
        }

        public void commitPending() {
            // Called only from a download's onSuccess, so a failed download leaves the earlier
            // selection in place.
            selectedPosition = pendingPosition;
        }

    }

    private class FontViewHolder extends RecyclerView.ViewHolder {
        TextView fontText;
        ImageView previewImage;
        ProgressBar progressBar;
        ImageView onlineIcon;
        View selectFlag;
        public FontViewHolder(View itemView) {
            super(itemView);
            fontText = (TextView) itemView.findViewById(R.id.tv_text_font);
            selectFlag = itemView.findViewById(R.id.view_select_flag);
            previewImage = (ImageView) itemView.findViewById(R.id.iv_preview);
            onlineIcon = (ImageView) itemView.findViewById(R.id.iv_online);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_download);
            ProgressBarTheme.apply(progressBar);
        }
    }

    /**
     * VIP is tested before review, and review before download, so a font flagged both VIP and
     * review takes only the VIP branch.
     */
    private void handleFontClick(TextFontInfo fontInfo) {
        if (isVip(fontInfo)) { // vip font
            onVipFont(fontInfo);
        } else if (needsReview(fontInfo)) { // review font
            onReviewRequired();
        } else { // download font
            downloadFont(fontInfo);
        }
    }

    private boolean needsReview(TextFontInfo info) {
        if (info == null) {
            return false;
        }
        return info.needReviewing;
    }

    private void onReviewRequired() {
    }

    private boolean isVip(TextFontInfo info) {
        if (info == null) {
            return false;
        }
        return info.isVip;
    }

    private void onVipFont(TextFontInfo info) {
        showRewardAd(info);
    }

    private void showRewardAd(TextFontInfo info) {
        if (RewardAdManager.getInstance().isAdReady()) {
            onFontUnlockSkipped(info);
        }
    }

    private void onFontUnlockSkipped(TextFontInfo info) {
    }

    private void downloadFont(TextFontInfo info) {
        // The flag lives on the shared TextFontInfo, so a second tap on the same font does not
        // start another download while one runs.
        if (info.isDownloading) {
            return;
        }

        info.isDownloading = true;
        // Refresh at once so the row switches to the downloading state with its progress bar.
        adapter.notifyDataSetChanged();

        FontDownloadManager.getInstance().download(info, new FontDownloadManager.DownloadCallback() {

            @Override
            public void onProgress(TextFontInfo fontInfo, float progress) {

            }

            @Override
            public void onSuccess(TextFontInfo fontInfo) {
                // The flag is cleared on the captured info, which is the same list entry the
                // adapter reads when it rebinds.
                info.isDownloading = false;

                // Committing before the refresh lets the rebind highlight the pending row; the
                // listener then receives the font object from the callback.
                adapter.commitPending();
                adapter.notifyDataSetChanged();
                if (itemClickedListener != null) {
                    itemClickedListener.onItemClicked(fontInfo);
                }
            }

            @Override
            public void onFailure(TextFontInfo fontInfo) {
                // On failure the pending row is not committed, and the refresh takes the row out
                // of its downloading state.
                info.isDownloading = false;
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setItemClickedListener(ItemClickedListener listener) {
        itemClickedListener = listener;
    }

    /**
     * Selects the first font whose resId equals fontid and scrolls to it; an id not in the list
     * changes nothing. Example: a match at index 5 highlights row 5 and puts it at the top edge.
     */
    public void setSelectedId(int fontid) {
        int position = -1;
        for (int i = 0; i < fontList.size(); i++) {
            TextFontInfo info = fontList.get(i);
            if (fontid == info.resId) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();

            recyclerView.scrollToPosition(position);
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // An offset of 0 aligns the row's top with the list's top, which scrollToPosition
            // alone does not fix; the cast holds because initViews installs a LinearLayoutManager.
            layoutManager.scrollToPositionWithOffset(position, 0);


        }

    }
}
