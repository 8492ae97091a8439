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

import editor.EditorActions;

import java.util.ArrayList;
import java.util.Objects;

import listener.ActionListener;

public class RemoveBgPageScrollView extends LinearLayout {
    /**
     * Index of the default color item
     */
    private static final int DEFAULT_COLOR_INDEX = 2;
    /**
     * Default border value
     */
    private static final int DEFAULT_PROGRESS = 5;
    private ScrollPageViewPatternBinding binding;
    /**
     * Adapter for pattern type
     */
    private PatternAdapter patternAdapter;
    private ArrayList<PatternGroupInfo> groupList;
    /**
     * Pattern items of all groups
     */
    private ArrayList<PatternInfo> patternList;
    /**
     * Receives the button actions
     */
    private ActionListener actionListener;
    private RemoveBgPageListener listener;
    /**
     * Selected item
     */
    private PatternInfo selectedItem;
    private final String tagKey;
    /**
     * Position of the item in the middle of the recyclerView
     */
    private int selectedPosition = -1;
    /**
     * Progress of seekbar
     */
    private int progress = DEFAULT_PROGRESS;
    public RemoveBgPageScrollView(@NonNull Context context) {
        super(context);
        tagKey = StringDecoder.decode("", "");
        initViews();
    }

    public RemoveBgPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tagKey = StringDecoder.decode("", "");
        initViews();
    }

    public RemoveBgPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tagKey = StringDecoder.decode("", "");
        initViews();
    }
    private void initViews() {
        binding = ScrollPageViewPatternBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.lySeekBar.setVisibility(GONE);

        binding.btnClose.setOnClickListener(v -> onFirstButtonClick(v));
        binding.btnExtend.setOnClickListener(v -> onSecondButtonClick(v));
        binding.btnDone.setOnClickListener(v -> onThirdButtonClick(v));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getTag() instanceof String && !patternList.isEmpty()) {
                    String groupName = ((String) tab.getTag());

                    if (selectedPosition >= 0 && selectedPosition <= patternList.size() - 1
                            && !Objects.equals(groupName, patternList.get(selectedPosition).getGroupName())) {
                        int targetReportPosition = -1;
                        for (int i = 0; i < patternList.size(); i++) {
                            if (Objects.equals(patternList.get(i).getGroupName(), groupName)) {
                                targetReportPosition = i;
                                break;
                            }
                        }

                        if (targetReportPosition >= 0) {
                            scrollToPosition(targetReportPosition, false);
                        }
                    }
                }

                View customView = tab.getCustomView();
                if (null != customView) {
                    customView.findViewById(R.id.tv_title_normal).setVisibility(View.INVISIBLE);
                    customView.findViewById(R.id.tv_title_selected).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (null != customView) {
                    customView.findViewById(R.id.tv_title_normal).setVisibility(View.VISIBLE);
                    customView.findViewById(R.id.tv_title_selected).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (null != customView) {
                    customView.findViewById(R.id.tv_title_normal).setVisibility(View.INVISIBLE);
                    customView.findViewById(R.id.tv_title_selected).setVisibility(View.VISIBLE);
                }
            }
        });

        // keep the selected tab in sync with the group of the item in the middle of the list
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (patternList == null || patternList.isEmpty()) {
                    return;
                }

                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    int currentTabPosition = binding.tabLayout.getSelectedTabPosition();
                    // take item(position) which in center as selected tab
                    int referenceSelectedPosition = Math.round((firstVisible + lastVisible) / 2.F);

                    if (referenceSelectedPosition != selectedPosition) {
                        selectedPosition = referenceSelectedPosition;
                        String targetGroupName = patternList.get(selectedPosition).getGroupName();

                        // if in blank item, return
                        if (TextUtils.isEmpty(targetGroupName)) {
                            return;
                        }

                        int targetTabPosition = findGroupIndex(targetGroupName);
                        if (targetTabPosition >= 0 && currentTabPosition != targetTabPosition) {
                            AdLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + targetGroupName);

                            TabLayout.Tab tab = binding.tabLayout.getTabAt(targetTabPosition);
                            binding.tabLayout.selectTab(tab);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        groupList = new ArrayList<>();
        patternList = new ArrayList<>();

        patternAdapter = new PatternAdapter();
        patternAdapter.setOnItemClickListener(item -> onPatternClicked(item));
        patternAdapter.setItems(patternList);
        PatternInfo defaultColor = getDefaultColorItem();
        patternAdapter.setSelectedItem(defaultColor);
        binding.recyclerView.setAdapter(patternAdapter);

        binding.sbBoder.setProgress(DEFAULT_PROGRESS);
        binding.sbBoder.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                progress = i;
                if (listener != null) {
                    listener.onProgressChanged4(i);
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

    private void onFirstButtonClick(View view) {
        if(null != actionListener) {
            actionListener.onClose(EditorActions.REMOVE_BG.getKey());
        }
    }

    private void onSecondButtonClick(View view) {
        if (null != actionListener) {
            actionListener.onExtend(EditorActions.REMOVE_BG.getKey());
        }
    }

    private void onThirdButtonClick(View view) {
        if (null != actionListener) {
            actionListener.onDone(EditorActions.REMOVE_BG.getKey());
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setListener(RemoveBgPageListener listener) {
        this.listener = listener;
    }

    /**
     * Select a group by ID
     */
    public void selectGroupById(int resId) {
        for (int i = 0; i < groupList.size(); i++) {
            PatternGroupInfo info = groupList.get(i);
            if(info.resId == resId) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                binding.tabLayout.selectTab(tab);

                // mapping resources
                PatternInfo firstItem = info.getBgInfos().get(0);
                PatternInfo originInfo = firstItem.isColor() || firstItem.isMosaic() || firstItem.isGradient() ? firstItem :
                        BackgroundGridsManager.getInstance().findPatternById(firstItem.resId);

                selectPattern(firstItem);
                if (listener != null) {
                    listener.onPatternSelected(originInfo, 0);
                }
                break;
            }
        }
    }

    private void onPatternClicked(PatternInfo item) {
        if (item == null) {
            return;
        }

        selectedItem = item;

        // mapping resources
        PatternInfo originInfo = item.isColor() || item.isMosaic() || item.isGradient() ? item :
                BackgroundGridsManager.getInstance().findPatternById(item.resId);
        if (originInfo == null) {
            PatternGroupInfo groupInfo = findGroup(item.getGroupName());
            boolean isVipLock = isVipLocked(groupInfo);
            if (isVipLock) {
                // unlock dialog, then download
                showUnlockDialog(groupInfo, item);
            } else {
                downloadGroup(groupInfo, item);
            }
            return;
        }

        if (null != listener) {
            listener.onPatternSelected(item, 0);
        }
        selectPattern(item);
    }

    private void showUnlockDialog(PatternGroupInfo groupInfo, PatternInfo selectedItem) {
        if (groupInfo == null) {
            return;
        }

        // Ask the user to unlock the group, then download it
        String imgCount = "" + groupInfo.getBgInfos().size() + StringDecoder.decode("", "");
        UnlockResDialogFragment.showDialog(((BaseActivity) getContext()).getSupportFragmentManager(),
                groupInfo.name, imgCount, groupInfo.previewUrl, () -> retryDownload(groupInfo, selectedItem));
    }

    /**
     * Redownload
     */
    private void retryDownload(PatternGroupInfo groupInfo, PatternInfo patternInfo) {
        downloadGroup(groupInfo, patternInfo);
    }

    /**
     * Check if resources are paid(Vip)
     *
     * @return true if the group is a locked vip group
     */
    private boolean isVipLocked(PatternGroupInfo groupInfo) {
        if (groupInfo == null) {
            return false;
        }

        // Check if Vip is unlocked
        return groupInfo.isVip && !AppPrefs.hasVipType(getContext())
                && !BackgroundGridsManager.getInstance().hasGroup(groupInfo.resId);
    }

    private void downloadGroup(PatternGroupInfo group, PatternInfo info) {
        if (group == null) {
            return;
        }

        if (info.isDownloading) {
            return;
        }
        info.isDownloading = true;
        patternAdapter.notifyItemChanged(patternAdapter.getItemPosition(info));

        if (group.isDownloading) {
            return;
        }
        group.isDownloading = true;

        final int startIndex = patternList.indexOf(group.getBgInfos().get(0));
        final int itemCount = group.getBgInfos().size();

        // Download the group's resources
        MaterialDownloader.getInstance().download(group, new MaterialDownloader.DownloadCallback() {
            @Override
            public void onDownloadProgress(float progress) {

            }

            @Override
            public void onDownloadFailed(PatternGroupInfo groupInfo) {
                group.isDownloading = false;
                setDownloading(startIndex, itemCount, false);
                patternAdapter.updateItems(patternList, startIndex, startIndex + itemCount - 1);
            }

            @Override
            public void onDownloadSuccess(PatternGroupInfo groupInfo) {
                try {
                    group.isDownloading = false;
                    setDownloading(startIndex, itemCount, false);
                    patternAdapter.updateItems(patternList, startIndex, startIndex + itemCount - 1);

                    selectPattern(info);
                    updateTabAdBadge(groupInfo);
                    if (null != listener) {
                        listener.onPatternSelected(info, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void selectPattern(PatternInfo item) {
        if (item == null) {
            return;
        }

        patternAdapter.setSelectedItem(item);
    }
    /**
     * Set downloading status
     */
    private void setDownloading(int startIndex, int itemCount, boolean isDownloading) {
        for (int pos = startIndex; pos < startIndex + itemCount; pos++) {
            PatternInfo item = patternList.get(pos);
            item.isDownloading = isDownloading;
        }
    }

    /**
     * Update the ad badge on the group's tab
     */
    private void updateTabAdBadge(PatternGroupInfo groupInfo) {
        int position = findGroupIndex(groupInfo.getName());
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (null != tab) {
            View customView = tab.getCustomView();
            if (null != customView) {
                PatternGroupInfo info = groupList.get(position);
                boolean isVipLock = isVipLocked(info);
                customView.findViewById(R.id.iv_ad).setVisibility(isVipLock ? VISIBLE : GONE);
            }
        }
    }

    private int findGroupIndex(String groupName) {
        for (int i = 0; i < groupList.size(); i++) {
            if(groupList.get(i).name.equalsIgnoreCase(groupName)) {
                return i;
            }
        }
        return -1;
    }
    private PatternGroupInfo findGroup(String groupName) {
        for (int i = 0; i < groupList.size(); i++) {
            if(groupList.get(i).name.equalsIgnoreCase(groupName)) {
                return groupList.get(i);
            }
        }
        return null;
    }

    public void refreshGroups() {
        groupList = new ArrayList<>(BackgroundGridsManager.getInstance().getDisplayGroups());
        // add color group
        groupList.add(0, PatternGroupInfo.colorInfo());

        binding.tabLayout.removeAllTabs();
        // Subcategory resources
        for (PatternGroupInfo group : groupList) {
            // Add resource
            patternList.addAll(group.getBgInfos());
            // Add a placeholder item after each group
            patternList.add(PatternInfo.lastEmptyInfo(group.resId, group.name));

            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setTag(group.getName());
            tab.setCustomView(R.layout.tab_title_view);
            View customView = tab.getCustomView();
            if (null != customView) {
                String title = group.getName();
                ((TextView)customView.findViewById(R.id.tv_title_normal)).setText(title);
                ((TextView) customView.findViewById(R.id.tv_title_selected)).setText(title);
                boolean isVipLock = isVipLocked(group);
                customView.findViewById(R.id.iv_ad).setVisibility(isVipLock ? VISIBLE : GONE);
            }
            binding.tabLayout.addTab(tab);
        }

        patternAdapter.setItems(patternList);

        if (selectedItem != null) {
            for (int i = 0; i < patternList.size(); i++) {
                if (selectedItem.resId == patternList.get(i).resId) {
                    selectedItem = patternList.get(i);
                    break;
                }
            }
            selectPattern(selectedItem);

            int position = patternAdapter.getItemPosition(selectedItem);
            if (position != -1) {
                scrollToPosition(position, false);
            }
        } else {
            patternAdapter.setSelectedItem(patternList.get(DEFAULT_COLOR_INDEX));
        }

        if (null != listener) {
            listener.onProgressChanged4(progress);
        }
    }

    private void scrollToPosition(int position, boolean isSmoothly) {
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    public void clearAll() {
        groupList.clear();
        patternList.clear();
        binding.tabLayout.removeAllTabs();
        patternAdapter.notifyDataSetChanged();
    }

    public PatternInfo getDefaultColorItem() {
        return patternAdapter != null ? (PatternInfo) patternAdapter.getItemAt(DEFAULT_COLOR_INDEX) : null;
    }

    public interface RemoveBgPageListener {
        void onPatternSelected(PatternInfo patternItem, int borderSize);
        void onProgressChanged4(float progress);
    }
}
