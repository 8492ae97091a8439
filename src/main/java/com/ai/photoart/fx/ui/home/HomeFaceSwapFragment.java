/*
 * Shows the face swap tab: a muted intro video at the top, a grid of face swap styles read from
 * StyleCache, a horizontal row of the user's custom templates, and upload buttons. Styles are
 * drawn from the cache once at view creation and again each time the global config LiveData
 * delivers. An empty list swaps the list layout for an empty layout with its own upload button.
 * The static openedFromRecommend flag is consumed either on resume or when the tab is shown again,
 * and it scrolls back to the top once. The template subscription and the video player live with
 * the view and are released in onDestroyView.
 */
package com.ai.photoart.fx.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ai.photoart.fx.IntroContentProvider;
import com.ai.photoart.fx.StyleClickHandler;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.GlobalConfig;
import com.ai.photoart.fx.databinding.FragmentHomeFaceswapBinding;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.ui.common.BaseFragment;
import com.ai.photoart.fx.ui.custom.CustomSwapHomeActivity;
import com.ai.photoart.fx.ui.home.adapter.HomeStylesAdapter;
import com.ai.photoart.fx.ui.photo.PhotoStyleListActivity;
import com.ai.photoart.fx.ui.photo.basic.GlobalConfigViewModel;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoeditor.fx.R;

import java.util.ArrayList;

import business.BusinessType;
import io.reactivex.disposables.Disposable;

/**
 * The face swap tab: the face swap styles of the catalogue, with its intro video on top.
 */
public class HomeFaceSwapFragment extends BaseFragment {

    /**
     * Set when a recommend opens this tab, so that it shows its styles from the top.
     */
    public static boolean openedFromRecommend;

    private FragmentHomeFaceswapBinding binding;
    private HomeStylesAdapter stylesAdapter;
    /**
     * Created with the fragment rather than the view, so it outlives a view recreation. Each new
     * view attaches it again and starts a new observeTemplates subscription.
     */
    private final CustomSwapHomeActivity.TemplateRecordAdapter templateAdapter =
            new CustomSwapHomeActivity.TemplateRecordAdapter();
    /**
     * Replaced in every onViewCreated and disposed in onDestroyView, which ends the template
     * subscription together with the view it fills.
     */
    private Disposable templatesDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeFaceswapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.videoView.setVideoUri(IntroContentProvider.getCustomSwapIntro(requireContext()).getVideoUrl());
        binding.videoView.setRepeatMode(2);
        binding.videoView.mute();

        // Clicks are passed to StyleClickHandler tagged with the face swap tab.
        stylesAdapter = new HomeStylesAdapter(R.color.color_black_800, 2, 2, new HomeStylesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DisplayableStyle style) {
                StyleClickHandler.onStyleItemClick(requireContext(), getChildFragmentManager(), style,
                        TabCategory.FACE_SWAP);
            }
        });
        stylesAdapter.attachToRecyclerView(binding.recyclerView, 1, 2);
        View.OnClickListener seeAll = v -> PhotoStyleListActivity.start(requireContext(), TabCategory.FACE_SWAP,
                BusinessType.FACE_SWAP.getValue());
        binding.btnSeeAll.setOnClickListener(seeAll);
        // The header upload button and the empty-state button share this listener, so both open
        // the same upload choice.
        View.OnClickListener upload = v -> CustomSwapHomeActivity.showUploadChoice(requireContext(),
                getChildFragmentManager());
        binding.btnUpload.setOnClickListener(upload);
        binding.btnEmptyUpload.setOnClickListener(upload);
        binding.recordRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.HORIZONTAL, false));
        binding.recordRecyclerView.setAdapter(templateAdapter);
        // The returned Disposable is kept for onDestroyView. The last argument is passed as null.
        templatesDisposable = CustomSwapHomeActivity.observeTemplates(templateAdapter, binding.recordRecyclerView,
                null);
        binding.btnGotoTop.setOnClickListener(v -> scrollToTop());

        // Observed with the view lifecycle owner so deliveries stop once the view is destroyed and
        // never touch a released binding. The direct call that follows shows the cached styles at
        // once, before the LiveData delivers.
        new ViewModelProvider(this).get(GlobalConfigViewModel.class).getGlobalConfig()
                .observe(getViewLifecycleOwner(), this::showStyles);
        showStyles(StyleCache.getInstance().getConfig());
    }

    /**
     * The config argument is not read. Any delivery only triggers a fresh read of the face swap
     * styles from StyleCache, and the empty and list layouts are toggled from that list's size.
     */
    private void showStyles(@Nullable GlobalConfig config) {
        ArrayList<DisplayableStyle> styles = StyleCache.getInstance().getStyles(BusinessType.FACE_SWAP.getValue());
        stylesAdapter.setConfigs(styles);
        binding.lyEmpty.setVisibility(styles.isEmpty() ? View.VISIBLE : View.GONE);
        binding.lyList.setVisibility(styles.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The app bar is expanded as well, because scrolling the grid to position 0 alone would leave
     * a collapsed header hidden.
     */
    private void scrollToTop() {
        binding.recyclerView.scrollToPosition(0);
        binding.appBarLayout.setExpanded(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before scrolling, so the jump to the top happens once per recommend,
        // whichever of onResume or onHiddenChanged sees it first.
        if (openedFromRecommend) {
            openedFromRecommend = false;
            scrollToTop();
        }
        binding.videoView.preparePlayer();
        binding.videoView.play();
    }

    /**
     * A tab switched by show and hide gets no onResume, so this path covers a recommend that opens
     * a tab which already exists.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && openedFromRecommend) {
            openedFromRecommend = false;
            scrollToTop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // templatesDisposable is set in every onViewCreated, so it is non-null here. The player
        // released with the view is set up again by the next onViewCreated.
        templatesDisposable.dispose();
        binding.videoView.release();
    }
}
