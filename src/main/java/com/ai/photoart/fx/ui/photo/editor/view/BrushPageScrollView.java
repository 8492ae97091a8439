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
import com.ai.photoart.fx.databinding.ScrollPageViewBrushBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.dialog.UnlockResDialogFragment;
import com.ai.photoart.fx.ui.photo.editor.adapter.PatternAdapter;
import com.ai.photoeditor.fx.R;
import com.google.android.material.tabs.TabLayout;
import com.velritia.collage.model.PatternGroupInfo;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.service.material.BackgroundGridsManager;
import com.velritia.collage.service.material.BrushPatternManager;
import com.velritia.collage.service.material.MaterialDownloader;
import com.vellaria.ad.util.AdLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listener.ActionListener;

public class BrushPageScrollView extends LinearLayout {

    private static final int MIN_PROGRESS = 0;

    private static final int DEFAULT_PROGRESS = 75;

    private final String tag;

    private ScrollPageViewBrushBinding binding;

    private BrushPageDelegate delegate;

    private ArrayList<PatternGroupInfo> groups;

    private ArrayList<PatternInfo> patterns;

    private PatternAdapter adapter;

    private int selectedIndex = -1;

    private boolean noneSelected = false;

    public BrushPageScrollView(@NonNull Context context) {
        super(context);
        tag = StringDecoder.decode("", "");
        initViews();
    }

