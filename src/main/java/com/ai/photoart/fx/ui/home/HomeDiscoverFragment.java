package com.ai.photoart.fx.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.StyleClickHandler;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.beans.GlobalConfig;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.FragmentHomeDiscoverBinding;
import com.ai.photoart.fx.databinding.HeaderDiscoverBinding;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.material.model.RecommendStyleType;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.model.ChatToGenerateModel;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.common.BaseFragment;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.dialog.TaskProcessDialogFragment;
import com.ai.photoart.fx.ui.home.adapter.BaseRecommendAdapter;
import com.ai.photoart.fx.ui.home.adapter.DiscoverHeaderAdapter;
import com.ai.photoart.fx.ui.home.adapter.HomeDiscoverAdapter;
import com.ai.photoart.fx.ui.home.adapter.HomeGridAdapter;
import com.ai.photoart.fx.ui.home.viewmodel.HomeViewModel;
import com.ai.photoart.fx.ui.photo.PhotoStyleListActivity;
import com.ai.photoart.fx.ui.photo.RecommendInfoZoomActivity;
import com.ai.photoart.fx.ui.photo.basic.GlobalConfigViewModel;
import com.ai.photoart.fx.ui.task.viewmodel.TaskCreditsViewModel;
import com.ai.photoart.fx.ui.text2video.ChatToGenerateActivity;
import com.ai.photoart.fx.ui.text2video.viewmodel.ChatToGenerateViewModel;
import com.ai.photoeditor.fx.R;

import analytics.Analytics;
import business.BusinessType;
import billing.BillingType;

import java.util.ArrayList;

public class HomeDiscoverFragment extends BaseFragment {

    private static final String utmTag = StringDecoder.decode("", "");
    public static final String STATE_TAB_CATEGORY = StringDecoder.decode("", "");
    public static final String STATE_GENERATE_TYPE = StringDecoder.decode("", "");
    public static final String STATE_CHAT_MODEL = StringDecoder.decode("", "");

    private FragmentHomeDiscoverBinding binding;

    private HeaderDiscoverBinding headerBinding;

    private GlobalConfigViewModel globalConfigViewModel;
    private TaskCreditsViewModel creditsViewModel;
    ChatToGenerateViewModel chatViewModel;

    private TabCategory tabCategory;

    private DiscoverHeaderAdapter headerAdapter;
    private HomeDiscoverAdapter discoverAdapter;

    private MaterialCategory generateType;
    ChatToGenerateModel chatModel;

