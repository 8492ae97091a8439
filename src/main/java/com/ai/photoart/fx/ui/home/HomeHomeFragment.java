package com.ai.photoart.fx.ui.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.GlobalConfig;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.FragmentHomeHomeBinding;
import com.ai.photoart.fx.databinding.ItemRecommendBannerHomeBinding;
import com.ai.photoart.fx.databinding.ViewBtnSeeAllBinding;
import com.ai.photoart.fx.StyleClickHandler;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoart.fx.ui.home.adapter.HomeGridAdapter;
import com.ai.photoart.fx.ui.home.adapter.HomeNavbarAdapter;
import com.ai.photoart.fx.ui.photo.PhotoStyleListActivity;
import com.ai.photoart.fx.ui.photo.basic.GlobalConfigViewModel;
import com.ai.photoeditor.fx.R;
import com.google.android.material.appbar.AppBarLayout;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

public class HomeHomeFragment extends BaseHomeFragment {

    private static final String TAG = StringDecoder.decode("", "");

    private FragmentHomeHomeBinding binding;

    private GlobalConfigViewModel configViewModel;

    private HomeNavbarAdapter navbarAdapter;
    private HomeGridAdapter gridAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeHomeBinding.inflate(inflater, container, false);

        //adjust insets
        setupInsetsListener();
        //bind recyclers
        setupRecyclers();

        //view model observe
        observeViewModels();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            binding.recycleBanner.release();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        configViewModel.refresh();

        if (binding != null) {
            binding.recycleBanner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        if (binding != null) {
            binding.recycleBanner.stopAutoPlay();
        }

        super.onPause();
    }

    private void observeViewModels() {
        AppPrefs.getInstance().liveData.getBusinessFlagLive().observe(getViewLifecycleOwner(), this::updateNewBadges);
        configViewModel = new ViewModelProvider(this).get(GlobalConfigViewModel.class);
        configViewModel.getGlobalConfig().observe(getViewLifecycleOwner(), this::onConfigChanged);
    }

    private void setupInsetsListener() {
        // Adjust UI when the system bars's state changed
        binding.contentRoot.setOnApplyWindowInsetsListener((v, insets) -> applyWindowInsets(v, insets));
    }