    public BrushPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tag = StringDecoder.decode("", "");
        initViews();
    }

    public BrushPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tag = StringDecoder.decode("", "");
        initViews();
    }

    private PatternGroupInfo findGroupByName(String name) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).name.equalsIgnoreCase(name)) {
                return groups.get(i);
            }
        }
        return null;
    }

    private void initViews() {
        binding = ScrollPageViewBrushBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.closeButton.setOnClickListener(this::onBackClick);
        binding.doneButton.setOnClickListener(this::onApplyClick);
        binding.previousButton.setEnabled(false);
        binding.previousButton.setOnClickListener(this::onPrevClick);
        binding.nextButton.setEnabled(false);
        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.resetButton.setEnabled(false);
        binding.resetButton.setOnClickListener(this::onResetClick);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getTag() instanceof String && !patterns.isEmpty()) {
                    String tag = (String) tab.getTag();
                    AdLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + tag);
                    if (selectedIndex >= 0 && selectedIndex <= patterns.size() - 1
                            && !Objects.equals(tag, patterns.get(selectedIndex).getGroupName())) {
                        // Jump to the first item of the chosen group
                        int selectPosition = -1;
                        for (int i = 0; i < patterns.size(); i++) {
                            if (Objects.equals(patterns.get(i).getGroupName(), tag)) {
                                selectPosition = i;
                                break;
                            }
                        }
                        if (selectPosition >= 0) {
                            scrollToPosition(selectPosition, false);
                        }
                    }
                }

                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tvNormal = customView.findViewById(R.id.tv_title_normal);
                    tvNormal.setVisibility(INVISIBLE);
                    TextView tvSelected = customView.findViewById(R.id.tv_title_selected);
                    tvSelected.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tvNormal = customView.findViewById(R.id.tv_title_normal);
                    tvNormal.setVisibility(VISIBLE);
                    TextView tvSelected = customView.findViewById(R.id.tv_title_selected);
                    tvSelected.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tvNormal = customView.findViewById(R.id.tv_title_normal);
                    tvNormal.setVisibility(INVISIBLE);
                    TextView tvSelected = customView.findViewById(R.id.tv_title_selected);
                    tvSelected.setVisibility(VISIBLE);
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Keeps the selected tab in sync with the group of the item in the middle of the list
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (patterns != null && !patterns.isEmpty()) {
                    try {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        int currentTab = binding.tabLayout.getSelectedTabPosition();
                        int centralItem = Math.round((firstVisibleItem + lastVisibleItem) / 2f);
                        StringDecoder.decode("", "");
                        new StringBuilder().append(StringDecoder.decode("", ""))
                                .append(currentTab).append(StringDecoder.decode("", ""))
                                .append(centralItem).append(StringDecoder.decode("", ""))
                                .append(firstVisibleItem).append(StringDecoder.decode("", ""))
                                .append(lastVisibleItem);
                        if (centralItem != selectedIndex) {
                            selectedIndex = centralItem;
                            String groupName = patterns.get(centralItem).getGroupName();
                            if (TextUtils.isEmpty(groupName)) {
                                return;
                            }
                            int groupIndex = indexOfGroup(groupName);
                            if (groupIndex >= 0 && currentTab != groupIndex) {
                                AdLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + groupName);
                                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(groupIndex));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        groups = new ArrayList<>();
        patterns = new ArrayList<>();

        adapter = new PatternAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setItems(patterns);
        adapter.setSelectedItem(getDefaultItem());

        binding.recyclerView.setAdapter(adapter);

        binding.dauberButton.setSelected(true);
        binding.dauberButton.setOnClickListener(this::onDefaultClick);
        binding.eraserButton.setSelected(false);
        binding.eraserButton.setOnClickListener(this::onColorClick);
        binding.rubberSeekBar.setProgress(DEFAULT_PROGRESS);
        binding.rubberSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (delegate != null) {
                    delegate.onProgressChanged2(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (delegate != null) {
                    delegate.onSeekStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (delegate != null) {
                    delegate.onSeekStop();
                }
            }
        });
    }

    private void onBackClick(View view) {
        if (delegate != null) {
            delegate.onClose(StringDecoder.decode("", ""));
        }
    }

    private void onApplyClick(View view) {
        if (delegate != null) {
            delegate.onDone(StringDecoder.decode("", ""));
        }
    }

    private void onPrevClick(View view) {
        if (delegate != null) {
            delegate.onPrev();
        }
    }

    private void onNextClick(View view) {
        if (delegate != null) {
            delegate.onNext();
        }
    }

    private void onResetClick(View view) {
        if (delegate != null) {
            delegate.onReset();
        }
    }

    private void onItemClick(PatternInfo info) {
        if (info == null) {
            return;
        }
        // Image patterns that are not available locally have to be unlocked or downloaded first
        PatternInfo patternInfo = (info.isColor() || info.isMosaic() || info.isMosaicEmoji() || info.isMosaicBrush() || info.isGradient()) ?
                info : BackgroundGridsManager.getInstance()
                .findPatternById(info.resId);
        if (patternInfo == null) {
            PatternGroupInfo groupInfo = findGroupByName(info.getGroupName());
            if (isLocked(groupInfo)) {
                showUnlockDialog(groupInfo, info);
            } else {
                downloadPattern(groupInfo, info);
            }
        } else {
            if (delegate != null && !noneSelected) {
                delegate.onPatternSelected(info);
            }
            applyPattern(info);
        }
    }

    private void onDefaultClick(View view) {
        noneSelected = false;
        binding.dauberButton.setSelected(true);
        binding.eraserButton.setSelected(false);
        if (delegate != null) {
            delegate.onPatternSelected(adapter.getSelectedItem());
        }
    }

    private void onColorClick(View view) {
        noneSelected = true;
        binding.dauberButton.setSelected(false);
        binding.eraserButton.setSelected(true);
        if (delegate != null) {
            delegate.onPatternSelected(null);
        }
    }

    private void downloadAfterUnlock(PatternGroupInfo info, PatternInfo patternInfo) {
        downloadPattern(info, patternInfo);
    }

    private boolean isLocked(PatternGroupInfo groupInfo) {
        if (groupInfo == null) {
            return false;
        }
        return groupInfo.isVip && !AppPrefs.hasVipType(getContext())
                && !BackgroundGridsManager.getInstance().hasGroup(groupInfo.resId);
    }

    private void scrollToPosition(int position, boolean isSmooth) {
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    private void showUnlockDialog(PatternGroupInfo groupItem, PatternInfo selectItem) {
        if (groupItem == null) {
            return;
        }

        UnlockResDialogFragment.showDialog(((BaseActivity) getContext()).getSupportFragmentManager(),
                groupItem.name,
                (groupItem.getBgInfos().size() + StringDecoder.decode("", "")),
                groupItem.previewUrl,
                () -> downloadAfterUnlock(groupItem, selectItem)
        );
    }

    private void downloadPattern(PatternGroupInfo groupInfo, PatternInfo patternInfo) {
        if (groupInfo == null) {
            return;
        }
        if (patternInfo.isDownloading) {
            return;
        }
        patternInfo.isDownloading = true;
        adapter.notifyItemChanged(adapter.getItemPosition(patternInfo));

        if (groupInfo.isDownloading) {
            return;
        }

        groupInfo.isDownloading = true;
        int picStart = patterns.indexOf(groupInfo.getBgInfos().get(0));
        int picCount = groupInfo.getBgInfos().size();
        MaterialDownloader.getInstance().download(groupInfo, new MaterialDownloader.DownloadCallback() {
            @Override
            public void onDownloadProgress(float progress) {

            }

            @Override
            public void onDownloadSuccess(PatternGroupInfo downloadInfo) {
                groupInfo.isDownloading = false;
                setDownloading(picStart, picCount, false);
                adapter.updateItems(patterns, picStart, picStart + picCount - 1);
                applyPattern(patternInfo);
                updateTabAdIcon(downloadInfo);
                if (delegate != null && !noneSelected) {
                    delegate.onPatternSelected(patternInfo);
                }
            }

            @Override
            public void onDownloadFailed(PatternGroupInfo downloadInfo) {
                groupInfo.isDownloading = false;
                setDownloading(picStart, picCount, false);
                adapter.updateItems(patterns, picStart, picStart + picCount - 1);
            }
        });
    }

    private void applyPattern(PatternInfo photoStyle) {
        if (photoStyle == null) {
            return;
        }
        adapter.setSelectedItem(photoStyle);
    }

    private void setDownloading(int picStart, int picCount, boolean downloading) {
        if (patterns == null || patterns.isEmpty()) {
            return;
        }

        for (int i = picStart; i < picStart + picCount; i++) {
            if (patterns.size() > i) {
                patterns.get(i).isDownloading = downloading;
            }
        }
    }

    private void updateTabAdIcon(PatternGroupInfo downloadInfo) {
        int index = indexOfGroup(downloadInfo.getName());
        TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                PatternGroupInfo patternGroupInfo = groups.get(index);
                View ivAd = customView.findViewById(R.id.iv_ad);
                ivAd.setVisibility(isLocked(patternGroupInfo) ? VISIBLE : GONE);
            }
        }
    }

    private int indexOfGroup(String groupName) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).name.equalsIgnoreCase(groupName)) {
                return i;
            }
        }
        return -1;
    }

    public void setNavEnabled(boolean isUndoEnabled, boolean isRedoEnabled) {
        binding.previousButton.setEnabled(isUndoEnabled);
        binding.nextButton.setEnabled(isRedoEnabled);
        binding.resetButton.setEnabled(isUndoEnabled);
    }

    public PatternInfo getDefaultItem() {
        if (adapter != null) {
            return adapter.getItemAt(0);
        }
        return null;
    }

    public int getDefaultProgress() {
        return BrushPageScrollView.DEFAULT_PROGRESS;
    }

    public void setDelegate(BrushPageDelegate delegate) {
        this.delegate = delegate;
    }

    public void reset() {
        groups.clear();
        patterns.clear();
        binding.tabLayout.removeAllTabs();
        adapter.notifyDataSetChanged();
    }

    public void loadData() {
        groups = new ArrayList<>();
        groups.addAll(BrushPatternManager.getInstance().getGroups());
        groups.add(PatternGroupInfo.colorInfo());

        ArrayList<PatternGroupInfo> customGroups = new ArrayList<>();
        List<PatternGroupInfo> cache = BackgroundGridsManager.getInstance().getDisplayGroups();
        if (cache != null && !cache.isEmpty()) {
            for (int i = 0; i < cache.size(); i++) {
                if (cache.get(i).getBgInfos() != null && !cache.get(i).getBgInfos().isEmpty()
                        && cache.get(i).getBgInfos().get(0).isTiledImage()) {
                    customGroups.add(cache.get(i));
                }
            }
        }
        groups.addAll(customGroups);

        binding.tabLayout.removeAllTabs();
        for (PatternGroupInfo groupInfo : groups) {
            patterns.addAll(groupInfo.getBgInfos());
            patterns.add(PatternInfo.lastEmptyInfo(groupInfo.resId, groupInfo.name));

            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setTag(groupInfo.getName());
            tab.setCustomView(R.layout.tab_title_view);
            View customView = tab.getCustomView();
            if (customView != null) {
                String groupName = groupInfo.getName();
                TextView tvNormal = customView.findViewById(R.id.tv_title_normal);
                tvNormal.setText(groupName);
                TextView tvSelected = customView.findViewById(R.id.tv_title_selected);
                tvSelected.setText(groupName);

                View ivAd = customView.findViewById(R.id.iv_ad);
                ivAd.setVisibility(isLocked(groupInfo) ? VISIBLE : GONE);
            }
            binding.tabLayout.addTab(tab);
        }

        adapter.setItems(patterns);
        adapter.setSelectedItem(patterns.get(0));
        if (delegate != null && !noneSelected) {
            delegate.onPatternSelected(patterns.get(0));
        }
    }

    public interface BrushPageDelegate extends ActionListener {

        void onProgressChanged2(int progress);

        void onSeekStart();

        void onSeekStop();

        void onPrev();

        void onNext();

        void onReset();

        void onPatternSelected(PatternInfo patternInfo);

    }
}
