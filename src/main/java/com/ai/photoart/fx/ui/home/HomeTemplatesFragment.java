package com.ai.photoart.fx.ui.home;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.GlobalConfig;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.FragmentHomeTemplatesBinding;
import com.ai.photoart.fx.databinding.ViewBtnSeeAllBinding;
import com.ai.photoart.fx.StyleClickHandler;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseFragment;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoart.fx.ui.home.adapter.BaseRecommendAdapter;
import com.ai.photoart.fx.ui.home.adapter.HomeGridAdapter;
import com.ai.photoart.fx.ui.photo.PhotoStyleListActivity;
import com.ai.photoart.fx.ui.photo.basic.GlobalConfigViewModel;
import com.ai.photoeditor.fx.R;

import analytics.Analytics;

import java.util.ArrayList;

public class HomeTemplatesFragment extends BaseFragment {
    private static final String TAG = StringDecoder.decode("", "");

    public static final String KEY_TAB_CATEGORY = StringDecoder.decode("", "");

    private FragmentHomeTemplatesBinding binding;

    private TabCategory tabCategory;
    private GlobalConfigViewModel configViewModel;

    private HomeGridAdapter gridAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeTemplatesBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        configViewModel.refresh();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_TAB_CATEGORY, tabCategory);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        restoreState(savedInstanceState);

        //bind recyclers
        setupRecyclers();
        //monitors
        observeViewModels();
    }

    private void observeViewModels() {
        AppPrefs.getInstance().liveData.getBusinessFlagLive().observe(getViewLifecycleOwner(), this::updateNewBadges);
        configViewModel = new ViewModelProvider(this).get(GlobalConfigViewModel.class);
        configViewModel.getGlobalConfig().observe(getViewLifecycleOwner(), this::onConfigChanged);
    }

    private void setupRecyclers() {
        //scroll to top
        binding.btnGotoTop.setOnClickListener(this::onBackToTopClick);

        // grid list
        HomeGridAdapter.OnGridItemClickListener itemClickListener = new HomeGridAdapter.OnGridItemClickListener() {
            @Override
            public void onStyleClick(String businessType, DisplayableStyle item) {
                if (getContext() == null || isDetached() || isRemoving()) {
                    return;
                }

                Analytics.getInstance().record(Analytics.AnalyticsEvent.GRID_STYLE_CLICK);

                StyleClickHandler.onStyleItemClick(getContext(), getChildFragmentManager(), item, tabCategory);
            }

            @Override
            public void onFootClick() {
                PhotoStyleListActivity.start(getContext(), tabCategory, "");
            }

            @Override
            public void onItemClick(PhotoStyleRecommend data) {
                if (getContext() == null || isDetached() || isRemoving()) {
                    return;
                }

                Analytics.getInstance().record(Analytics.AnalyticsEvent.RECOMMEND_CLICK);

                StyleClickHandler.onStyleItemClick(getContext(), getChildFragmentManager(), data, tabCategory);
            }

            @Override
            public void onBusinessClick(PhotoStyleBusiness business) {
                AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""),
                        new Pair<>(StringDecoder.decode("", ""), business.getBusinessType()),
                        new Pair<>(StringDecoder.decode("", ""), tabCategory.getKey()));
                PhotoStyleListActivity.start(getContext(), tabCategory, business.getBusinessType());
            }
        };

        gridAdapter = new HomeGridAdapter(R.color.color_black_800, 1, itemClickListener);
        BaseRecommendAdapter<PhotoStyleBusiness> footAdapter = new HomeGridAdapter(R.color.color_black_800, 1, null);
        ViewBtnSeeAllBinding footBinding = ViewBtnSeeAllBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        footAdapter.setFootHolder(new DataBoundViewHolder<>(footBinding));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return gridAdapter == null ? 2 : gridAdapter.resolveItemSpan(2, position);
            }
        });
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        gridAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(new ConcatAdapter(gridAdapter, footAdapter));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                binding.btnGotoTop.setVisibility(recyclerView.computeVerticalScrollOffset()
                        > AppUtils.getScreenHeight(getContext()) / 2 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void updateNewBadges(Boolean changed) {
        for (int i = 0; i < gridAdapter.getItemCount(); i++) {
            PhotoStyleBusiness business = gridAdapter.getConfigAt(i);
            if (business != null && business.isNew() && !AppPrefs.BusinessPromptPrefs.isBusinessPromptDue(getContext(), business.getBusinessType())) {
                gridAdapter.notifyItemChanged(i, null);
            }
        }
    }

    private void onConfigChanged(GlobalConfig mGlobalConfig) {
        bindConfig(mGlobalConfig);
    }

    private void onBackToTopClick(View v) {
        binding.recyclerView.scrollToPosition(0);
        binding.btnGotoTop.setVisibility(View.GONE);
    }

    public static HomeTemplatesFragment newInstance(@NonNull TabCategory tabCategory) {
        HomeTemplatesFragment fragment = new HomeTemplatesFragment();
        fragment.tabCategory = tabCategory;
        return fragment;
    }

    private void bindConfig(@NonNull GlobalConfig mGlobalConfig) {
        // 列表推荐
        ArrayList<PhotoStyleRecommend> dRecommendList = new ArrayList<>();
        if (mGlobalConfig.getDynamicRecommend() != null) {
            for (PhotoStyleRecommend recommend : mGlobalConfig.getDynamicRecommend()) {
                if (recommend.getDynamicTabCategory() == tabCategory) {
                    dRecommendList.add(recommend);
                }
            }
        }
        // set recommend
        gridAdapter.setRecommends(dRecommendList);

        // 列表 - 分类按钮
        ArrayList<PhotoStyleBusiness> configList = new ArrayList<>();
        if (mGlobalConfig.getMainConfig() != null) {
            for (PhotoStyleBusiness config : mGlobalConfig.getMainConfig()) {
                if (config.getTabCategoryList() != null && config.getTabCategoryList().contains(tabCategory)) {
                    configList.add(config);
                }
            }
        }
        gridAdapter.setConfigs(configList);
    }

    private void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            tabCategory = (TabCategory) savedInstanceState.getSerializable(KEY_TAB_CATEGORY);
        }
    }
}
