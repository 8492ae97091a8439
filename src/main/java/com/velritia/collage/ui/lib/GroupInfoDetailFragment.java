/*
 * Shows one downloadable material group (stickers, pattern backgrounds or filters) as a grid with
 * a full-width header, and drives the single download-or-use button for it. On view creation the
 * group is recovered if needed, its installed state is checked against the matching manager, and
 * the button is styled from that state and the VIP flag. A tap returns an installed group to the
 * hosting activity as a result, opens an unlock dialog for a VIP group, or starts the
 * type-specific download. The download listeners then feed progress and a final outcome back
 * through setProgressValue and onDownloadResult, which clear the downloading flag and restyle the
 * button.
 */
package com.velritia.collage.ui.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.common.BaseFragment;
import com.ai.photoart.fx.ui.dialog.UnlockResDialogFragment;
import com.ai.photoart.fx.widget.GridSpaceItemDecoration;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.vellaria.ad.util.AdLog;
import com.velritia.collage.filter.FilterDownloader;
import com.velritia.collage.filter.FilterGroupInfo;
import com.velritia.collage.filter.FilterManager;
import com.velritia.collage.model.BaseResInfo;
import com.velritia.collage.model.GroupBaseInfo;
import com.velritia.collage.model.PatternGroupInfo;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.service.material.BackgroundGridsManager;
import com.velritia.collage.service.material.MaterialDownloader;
import com.velritia.collage.stickers.helpr.StickerDownloadManager;
import com.velritia.collage.stickers.helpr.StickerInfoManager;
import com.velritia.collage.stickers.info.StickerInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.sticker.StickerList;

