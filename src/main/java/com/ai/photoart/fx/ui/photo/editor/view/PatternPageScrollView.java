package com.ai.photoart.fx.ui.photo.editor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.ScrollPageViewPatternBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.dialog.UnlockResDialogFragment;
import com.ai.photoart.fx.ui.photo.editor.adapter.PatternAdapter;
import com.ai.photoeditor.fx.R;
import com.google.android.material.tabs.TabLayout;
import com.velritia.collage.model.PatternGroupInfo;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.service.material.BackgroundGridsManager;
import com.velritia.collage.service.material.MaterialDownloader;
import com.vellaria.ad.util.AdLog;

import java.util.ArrayList;
import java.util.Objects;

import listener.ActionListener;

public class PatternPageScrollView extends LinearLayout {
    private final String pageKey;

    private int currentPosition = -1;
    private ScrollPageViewPatternBinding binding;
    private PatternSelectionListener listener;
    private ActionListener actionListener;
    private ArrayList<PatternGroupInfo> groups;
    private ArrayList<PatternInfo> items;
    private PatternAdapter adapter;
    private PatternInfo selectedItem;
    private static final int DEFAULT_PROGRESS = 5;
    private int progress = DEFAULT_PROGRESS;
    private static final int DEFAULT_COLOR_POSITION = 2;

    private String toolType;

    public PatternPageScrollView(@NonNull Context context) {
        super(context);
        pageKey = StringDecoder.decode("", "");
        toolType = StringDecoder.decode("", "");
        initViews();
    }