    private WindowInsets applyWindowInsets(View v, WindowInsets insets) {
        binding.lyContent.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.home_title_height) + insets.getSystemWindowInsetTop());
        ViewGroup.LayoutParams params = binding.lyTitle.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.home_title_height) + insets.getSystemWindowInsetTop();
        binding.lyTitle.setLayoutParams(params);

        return insets;
    }

    private void setupRecyclers() {
        //scroll to top
        binding.btnGotoTop.setOnClickListener(this::onBackToTopClick);
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                binding.btnGotoTop.setVisibility(recyclerView.computeVerticalScrollOffset()
                        > AppUtils.getScreenHeight(getContext()) / 2 ? View.VISIBLE : View.GONE);
            }
        });

        navbarAdapter = new HomeNavbarAdapter(new HomeNavbarAdapter.OnNavbarClickListener() {
            @Override
            public void onCollapseToggled(boolean collapse) {
                animateNavbar(collapse);
            }

            @Override
            public void onStyleClick(PhotoStyleRecommend item) {
                if (getContext() == null || isDetached() || isRemoving()) {
                    return;
                }

                Analytics.getInstance().record(Analytics.AnalyticsEvent.NAVBAR_CLICK);
                StyleClickHandler.onStyleItemClick(getContext(), getChildFragmentManager(), item, getTabCategory());
            }
        });
        binding.navbarRecyclerView.setAdapter(navbarAdapter);

        //item list
        gridAdapter = new HomeGridAdapter(R.color.color_black_900, 2, new HomeGridAdapter.OnGridItemClickListener() {
            @Override
            public void onStyleClick(String businessType, DisplayableStyle item) {
                if (getContext() == null || isDetached() || isRemoving()) {
                    return;
                }

                Analytics.getInstance().record(Analytics.AnalyticsEvent.GRID_STYLE_CLICK);

                StyleClickHandler.onStyleItemClick(getContext(), getChildFragmentManager(), item, getTabCategory());
            }

            @Override
            public void onFootClick() {
                PhotoStyleListActivity.start(getContext(), getTabCategory(), "");
            }

            @Override
            public void onItemClick(PhotoStyleRecommend data) {
                if (getContext() == null || isDetached() || isRemoving()) {
                    return;
                }

                Analytics.getInstance().record(Analytics.AnalyticsEvent.RECOMMEND_CLICK);

                StyleClickHandler.onStyleItemClick(getContext(), getChildFragmentManager(), data, getTabCategory());
            }

            @Override
            public void onBusinessClick(PhotoStyleBusiness business) {
                AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""),
                        new Pair<>(StringDecoder.decode("", ""), business.getBusinessType()),
                        new Pair<>(StringDecoder.decode("", ""), getTabCategory().getKey()));
                PhotoStyleListActivity.start(getContext(), getTabCategory(), business.getBusinessType());
            }
        });
        ViewBtnSeeAllBinding footBinding = ViewBtnSeeAllBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        gridAdapter.setFootHolder(new DataBoundViewHolder<>(footBinding));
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
        binding.recyclerView.setAdapter(gridAdapter);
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
        binding.appBarLayout.setExpanded(true, false);
        binding.recyclerView.scrollToPosition(0);
        binding.btnGotoTop.setVisibility(View.GONE);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int height = binding.lyContent.getHeight();
        int minHeight = binding.lyContent.getMinimumHeight();
        boolean shouldHide = (height > minHeight && -verticalOffset > height - minHeight - 2);
        if (shouldHide) {
            //hide
            if (binding.lyContent.getVisibility() != View.INVISIBLE) {
                binding.lyContent.setVisibility(View.INVISIBLE);
            }
        } else {
            //show
            if (binding.lyContent.getVisibility() != View.VISIBLE) {
                binding.lyContent.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onHeightAnimationUpdate(ValueAnimator valueAnimator) {
        int height = (int) valueAnimator.getAnimatedValue();
        if (binding != null) {
            ViewGroup.LayoutParams params = binding.navbarRecyclerView.getLayoutParams();
            params.height = height;
            binding.navbarRecyclerView.setLayoutParams(params);
        }
    }

    private View createBannerView(ArrayList<PhotoStyleRecommend> data, Context context, int position) {
        PhotoStyleRecommend item = data.get(position);
        ItemRecommendBannerHomeBinding bannerBinding = ItemRecommendBannerHomeBinding.inflate(getLayoutInflater());
        bannerBinding.getRoot().setTag(binding.recycleBanner.getTagKey(), item.getPreviewVideo());
        com.bumptech.glide.Glide.with(context)
                .load(item.getPromoteRes())
                .into(bannerBinding.ivPic);
        return bannerBinding.getRoot();
    }

    private void onBannerClick(ArrayList<PhotoStyleRecommend> data, int position) {
        if (getContext() == null || isDetached() || isRemoving()) {
            return;
        }

        Analytics.getInstance().record(Analytics.AnalyticsEvent.BANNER_CLICK);

        StyleClickHandler.onStyleItemClick(getContext(), getChildFragmentManager(), data.get(position), getTabCategory());
    }

    private void bindConfig(@NonNull GlobalConfig mGlobalConfig) {
        // Banner 推荐
        ArrayList<PhotoStyleRecommend> bannerList = new ArrayList<>();
        if (mGlobalConfig.getHomeBanner() != null) {
            for (PhotoStyleRecommend banner : mGlobalConfig.getHomeBanner()) {
                if (banner.getDynamicTabCategory() == getTabCategory()) {
                    bannerList.add(banner);
                }
            }
        }
        setupBanner(bannerList);

        // 导航栏
        ArrayList<PhotoStyleRecommend> navbarList = new ArrayList<>();
        if (mGlobalConfig.getHomeNavbar() != null) {
            for (PhotoStyleRecommend navbar : mGlobalConfig.getHomeNavbar()) {
                if (navbar.getDynamicTabCategory() == getTabCategory()) {
                    navbarList.add(navbar);
                }
            }
        }
        navbarAdapter.setItems(navbarList);
        if (navbarList.isEmpty()) {
            binding.navbarRecyclerView.setVisibility(View.GONE);
        } else {
            binding.navbarRecyclerView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = binding.navbarRecyclerView.getLayoutParams();
            params.height = AppUtils.dpToPx(getContext(), 110);
            binding.navbarRecyclerView.setLayoutParams(params);
        }

        // 列表推荐
        ArrayList<PhotoStyleRecommend> dRecommendList = new ArrayList<>();
        if (mGlobalConfig.getDynamicRecommend() != null) {
            for (PhotoStyleRecommend recommend : mGlobalConfig.getDynamicRecommend()) {
                if (recommend.getDynamicTabCategory() == getTabCategory()) {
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
                if (config.getTabCategoryList() != null && config.getTabCategoryList().contains(getTabCategory())) {
                    configList.add(config);
                }
            }
        }
        gridAdapter.setConfigs(configList);
    }

    private void animateNavbar(boolean collapse) {
        DataBoundListAdapter adapter = navbarAdapter;
        if (adapter != null && adapter.getItemCount() > 0) {
            int rowCount = (int) Math.ceil(navbarAdapter.getItemCount() / 5.0f);
            int hClose = AppUtils.dpToPx(getContext(), 110);
            int hOpen = AppUtils.dpToPx(getContext(), 90 * rowCount + 20);
            ValueAnimator valueAnimator;
            if (collapse) {
                valueAnimator = ValueAnimator.ofInt(hOpen, hClose);
            } else {
                valueAnimator = ValueAnimator.ofInt(hClose, hOpen);
            }
            valueAnimator.addUpdateListener(this::onHeightAnimationUpdate);
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.start();
        }
    }

    private void setupBanner(ArrayList<PhotoStyleRecommend> bannerData) {
        binding.recycleBanner.setHolderViewId(R.id.iv_pic);
        binding.recycleBanner.setViewCreator((context, position) -> createBannerView(bannerData, context, position));
        binding.recycleBanner
                .setOnBannerClickListener(position -> onBannerClick(bannerData, position))
                .setBannerStyle(1)
                .setData(bannerData)
                .setAutoPlay(true)
                .setDelayTime(4800)
                .start();

        List<String> titles = new ArrayList<>();
        List<String> btnNames = new ArrayList<>();
        for (PhotoStyleRecommend fillPic : bannerData) {
            titles.add(fillPic.getTitleText());
            btnNames.add(fillPic.getButtonText());
        }
        if (!titles.isEmpty()) {
            binding.tvTitle.setText(titles.get(0));
            binding.btnTry.setVisibility(View.VISIBLE);
            binding.tvButton.setText(btnNames.get(0));
        }
        binding.recycleBanner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if(titles.size() > position) {
                    binding.tvTitle.setText(titles.get(position));
                    binding.tvButton.setText(btnNames.get(position));
                }
            }
        });
    }
}