public class GroupInfoDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle key under which groupInfo is saved and restored across recreation.
     */
    private final String groupInfoKey = "LIB_GROUP_INFO";
    private final String tag = "MaterialDetailFragment";
    /**
     * The group shown; set by newInstance, else restored from saved state or taken from
     * GroupInfoDetailActivity.groupInfo.
     */
    private GroupBaseInfo<? extends BaseResInfo> groupInfo;
    /**
     * True from startDownload until onDownloadResult; while it is set, startDownload ignores
     * further taps.
     */
    private boolean downloading;
    /**
     * Whether the group is already installed; set by checkDownloadState and onDownloadResult, and
     * decides whether the button means use or download.
     */
    private boolean downloaded = false;
    private boolean present = false;
    /**
     * Header row view, captured when the adapter creates its header holder and read later by
     * bindHeader.
     */
    private View headerView;
    private FrameLayout downloadButton;
    private TextView downloadLabel;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private int progress = 0;


    public GroupInfoDetailFragment() {
        // Required empty public constructor
    }

    @SuppressLint({"DefaultLocale", "CheckResult"})
    private void loadStickers() {
        Observable.fromIterable(groupInfo.items)
                .map(GroupInfoDetailFragment::toStickerInfo)
                .toList()
                .subscribe(this::startStickerDownload);
    }

    /**
     * Keeps the group in a field rather than the arguments bundle, so after recreation it comes
     * back only through onSaveInstanceState or the activity's static field.
     */
    public static GroupInfoDetailFragment newInstance(boolean present, GroupBaseInfo<? extends BaseResInfo> groupInfo) {
        GroupInfoDetailFragment fragment = new GroupInfoDetailFragment();
        fragment.groupInfo = groupInfo;
        fragment.present = present;
        return fragment;
    }

    /**
     * An installed group is returned to the activity; a VIP group must first pass the unlock
     * dialog, which then starts the download; any other group downloads at once.
     */
    private void onDownloadClick() {
        if (downloaded) {
            returnResult();
        } else {
            if (isVipGroup()) {
                showUnlockDialog();
            } else {
                startDownload();

            }
        }

    }

    /**
     * Runs on success; resetProgress also zeroes the bar so the next download starts from empty.
     */
    private void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
            progressBar.setAlpha(1f);
            resetProgress();

        }


    }

    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycle_view);
        // Three columns; position 0 is the header and spans all of them, while every other
        // position takes one cell.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);


        final int itemPx = AppUtils.dpToPx(getContext(), 90.0f);
        // Space left after three 90dp cells is split into four gaps, two edges and two between
        // columns; with itemPx 270 on a 1080-px screen, s is 270 and horSpace is 67 after integer
        // division.
        int s = AppUtils.getScreenWidth(getContext()) - 3 * itemPx;
        int horSpace = s / 4;
        int vSpace  = 0;
        // Only background groups get vertical space between rows.
        if (null != groupInfo && groupInfo.isBackground()) {
            vSpace = AppUtils.dpToPx(getContext(), 10.0f);
        }
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(3, horSpace, vSpace, false, true);


        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(new GroupResAdapter());
        downloadButton = rootView.findViewById(R.id.btn_download_group);
        downloadLabel = rootView.findViewById(R.id.tv_download);
        progressBar = rootView.findViewById(R.id.pb_download);
        // Needs downloaded to be current, which is why onCreateView runs checkDownloadState before
        // initViews.
        updateDownloadButton();
    }

    /**
     * Gives null for any item that is not a PatternInfo; isPatternInfo then turns that null into
     * false for filtering.
     */
    private static PatternInfo toPatternInfo(BaseResInfo info) throws Exception {
        if (info instanceof PatternInfo) {
            return (PatternInfo) info;
        }
        return null;
    }

    private static boolean isPatternInfo(PatternInfo info) throws Exception {
        return info != null;
    }

    /**
     * Replaces the pattern list of the group copy with the filtered items and starts the material
     * download; progress and the outcome come back through PatternDownloadListener.
     */
    private void startPatternDownload(PatternGroupInfo patternGroupInfo, List<PatternInfo> infoList) throws Exception {
        AdLog.e("after infoList size = " + infoList.size());
        patternGroupInfo.setBgInfos(new ArrayList<>(infoList));
        MaterialDownloader.getInstance().download(patternGroupInfo, new PatternDownloadListener(this));

    }

    /**
     * Builds asset paths from the resource id, so resId 12 gives stickers/12_icon.png and
     * stickers/12_src.png, while the item's icon URL becomes the preview.
     */
    private static StickerInfo toStickerInfo(BaseResInfo item) throws Exception {
        StickerInfo stickerInfo = new StickerInfo();
        stickerInfo.resId = item.resId;
        stickerInfo.icon = String.format(Locale.US, "stickers/%d_icon.png", item.resId);
        stickerInfo.src = String.format(Locale.US, "stickers/%d_src.png", item.resId);
        stickerInfo.previewUrl = item.icon;
        return stickerInfo;
    }

    /**
     * Queues all stickers under the group id as one list; StickerDownloadListener relays progress
     * and the final outcome.
     */
    private void startStickerDownload(List<StickerInfo> stickerInfos) throws Exception {
        StickerList list = new StickerList();
        list.id = groupInfo.groupId;
        list.stickers = stickerInfos;
        StickerDownloadManager.DownloadQueue queue = StickerDownloadManager.DownloadQueue.getInstance();
        queue.startDownload(list, new StickerDownloadListener(this));
    }

    /**
     * Returns false for a missing group and otherwise the group's own needRate flag.
     */
    private boolean needsRate(GroupBaseInfo groupBaseInfo) {
        if (groupBaseInfo == null) {
            return false;
        }
        return groupBaseInfo.needRate();
    }

    /**
     * Recomputes downloaded for the current type; a group that is none of the three types keeps
     * its previous value.
     */
    private void checkDownloadState() {
        if (groupInfo == null) {
            groupInfo = GroupInfoDetailActivity.groupInfo;
        }

        if (groupInfo == null) {
            return;
        }
        if (groupInfo.isBackground()) {
            // A background counts as installed once the manager knows a group with this id.
            downloaded = BackgroundGridsManager.getInstance().findGroupById(groupInfo.groupId) != null;
        } else if (groupInfo.isSticker()) {
            // Stickers count as installed only when every item's resId is known; an empty item
            // list leaves this true.
            downloaded = true;
            for (BaseResInfo stickerInfo : groupInfo.items) {
                if (!StickerInfoManager.getInstance().containsResId(stickerInfo.resId)) {
                    downloaded = false;
                    break;
                }
            }
        } else if (groupInfo.isFilterGroup()) {
            downloaded = FilterManager.getInstance().isDownloaded(groupInfo.groupId);
        }
    }

    private void resetProgress() {
        progressBar.setProgress(0);
        progress = 0;
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Floors the bar at 15 so it never looks empty once started: a progress of 0.1 reported as 10
     * is shown as 15, and a failure passing 0 also shows 15.
     */
    final void setProgressValue(int p) {
        if (p < 15) {
            p = 15;
        }
        progressBar.setProgress(p);
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // Starts at the same 15 floor that setProgressValue keeps.
        progressBar.setProgress(15);
    }

    private void showUnlockDialog() {
        // The host must be a BaseActivity for this cast; the dialog subtitle uses the same count
        // text as the header, and startDownload runs as the unlock callback.
        UnlockResDialogFragment.showDialog(((BaseActivity) getContext()).getSupportFragmentManager(), groupInfo.groupName, String.format(getCountTemplate(), groupInfo.items.size()), groupInfo.groupIcon, this::startDownload);
    }


    /**
     * Final step of every download path: ignored once the fragment has no context, otherwise
     * clears downloading, records the outcome and restyles the button; on failure the bar stays
     * visible instead of being hidden.
     */
    final void onDownloadResult(boolean ret) {
        if (isDetached() || getContext() == null) {
            return;
        }
        downloading = false;
        downloaded = ret;
        updateDownloadButton();
        if (ret) {
            hideProgressBar();
        } else {
            setProgressValue(0);
        }
    }

    private void updateDownloadButton() {
        // Yellow background for installed or VIP groups; the label reads use, watch video or
        // download in that priority, and a 16dp crown appears only for a VIP group not yet
        // installed.
        downloadButton.setBackgroundResource(downloaded || isVipGroup() ? R.drawable.bg_yellow_round30 : R.drawable.bg_white_round30);
        downloadButton.setOnClickListener(this);
        downloadLabel.setText(downloaded ? R.string.use : (isVipGroup() ? R.string.watch_video : R.string.download));
        if (!downloaded && isVipGroup()) {
            Drawable vipDrawable = getResources().getDrawable(R.mipmap.ic_crown);
            vipDrawable.setBounds(0, 0, AppUtils.dpToPx(getContext(), 16.0f), AppUtils.dpToPx(getContext(), 16.0f));
            downloadLabel.setCompoundDrawables(vipDrawable, null, null, null);

        } else {
            downloadLabel.setCompoundDrawables(null, null, null, null);
        }
    }

    private void bindHeader() {
        // Returns quietly when the group or the header view is missing, since both are needed to
        // fill the header.
        if (groupInfo == null) {
            return;
        }
        if (headerView == null) {
            return;
        }
        ImageView imageView = headerView.findViewById(R.id.iv_main_view);
        TextView name = headerView.findViewById(R.id.tv_name);
        TextView count = headerView.findViewById(R.id.tv_count);
        name.setText(String.valueOf(groupInfo.groupName));
        count.setText(String.format(getCountTemplate(), groupInfo.items.size()));
        Glide.with(imageView).load(groupInfo.groupIcon).into(imageView);
    }

    private void downloadFilterGroup() {
        // A one-element array lets the anonymous callbacks reach the timer subscription that is
        // assigned only after they are built.
        final Disposable[] disposables = new Disposable[1];
        // Acts as a 30-second timeout: the first tick reports failure and disposes the timer,
        // while a success or failure from the downloader disposes it first.
        disposables[0] =  Observable.interval(30L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onDownloadResult(false);
                        if (disposables[0] != null) {
                            disposables[0].dispose();
                        }
                    }
                });
        AdLog.e("download:" + groupInfo.zipUrl);
        // The cast relies on any group reporting isFilterGroup being a FilterGroupInfo.
        FilterDownloader.getInstance().download((FilterGroupInfo) groupInfo, new FilterDownloader.DownloadCallback() {
            @Override
            public void onDownloadSuccess(FilterGroupInfo FilterGroupInfo) {
                AdLog.e("onFilterDownloadSucceed:"+FilterGroupInfo.groupId);
                if (disposables[0] != null) {
                    disposables[0].dispose();
                }
                onDownloadResult(true);
            }

            @Override
            public void onDownloadFailed(FilterGroupInfo FilterGroupInfo) {
                AdLog.e("onFilterDownloadFailed:"+FilterGroupInfo.groupId);
                if (disposables[0] != null) {
                    disposables[0].dispose();
                }
                onDownloadResult(false);
            }
        });
    }

    private void startDownload() {
        //下载中 不重复点击
        if (downloading) {
            return;
        }
        if (null == groupInfo) {
            return;
        }

        // The label is switched and the crown dropped before dispatching to the type-specific
        // download.
        downloadLabel.setText(R.string.downloading);
        downloadLabel.setCompoundDrawables(null, null, null, null);
        downloading = true;
        showProgress();
        if (groupInfo.isSticker()) {
            loadStickers();
        } else if (groupInfo.isBackground()) {
            downloadPatternGroup();
        } else if (groupInfo.isFilterGroup()) {
            downloadFilterGroup();
        }
    }

    @SuppressLint("CheckResult")
    private void downloadPatternGroup() {
        // Builds a separate PatternGroupInfo carrying the group's id, name, zip URL and flags,
        // because the material downloader takes that type.
        PatternGroupInfo patternGroupInfo = new PatternGroupInfo();
        patternGroupInfo.resId = groupInfo.groupId;
        patternGroupInfo.name = groupInfo.groupName;
        patternGroupInfo.zipUrl = groupInfo.zipUrl;
        patternGroupInfo.isVip = groupInfo.isVip;
        patternGroupInfo.needReviewing = groupInfo.needReviewing;
        AdLog.e("item Size = " + groupInfo.items.size());
        // Items that are not PatternInfo are filtered out before mapping, so only pattern items
        // reach the downloader.
        Observable
                .fromIterable(groupInfo.items)
                .filter(info -> isPatternInfo(toPatternInfo(info)))
                .map(GroupInfoDetailFragment::toPatternInfo)
                .toList()
                .subscribe(infoList -> startPatternDownload(patternGroupInfo, infoList));

    }


    /**
     * Format string with one count placeholder for the header and unlock dialog; other group types
     * get an empty string, which formats to empty text.
     */
    protected String getCountTemplate() {
        if (groupInfo.isSticker()) {
            return getString(R.string.sticker_num);
        } else if (groupInfo.isBackground()) {
            return getString(R.string.bg_num);
        } else if (groupInfo.isFilterGroup()) {
            return getString(R.string.filters_num);
        }
        return "";
    }

    protected boolean isVipGroup() {
        if (null == groupInfo) {
            return false;
        }
        return groupInfo.isVip();
    }

    /**
     * Hands the group id back with an editor-tool key of filter, sticker or border (for
     * backgrounds) and RESULT_OK, which is -1, then closes the activity; other group types do
     * nothing.
     */
    protected void returnResult() {
        if (groupInfo.isFilterGroup()) {
            Activity activity = getActivity();
            if (activity != null) {
                Intent data = new Intent();
                data.putExtra("RESULT_KEY_EDITOR_TOOL", "filter");
                data.putExtra("RESULT_KEY_INFO", groupInfo.groupId);
                activity.setResult(-1, data);
                activity.finish();
            }
        } else if (groupInfo.isSticker()) {
            Activity activity = getActivity();
            if (activity != null) {
                Intent data = new Intent();
                data.putExtra("RESULT_KEY_EDITOR_TOOL", "sticker");
                data.putExtra("RESULT_KEY_INFO", groupInfo.groupId);
                activity.setResult(-1, data);
                activity.finish();
            }
        } else if (groupInfo.isBackground()) {
            Activity activity = getActivity();
            if (activity != null) {
                Intent data = new Intent();
                data.putExtra("RESULT_KEY_EDITOR_TOOL", "border");
                data.putExtra("RESULT_KEY_INFO", groupInfo.groupId);
                activity.setResult(-1, data);
                activity.finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_download_group) {
            AdLog.e("btnDownloadClicked");
            onDownloadClick();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AdLog.log(tag, "onCreateView");
        // Saved state is read only when no group was supplied, so a group from newInstance is not
        // overwritten.
        if (null != savedInstanceState && null == groupInfo) {
            groupInfo = (GroupBaseInfo<? extends BaseResInfo>) savedInstanceState.getParcelable(groupInfoKey);
            AdLog.e(tag + " restore groupInfo >>>> " + (null == groupInfo ? "null" : "groupInfo"));
        }
        // Must run before initViews so the button is first styled from the real installed state.
        checkDownloadState();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_material_detail, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        AdLog.e(tag + " onSaveInstanceState");
        // Persists the group so a recreated fragment, whose field starts null, can recover it.
        outState.putParcelable(groupInfoKey, groupInfo);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        AdLog.e(tag + " onViewStateRestored");
        // Second restore path for when onCreateView left the group null; by this point the views
        // are already built.
        if (null != savedInstanceState && null == groupInfo) {
            groupInfo = (GroupBaseInfo<? extends BaseResInfo>) savedInstanceState.getParcelable(groupInfoKey);
            AdLog.e(tag + " restore groupInfo >>>> " + (null == groupInfo ? "null" : "groupInfo"));
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        protected TextView titleView = null;

        public HeaderViewHolder(View itemView, @IdRes int id) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(id);
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }
    }

    /**
     * One header row followed by the group items, so adapter position p shows item p - 1.
     */
    private class GroupResAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int TYPE_HEADER = 0;
        private final int TYPE_ITEM = 1;

        /**
         * Items are offset by this count in getItemCount, getItemViewType and onBindViewHolder.
         */
        private int headerCount = 1;


        /**
         * Number of group items without the header, or 0 when the group or its list is missing.
         */
        private int getResCount() {
            if (GroupInfoDetailFragment.this.groupInfo == null || GroupInfoDetailFragment.this.groupInfo.items == null) {
                return 0;
            } else {
                return GroupInfoDetailFragment.this.groupInfo.items.size();
            }
        }

        @Override
        public int getItemCount() {
            // Even with no group, the header row is still counted.
            if (GroupInfoDetailFragment.this.groupInfo == null || GroupInfoDetailFragment.this.groupInfo.items == null) {
                return headerCount;
            } else {
                return GroupInfoDetailFragment.this.groupInfo.items.size() + headerCount;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (headerCount != 0 && position < headerCount) {
                return TYPE_HEADER;
            }

            return TYPE_ITEM;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_HEADER) {
                // Header content comes from the fragment fields, not from the holder.
                bindHeader();
            } else {
                final ImageView view = ((ItemViewHolder) holder).imageView;
                // Sticker previews get a translucent backdrop; other types get a clear one.
                if (GroupInfoDetailFragment.this.groupInfo.isSticker()) {
                    view.setBackgroundResource(R.color.transparent_30p);
                } else {
                    view.setBackgroundResource(R.color.transparent);
                }
                // Subtracts the header to index the item list, so position 1 maps to items[0].
                final BaseResInfo info = (BaseResInfo) GroupInfoDetailFragment.this.groupInfo.items.get(position - headerCount);
                Glide.with(view).load(info.getPreviewUrl()).into(view);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // Keeps the inflated header in the fragment so bindHeader can fill it.
                GroupInfoDetailFragment.this.headerView = LayoutInflater.from(GroupInfoDetailFragment.this.getContext()).inflate(R.layout.view_res_detail_header, parent, false);
                return new HeaderViewHolder(GroupInfoDetailFragment.this.headerView, 0);
            } else {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_res_item, parent, false);
                return new ItemViewHolder(view);
            }
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.iv_image);
        }
    }


}