    private final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onChatResult
    );

    private void resetChatModel() {
        chatModel = ChatToGenerateModel.createEmpty();
        refreshPromptUi();
    }

    @NonNull
    private BillingType resolveBillingType() {
        boolean noImage = chatModel.getImagePaths().isEmpty();
        switch (generateType) {
            case VIDEO:
                return noImage ? BusinessType.TEXT_TO_VIDEO : BusinessType.IMAGE_TO_VIDEO;
            case IMAGE:
                return noImage ? BusinessType.TEXT_TO_IMAGE : BusinessType.IMAGE_TO_IMAGE;
            default:
                return BusinessType.DEFAULT;
        }
    }

    private void setupViews() {
        binding.tvInputPlaceHold.setHint(generateType == MaterialCategory.IMAGE ? R.string.chat_to_generate_image : R.string.chat_to_generate_video);
        binding.lyInput.setOnClickListener(this::onCreateClicked);
        binding.tvInputPlaceHold.setOnClickListener(this::onPromptClicked);
        binding.btnGenerate.setOnClickListener(this::onGenerateClicked);
        HomeGridAdapter.OnGridItemClickListener listener = new HomeGridAdapter.OnGridItemClickListener() {
            @Override
            public void onStyleClick(String businessType, DisplayableStyle item) {
                if (getContext() == null || isDetached() || isRemoving()) {
                    return;
                }
                Analytics.getInstance().record(Analytics.AnalyticsEvent.GRID_STYLE);
                StyleClickHandler.onStyleItemClick(getContext(), getChildFragmentManager(), item, tabCategory);
            }

            @Override
            public void onItemClick(PhotoStyleRecommend item) {
                if (getContext() == null || isDetached() || isRemoving()) {
                    return;
                }
                Analytics.getInstance().record(Analytics.AnalyticsEvent.GRID_RECOMMEND);
                StyleClickHandler.onStyleItemClick(getContext(), getChildFragmentManager(), item, tabCategory);
            }

            @Override
            public void onBusinessClick(PhotoStyleBusiness item) {
                AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""),
                        new Pair<>(StringDecoder.decode("", ""), item.getBusinessType()),
                        new Pair<>(StringDecoder.decode("", ""), tabCategory.getTabName()));
                PhotoStyleListActivity.start(getContext(), tabCategory, item.getBusinessType());
            }

            @Override
            public void onInfoClick(PhotoStyleRecommend item, View anchorView, String content) {
                if (getContext() == null || isDetached() || isRemoving()) {
                    return;
                }
                RecommendInfoZoomActivity.start(getActivity(), anchorView, item, content);
            }
        };
        discoverAdapter = new HomeDiscoverAdapter(R.color.color_black_800, 2, listener);
        int headerHeight;
        float w2hW;
        if (tabCategory == TabCategory.IMAGE) {
            headerHeight = AppUtils.dpToPx(getContext(), 66f);
            w2hW = 1f;
        } else {
            headerHeight = AppUtils.dpToPx(getContext(), 88f);
            w2hW = 0.75f;
        }
        headerAdapter = new DiscoverHeaderAdapter(headerHeight, w2hW, R.color.color_black_800, new DiscoverHeaderAdapter.OnHeaderItemClickListener() {
            @Override
            public void onItemClick(PhotoStyleRecommend item) {
                if (getContext() == null || isDetached() || isRemoving()) {
                    return;
                }
                Analytics.getInstance().record(Analytics.AnalyticsEvent.HEADER_RECOMMEND);
                StyleClickHandler.onStyleItemClick(getContext(), getChildFragmentManager(), item, tabCategory);
            }
        });
        headerBinding = HeaderDiscoverBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        // Holds only the navbar header row in front of the discover list
        BaseRecommendAdapter<PhotoStyleBusiness> headerDiscoverAdapter = new HomeDiscoverAdapter(R.color.color_black_800, 2, null);
        headerDiscoverAdapter.setHeadHolder(new DataBoundViewHolder<>(headerBinding));
        headerBinding.recyclerView.setAdapter(headerAdapter);
        headerBinding.rootContainer.setVisibility(View.GONE);

        discoverAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(new ConcatAdapter(headerDiscoverAdapter, discoverAdapter));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && discoverAdapter != null) {
                    discoverAdapter.playVisibleVideos(recyclerView);
                }
            }
        });
        refreshPromptUi();
    }

    private void onGenerateStarted(Pair pair) {
        ChatToGenerateActivity.trackEvent(requireContext(), StringDecoder.decode("", ""), chatModel);
        TaskProcessDialogFragment.showDialog(getChildFragmentManager(), (String) pair.second);
        dismissLoading();
        resetChatModel();
    }

    private void onUploadFailed(Pair pair) {
        ChatToGenerateActivity.trackEvent(requireContext(), StringDecoder.decode("", ""), chatModel,
                StringDecoder.decode("", ""), ((ErrorCode) pair.second).name());
        CommonDialogFragment.showCustomButtonsDialog(getChildFragmentManager(), R.string.upload_failed_title, R.string.upload_failed_desc, R.string.retry, R.string.cancel, new UploadErrorCallback(this, pair));
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleTaskError((ErrorCode) pair.second,
                    BillingUtm.obtain(getContext(), ((ErrorCode) pair.second).name(), resolveBillingType()));
        }
    }

    private void onCreditsChanged(Integer credits) {
        if (credits >= 0) {
            dismissLoading();
            checkCreditsAndGenerate();
        } else {
            showLoading();
        }
    }

    private void onRecommendSelected(HomeViewModel viewModel, PhotoStyleRecommend recommend) {
        if (recommend == null) {
            return;
        }
        if (recommend.getCategoryId() != generateType) {
            return;
        }
        viewModel.setPendingRecommend(null);
        if (!TextUtils.isEmpty(recommend.getPrompt()) || (recommend.getOriginPicList() != null && !recommend.getOriginPicList().isEmpty())) {
            chatModel = ChatToGenerateModel.createEmpty();
            if (recommend.getPrompt() != null) {
                chatModel.setPrompt(recommend.getPrompt());
            }
            if (recommend.getOriginPicList() != null) {
                chatModel.setImagePaths(recommend.getOriginPicList());
            }
            chatModel.setUtmTag(utmTag);
            chatModel.setUtmRecommend(recommend);
            activityLauncher.launch(ChatToGenerateActivity.createIntent(getContext(), generateType, chatModel));
        }
    }

    private void observeViewModels() {
        chatViewModel = new ViewModelProvider(this).get(ChatToGenerateViewModel.class);
        chatViewModel.getResultLiveData().observe(getViewLifecycleOwner(), this::onGenerateStarted);
        chatViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), this::onUploadFailed);

        creditsViewModel = new ViewModelProvider(this).get(TaskCreditsViewModel.class);
        creditsViewModel.getCredits().observe(getViewLifecycleOwner(), this::onCreditsChanged);

        HomeViewModel homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        homeViewModel.getPendingRecommend().observe(getViewLifecycleOwner(), recommend -> onRecommendSelected(homeViewModel, recommend));

        globalConfigViewModel = new ViewModelProvider(this).get(GlobalConfigViewModel.class);
        globalConfigViewModel.getGlobalConfig().observe(getViewLifecycleOwner(), this::onGlobalConfigChanged);
    }

    private void onGlobalConfigChanged(GlobalConfig globalConfig) {
        applyGlobalConfig(globalConfig);
    }

    private void onCreateClicked(View view) {
        if (getContext() == null || isDetached() || isRemoving()) {
            return;
        }
        Analytics.getInstance().record(Analytics.AnalyticsEvent.CHAT_INPUT);
        chatModel.setUtmTag(utmTag);
        chatModel.setUtmRecommend(null);
        activityLauncher.launch(ChatToGenerateActivity.createIntent(getContext(), generateType, chatModel));
    }

    private void onPromptClicked(View view) {
        binding.lyInput.callOnClick();
    }

    private void onGenerateClicked(View view) {
        if (TextUtils.isEmpty(chatModel.getPrompt())) {
            binding.lyInput.callOnClick();
        } else {
            creditsViewModel.loadCredits(resolveBillingType().getKey(), null, chatModel.getOutputConfig().getResolution(), chatModel.getOutputConfig().getDuration());
        }
    }

    private void onChatResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            generateType = (MaterialCategory) result.getData().getSerializableExtra(STATE_GENERATE_TYPE);
            chatModel = result.getData().getParcelableExtra(STATE_CHAT_MODEL);
            refreshPromptUi();
        }
    }

    private void refreshDiscoverItems() {
        if (discoverAdapter != null) {
            discoverAdapter.playVisibleVideos(binding.recyclerView);
        }
    }

    private void onProceedAfterLimit() {
        showLoading();
        ChatToGenerateActivity.trackEvent(requireContext(), StringDecoder.decode("", ""), chatModel);
        chatViewModel.createTask(resolveBillingType(), chatModel);
    }

    public static HomeDiscoverFragment newInstance(@NonNull TabCategory tabCategory) {
        HomeDiscoverFragment fragment = new HomeDiscoverFragment();
        fragment.tabCategory = tabCategory;
        return fragment;
    }

    private void applyGlobalConfig(@NonNull GlobalConfig mGlobalConfig) {
        ArrayList<PhotoStyleRecommend> headerList = new ArrayList<>();
        if (mGlobalConfig.getDiscoverNavbar() != null) {
            for (PhotoStyleRecommend item : mGlobalConfig.getDiscoverNavbar()) {
                if (item.getDynamicTabCategory() == tabCategory) {
                    headerList.add(item);
                }
            }
        }

        headerBinding.rootContainer.setVisibility(headerList.isEmpty() ? View.GONE : View.VISIBLE);
        headerAdapter.setConfigs(headerList);

        ArrayList<PhotoStyleRecommend> list = new ArrayList<>();
        if (mGlobalConfig.getDiscoverList() != null) {
            for (PhotoStyleRecommend item : mGlobalConfig.getDiscoverList()) {
                if (item.getDynamicTabCategory() == tabCategory) {
                    item.setStyleType(RecommendStyleType.DISCOVER);
                    list.add(item);
                }
            }
        }
        discoverAdapter.setRecommends(list);

        ArrayList<PhotoStyleBusiness> businessList = new ArrayList<>();
        if (mGlobalConfig.getMainConfig() != null) {
            for (PhotoStyleBusiness item : mGlobalConfig.getMainConfig()) {
                if (item.getTabCategoryList() != null && item.getTabCategoryList().contains(tabCategory)) {
                    businessList.add(item);
                }
            }
        }
        discoverAdapter.setConfigs(businessList);

        binding.recyclerView.post(this::refreshDiscoverItems);
    }

    private boolean restoreState(@Nullable Bundle savedInstanceState, @Nullable Bundle arguments) {
        if (savedInstanceState != null) {
            tabCategory = (TabCategory) savedInstanceState.getSerializable(STATE_TAB_CATEGORY);
            generateType = (MaterialCategory) savedInstanceState.getSerializable(STATE_GENERATE_TYPE);
            chatModel = savedInstanceState.getParcelable(STATE_CHAT_MODEL);
        }
        if (generateType == null) {
            if (tabCategory == TabCategory.IMAGE) {
                generateType = MaterialCategory.IMAGE;
            } else {
                generateType = MaterialCategory.VIDEO;
            }
        }
        if (chatModel == null) {
            chatModel = ChatToGenerateModel.createEmpty();
        }
        return tabCategory != null;
    }

    private void refreshPromptUi() {
        String prompt = chatModel.getPrompt();
        binding.tvInputPlaceHold.setText(prompt);
        if (TextUtils.isEmpty(prompt)) {
            binding.ivImage.setVisibility(View.VISIBLE);
            binding.btnGenerate.setImageResource(R.drawable.ic_btn_generate_n);
            binding.lyInput.setBackgroundResource(R.drawable.bg_dark_yellow_round12_stroke1);
        } else {
            binding.ivImage.setVisibility(View.GONE);
            binding.btnGenerate.setImageResource(R.drawable.ic_btn_generate_p);
            binding.lyInput.setBackgroundResource(R.drawable.bg_yellow_black800_round12_stroke2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!restoreState(savedInstanceState, getArguments())) {
            return null;
        }
        binding = FragmentHomeDiscoverBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        globalConfigViewModel.refresh();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_TAB_CATEGORY, tabCategory);
        outState.putSerializable(STATE_GENERATE_TYPE, generateType);
        outState.putParcelable(STATE_CHAT_MODEL, chatModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        setupViews();
        observeViewModels();
    }

    private void initData() {
    }

    public void checkCreditsAndGenerate() {
        int credits = creditsViewModel != null ? creditsViewModel.getCreditsValue() : 10;
        if (getActivity() instanceof BaseActivity) {
            ChatToGenerateActivity.trackEvent(requireContext(), StringDecoder.decode("", ""), chatModel);
            ((BaseActivity) getActivity()).checkLimitThenRun(
                    LimitCondition.obtain(true, credits),
                    BillingUtm.obtain(getContext(), utmTag, resolveBillingType()),
                    this::onProceedAfterLimit
            );
        }
    }
}