    public PatternPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pageKey = StringDecoder.decode("", "");
        toolType = StringDecoder.decode("", "");
        initViews();
    }

    public PatternPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pageKey = StringDecoder.decode("", "");
        toolType = StringDecoder.decode("", "");
        initViews();
    }

    private PatternGroupInfo findGroupByName(String groupName) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).name.equalsIgnoreCase(groupName)) {
                return groups.get(i);
            }
        }
        return null;
    }

    private void initViews() {
        binding = ScrollPageViewPatternBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.btnClose.setOnClickListener(this::onFirstActionClick);
        binding.btnExtend.setOnClickListener(this::onSecondActionClick);
        binding.btnDone.setOnClickListener(this::onThirdActionClick);
        binding.btnNone.setOnClickListener(this::onNoneClick);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getTag() instanceof String && !items.isEmpty()) {
                    // scroll to group
                    String groupName = (String) tab.getTag();
                    if (currentPosition >= 0 && currentPosition <= items.size() - 1
                            && !Objects.equals(groupName, items.get(currentPosition).getGroupName())) {
                        int pos = -1;
                        for (int j = 0; j < items.size(); j++) {
                            if (Objects.equals(items.get(j).getGroupName(), groupName)) {
                                pos = j;
                                break;
                            }
                        }
                        if (pos >= 0) {
                            scrollToPosition(pos, false);
                        }
                    }
                }
                View view = tab.getCustomView();
                if (view != null) {
                    view.findViewById(R.id.tv_title_normal).setVisibility(INVISIBLE);
                    view.findViewById(R.id.tv_title_selected).setVisibility(VISIBLE);
                }
                updateTabIndicator(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    view.findViewById(R.id.tv_title_normal).setVisibility(VISIBLE);
                    view.findViewById(R.id.tv_title_selected).setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    return;
                }
                View view = tab.getCustomView();
                if (view != null) {
                    view.findViewById(R.id.tv_title_normal).setVisibility(INVISIBLE);
                    view.findViewById(R.id.tv_title_selected).setVisibility(VISIBLE);
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (items == null || items.isEmpty()) {
                    return;
                }
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    int tabSelectedPosition = binding.tabLayout.getSelectedTabPosition();
                    int centerPosition = Math.round((firstVisiblePosition + lastVisiblePosition) / 2f);
                    if (centerPosition == currentPosition) {
                        return;
                    }
                    currentPosition = centerPosition;
                    PatternInfo bgInfo = items.get(currentPosition);
                    String groupName = bgInfo.getGroupName();
                    if (TextUtils.isEmpty(groupName)) {
                        return;
                    }

                    int groupPosition = indexOfGroup(groupName);
                    if (groupPosition < 0) {
                        return;
                    }
                    if (tabSelectedPosition == groupPosition) {
                        return;
                    }
                    AdLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + groupName);
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(groupPosition);
                    binding.tabLayout.selectTab(tab);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        groups = new ArrayList<>();
        items = new ArrayList<>();
        adapter = new PatternAdapter();
        adapter.setOnItemClickListener(this::onItemSelected);
        adapter.setItems(items);
        adapter.setSelectedItem(getDefaultColorItem());
        binding.recyclerView.setAdapter(adapter);

        binding.sbBoder.setProgress(DEFAULT_PROGRESS);
        binding.sbBoder.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                PatternPageScrollView.this.progress = progress;
                if (StringDecoder.decode("", "").equalsIgnoreCase(toolType) && listener != null) {
                    listener.onProgressChanged3(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void onFirstActionClick(View view) {
        if (actionListener != null) {
            actionListener.onClose(toolType);
        }
    }

    private void onSecondActionClick(View view) {
        if (actionListener != null) {
            actionListener.onExtend(toolType);
        }
    }

    private void onThirdActionClick(View view) {
        if (actionListener != null) {
            actionListener.onDone(toolType);
        }
    }

    private void onNoneClick(View view) {
        selectNone();
    }

    private void onItemSelected(PatternInfo item) {
        if (item == null) {
            return;
        }

        if (binding.btnNone.isSelected()) {
            binding.btnNone.setSelected(false);
            updateTabIndicator(false);
        }
        selectedItem = item;
        PatternInfo selectedItem = item.isColor()
                || item.isMosaic()
                || item.isGradient() ? item : BackgroundGridsManager.getInstance().findPatternById(item.resId);
        if (selectedItem == null) {
            PatternGroupInfo groupInfo = findGroupByName(item.getGroupName());
            if (isLocked(groupInfo)) {
                showUnlockDialog(groupInfo, item);
            } else {
                downloadGroup(groupInfo, item);
            }
        } else {
            if (listener != null) {
                listener.onPatternSelected(item, 0);
            }
            applyPreview(item);
        }
    }

    private void onGroupUnlocked(PatternGroupInfo groupInfo, PatternInfo item) {
        downloadGroup(groupInfo, item);
    }

    private boolean isLocked(PatternGroupInfo groupInfo) {
        if (null == groupInfo) {
            return false;
        }
        return groupInfo.isVip
                && !AppPrefs.hasVipType(getContext())
                && !BackgroundGridsManager.getInstance().hasGroup(groupInfo.resId);
    }

    private void scrollToPosition(int position, boolean animate) {
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    private void showUnlockDialog(PatternGroupInfo groupItem, PatternInfo item) {
        if (null == groupItem) {
            return;
        }
        UnlockResDialogFragment.showDialog(((BaseActivity) getContext()).getSupportFragmentManager(),
                groupItem.name,
                "" + groupItem.getBgInfos().size()  + StringDecoder.decode("", ""),
                groupItem.previewUrl,
                ()-> onGroupUnlocked(groupItem, item)
        );
    }

    private void downloadGroup(PatternGroupInfo groupInfo, PatternInfo item) {
        if (null == groupInfo) {
            return;
        }
        if (item.isDownloading) {
            return;
        }

        item.isDownloading = true;
        adapter.notifyItemChanged(adapter.getItemPosition(item));

        if (groupInfo.isDownloading) {
            return;
        }
        groupInfo.isDownloading = true;
        int start = items.indexOf(groupInfo.getBgInfos().get(0));
        int count = groupInfo.getBgInfos().size();
        MaterialDownloader.getInstance().download(groupInfo, new MaterialDownloader.DownloadCallback() {
            @Override
            public void onDownloadSuccess(PatternGroupInfo downloadInfo) {
                try {
                    groupInfo.isDownloading = false;
                    setRangeDownloading(start, count, false);
                    PatternPageScrollView.this.adapter.updateItems(PatternPageScrollView.this.items, start, start + count - 1);

                    applyPreview(item);

                    updateTabLockIcon(downloadInfo);
                    if (listener != null) {
                        listener.onPatternSelected(item, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDownloadFailed(PatternGroupInfo downloadInfo) {
                groupInfo.isDownloading = false;
                setRangeDownloading(start, count, false);
                PatternPageScrollView.this.adapter.updateItems(PatternPageScrollView.this.items, start, start + count - 1);
            }

            @Override
            public void onDownloadProgress(float progress) {

            }
        });
    }

    private void updateTabIndicator(boolean isHide) {
        if (isHide) {
            binding.tabLayout.setSelectedTabIndicator(0);
            binding.tabLayout.setSelectedTabIndicatorColor(0);
        } else {
            binding.tabLayout.setSelectedTabIndicator(R.drawable.tab_indicator);
            binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_yellow));
        }
    }

    private void applyPreview(PatternInfo selectedItem) {
        if (selectedItem == null) {
            return;
        }
        adapter.setSelectedItem(selectedItem);
    }

    private void selectNone() {
        updateTabIndicator(true);
        binding.btnNone.setSelected(true);
        adapter.setSelectedItem(null);
        if (listener != null) {
            if (StringDecoder.decode("", "").equalsIgnoreCase(toolType)) {
                selectedItem = PatternInfo.mosaicInfo();
                listener.onPatternSelected(selectedItem, 0);
            } else {
                selectedItem = PatternInfo.transInfo();
                listener.onPatternSelected(selectedItem, 0);
            }
        }
    }

    private void setRangeDownloading(int start, int count, boolean downloading) {
        for (int i = start; i < start + count; i++) {
            if (items == null || items.size() <= i) {
                continue;
            }
            items.get(i).isDownloading = downloading;
        }
    }

    private void updateTabLockIcon(PatternGroupInfo groupInfo) {
        int position = indexOfGroup(groupInfo.getName());
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        PatternGroupInfo group = groups.get(position);
        view.findViewById(R.id.iv_ad).setVisibility(isLocked(group) ? VISIBLE : GONE);
    }

    private int indexOfGroup(String name) {
        int position = -1;
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).name.equalsIgnoreCase(name)) {
                position = i;
                break;
            }
        }
        return position;
    }

    public void selectGroupById(int groupId) {
        for (int i = 0; i < groups.size(); i++) {
            PatternGroupInfo group = groups.get(i);
            if (group.resId == groupId) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                binding.tabLayout.selectTab(tab);
                PatternInfo firstItem = group.getBgInfos().get(0);
                PatternInfo patternInfo = firstItem.isColor()
                        || firstItem.isMosaic()
                        || firstItem.isGradient() ? firstItem : BackgroundGridsManager.getInstance().findPatternById(firstItem.resId);
                int position = items.indexOf(firstItem);
                adapter.notifyItemChanged(position);
                applyPreview(firstItem);
                if (listener != null) {
                    listener.onPatternSelected(patternInfo, 0);
                }
                return;
            }
        }
    }

    public PatternInfo getDefaultColorItem() {
        if (adapter != null) {
            return adapter.getItemAt(DEFAULT_COLOR_POSITION);
        }
        return null;
    }

    /**
     * The group of the selected tab, null before the page is loaded.
     */
    @Nullable
    public PatternGroupInfo getSelectedGroup() {
        int position = binding.tabLayout.getSelectedTabPosition();
        return position >= 0 && position < groups.size() ? groups.get(position) : null;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setListener(PatternSelectionListener listener) {
        this.listener = listener;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
        if (StringDecoder.decode("", "").equals(toolType)) {
            binding.tvTitle.setText(R.string.border);
            binding.lySeekBar.setVisibility(VISIBLE);
            binding.btnNone.setImageResource(R.drawable.btn_bg_blur_sel);
        } else {
            binding.tvTitle.setText(R.string.backgrounds);
            binding.lySeekBar.setVisibility(GONE);
            binding.btnNone.setImageResource(R.drawable.btn_none_sel);
        }
    }

    public void clear() {
        groups.clear();
        items.clear();
        binding.tabLayout.removeAllTabs();
        adapter.notifyDataSetChanged();
    }

    public void reload() {
        groups = new ArrayList<>(BackgroundGridsManager.getInstance().getDisplayGroups());
        groups.add(0, PatternGroupInfo.colorInfo());
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < groups.size(); i++) {
            PatternGroupInfo group = groups.get(i);
            items.addAll(group.getBgInfos());
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setTag(group.getName());
            tab.setCustomView(R.layout.tab_title_view);
            View customView = tab.getCustomView();
            if (null != customView) {
                String groupName = group.getName();
                TextView normalView = customView.findViewById(R.id.tv_title_normal);
                normalView.setText(groupName);
                TextView selectedView = customView.findViewById(R.id.tv_title_selected);
                selectedView.setText(groupName);

                customView.findViewById(R.id.iv_ad).setVisibility(isLocked(group) ? VISIBLE : GONE);
            }
            binding.tabLayout.addTab(tab);
        }

        if (binding.btnNone.isSelected()) {
            updateTabIndicator(true);
        }
        adapter.setItems(items);

        if (selectedItem != null) {
            if (!selectedItem.isMosaic() && !selectedItem.isTransparent()) {
                for (int i = 0; i < items.size(); i++) {
                    if (selectedItem.resId == items.get(i).resId) {
                        selectedItem = items.get(i);
                        break;
                    }
                }
                applyPreview(selectedItem);
                int position = adapter.getItemPosition(selectedItem);
                if (position != -1) {
                    scrollToPosition(position, false);
                }
            }
        } else {
            adapter.setSelectedItem(items.get(DEFAULT_COLOR_POSITION));
        }
        if (StringDecoder.decode("", "").equalsIgnoreCase(toolType) && listener != null) {
            listener.onProgressChanged3(progress);
        }
    }

    public interface PatternSelectionListener {

        void onProgressChanged3(float value);

        void onPatternSelected(PatternInfo patternInfo, int blend);
    }
}
