package com.ai.photoart.fx.ui.photo.editor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ScrollPageViewFilterBinding;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.common.ExpandableDataBoundListAdapter;
import com.ai.photoart.fx.ui.dialog.UnlockResDialogFragment;
import com.ai.photoart.fx.ui.photo.editor.adapter.FilterAdapter;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.filter.FilterDownloader;
import com.velritia.collage.filter.FilterGroupInfo;
import com.velritia.collage.filter.FilterInfo;
import com.velritia.collage.filter.FilterJsonParser;
import com.velritia.collage.filter.FilterManager;
import com.velritia.collage.util.io.FileUtils;
import com.vellaria.ad.util.AdLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import listener.ActionListener;

public class FilterPageScrollView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    private final String logTag;

    private ScrollPageViewFilterBinding binding;
    private FilterAdapter adapter;
    private ArrayList<FilterGroupInfo> groupInfos = new ArrayList<>();
    private HashMap<Integer, Integer> groupPositions = new HashMap<>();

    private FilterDelegate delegate;
    private UnlockResDialogFragment unlockDialog;

    public FilterPageScrollView(@NonNull Context context) {
        super(context);
        logTag = StringDecoder.decode("", "");
        initViews();
        initData();
    }

    public FilterPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        logTag = StringDecoder.decode("", "");
        initViews();
        initData();
    }

    public FilterPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logTag = StringDecoder.decode("", "");
        initViews();
        initData();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        binding = ScrollPageViewFilterBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.btnExtend.setOnClickListener(this::onFilterClick);
        binding.btnDone.setOnClickListener(this::onAdjustClick);
        binding.btnCompare.setOnTouchListener(FilterPageScrollView::consumeTouch);

        adapter = new FilterAdapter();
        adapter.setExpandListener(new ExpandableDataBoundListAdapter.ExpandListener<FilterGroupInfo, FilterInfo>() {
            @Override
            public void onChildClick(FilterGroupInfo groupItem, FilterInfo childItem) {
                int childIndex = groupItem.items.indexOf(childItem);
                if (childIndex != 0) {
                    showSeekBar();
                } else {
                    hideSeekBar();
                }
                int groupPosition = adapter.getGroupPosition(adapter.indexOfGroup(groupItem));
                int itemPosition = groupPosition + childIndex + 1;
                selectFilter(childItem, itemPosition);

                if (delegate != null) {
                    delegate.onFilterSelected(childItem, adapter.getSelectedGroupId());
                }
            }

            @Override
            public void onGroupClick(FilterGroupInfo groupItem) {
                if (FilterManager.getInstance().isDownloaded(groupItem.groupId)) {
                    boolean expanded = adapter.toggleGroup(groupItem);
                    if (expanded) {
                        selectGroup(groupItem);
                    }
                } else {
                    boolean hasUnlockItem = adapter.needsUnlock(getContext(), groupItem);
                    if (hasUnlockItem) {
                        showUnlockDialog(groupItem);
                    } else {
                        downloadGroup(groupItem);
                    }
                }
            }

            @Override
            public boolean interceptToggle(FilterGroupInfo groupItem, boolean isExpand) {
                if (isExpand) {
                    return false;
                }
                return !FilterManager.getInstance().isDownloaded(groupItem.groupId);
            }
        });
        binding.filterGroupRecyclerView.setAdapter(adapter);
        binding.sbFilterLevel.setOnSeekBarChangeListener(this);
    }

    private void initData() {
        setGroupInfos(FilterManager.getInstance().getGroupInfos());
        groupPositions.put(0, 0);
        getLocalFilterConfig();
        loadRemoteConfig();
    }

    private void onFilterClick(View view) {
        if (delegate != null) {
            delegate.onExtend(StringDecoder.decode("", ""));
        }
    }

    private void onAdjustClick(View view) {
        if (delegate != null) {
            delegate.onDone(StringDecoder.decode("", ""));
        }
    }

    // Consumes every touch on the view
    private static boolean consumeTouch(View v, MotionEvent event) {
        event.getAction();
        return true;
    }

    private void loadRemoteConfig() {
        String config = RemoteConfigManager.getInstance().getString(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(config)) {
            parseGroupsJson(config);
        }
    }

    private void getLocalFilterConfig() {
        try {
            String json = FileUtils.readAssetText(getContext(), StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(json)) {
                parseGroupsJson(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseGroupsJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return;
        }
        ArrayList<FilterGroupInfo> remoteGroups = FilterJsonParser.parseGroups(jsonObject);
        if (remoteGroups == null) {
            return;
        }
        setGroupInfos(remoteGroups);
    }

    private void retryDownload(FilterGroupInfo groupInfo) {
        downloadGroup(groupInfo);
    }

    private void showUnlockDialog(FilterGroupInfo groupItem) {
        ArrayList<String> icons = new ArrayList<>();
        for (FilterInfo albumInfo : groupItem.items) {
            icons.add(albumInfo.getIcon());
        }
        unlockDialog = UnlockResDialogFragment.showDialogWithItems(((BaseActivity) getContext()).getSupportFragmentManager(), groupItem.groupName, String.format(getContext().getString(R.string.filters_num), icons.size()), groupItem.groupIcon, icons, () -> retryDownload(groupItem));
    }

    private void dismissUnlockDialog() {
        if (unlockDialog != null) {
            try {
                unlockDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void downloadGroup(FilterGroupInfo groupItem) {
        if (groupItem.isDownloading) {
            AdLog.log(logTag, groupItem.groupId + StringDecoder.decode("", ""));
            return;
        }
        groupItem.isDownloading = true;
        adapter.notifyDataSetChanged();
        final Disposable[] subscriptions = new Disposable[1];
        // Stops waiting for the download after 30 seconds
        subscriptions[0] = Observable.interval(30, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
            AdLog.log(logTag, StringDecoder.decode("", ""));
            groupItem.isDownloading = false;
            adapter.notifyDataSetChanged();
            if (subscriptions[0] != null) {
                subscriptions[0].dispose();
            }
        });
        AdLog.log(logTag, StringDecoder.decode("", "") + groupItem.zipUrl);
        FilterDownloader.getInstance().download(groupItem, new FilterDownloader.DownloadCallback() {
            @Override
            public void onDownloadSuccess(FilterGroupInfo groupInfo) {
                groupItem.items = groupInfo.items;
                AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + groupInfo.groupId);
                if (subscriptions[0] != null) {
                    subscriptions[0].dispose();
                }
                groupItem.isDownloading = false;
                adapter.notifyDataSetChanged();
                selectGroup(groupItem);
            }

            @Override
            public void onDownloadFailed(FilterGroupInfo groupInfo) {
                AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + groupInfo.groupId);
                if (subscriptions[0] != null) {
                    subscriptions[0].dispose();
                }
                groupInfo.isDownloading = false;
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void release() {
        AppPrefs.getInstance().liveData.getVipTypeLive().removeObservers(((BaseActivity) getContext()));
        hideSeekBar();
        adapter.setSelectedFilter(null);
        adapter.collapseAll();
    }

    public void refreshGroup(int groupId) {
        for (FilterGroupInfo groupInfo : groupInfos) {
            if (groupInfo.groupId == groupId) {
                FilterGroupInfo filterGroupInfo = FilterManager.getInstance().getGroupInfo(groupInfo.groupId);
                groupInfo.items = filterGroupInfo.items;
                selectGroup(filterGroupInfo);
                break;
            }
        }
    }

    public void observeSelected() {
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(((BaseActivity) getContext()), this::onSelectedChanged);
    }

    private void onSelectedChanged(Integer selected) {
        if (selected != 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void hideSeekBar() {
        binding.sbFilterLevel.setVisibility(INVISIBLE);
    }

    private void showSeekBar() {
        FilterInfo filter = adapter.getSelectedFilter();
        if (filter != null) {
            binding.sbFilterLevel.setVisibility(VISIBLE);
        }
    }

    private void selectFilter(FilterInfo filter, int position) {
        if (filter == null) {
            return;
        }
        adapter.setSelectedFilter(filter);
        // update seek bar
        float filterLevel = filter.getFilterLevel();
        binding.sbFilterLevel.setProgress((int) (filterLevel * 100));

        // scroll to tab
        if (position != -1) {
            scrollToTab(position);
        }
    }

    private void scrollToTab(int position) {
        int width = binding.filterGroupRecyclerView.getWidth();
        int decoration = AppUtils.dpToPx(getContext(), 0);
        int itemWidth = AppUtils.dpToPx(getContext(), 62);
        int toCenterX = width / 2 - itemWidth / 2;
        int myX = itemWidth * position + decoration;
        int targetX = myX - toCenterX;

        int currentOffset = binding.filterGroupRecyclerView.computeHorizontalScrollOffset();
        int x;
        if (binding.filterGroupRecyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int listWidth = itemWidth * adapter.getItemCount();
            int totalWidth = listWidth + decoration * 2;
            x = totalWidth - width - targetX;
        } else {
            x = targetX;
        }
        int d = x - currentOffset;

        if (Math.abs(d) < width) {
            binding.filterGroupRecyclerView.smoothScrollBy(d, 0);
        } else {
            RecyclerView.LayoutManager layoutManager = binding.filterGroupRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, toCenterX - decoration);
            } else {
                binding.filterGroupRecyclerView.scrollToPosition(position);
            }
        }
    }

    private void selectGroup(FilterGroupInfo groupInfo) {
        adapter.collapseAll();
        int position = 1;
        adapter.expandGroup(groupInfo);
        int groupPosition = adapter.getGroupPosition(adapter.indexOfGroup(groupInfo));
        FilterInfo childInfo = groupInfo.items.get(position);
        int itemPosition = groupPosition + position;
        selectFilter(childInfo, itemPosition);

        if (delegate != null) {
            delegate.onFilterSelected(childInfo, adapter.getSelectedGroupId());
        }
        showSeekBar();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        adapter.setFilterLevel(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (delegate != null) {
            delegate.onFilterSelected(adapter.getSelectedFilter(), adapter.getSelectedGroupId());
        }
    }

    public void setDelegate(FilterDelegate delegate) {
        this.delegate = delegate;
    }

    public void setGroupInfos(ArrayList<FilterGroupInfo> groupInfos) {
        this.groupInfos.clear();
        if (groupInfos != null) {
            for (FilterGroupInfo groupInfo : groupInfos) {
                if (FilterManager.getInstance().isDownloaded(groupInfo.groupId)) {
                    FilterGroupInfo filterGroupInfo = FilterManager.getInstance().getGroupInfo(groupInfo.groupId);
                    this.groupInfos.add(filterGroupInfo);
                } else {
                    this.groupInfos.add(groupInfo);
                }
            }
        }
        adapter.setGroups(this.groupInfos);
    }

    public interface FilterDelegate extends ActionListener {
        void onFilterSelected(FilterInfo filter, int groupId);
    }
}
