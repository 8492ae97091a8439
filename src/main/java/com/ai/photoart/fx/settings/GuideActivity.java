/*
 * Builds a ViewPager from IntroContentProvider's conditional style list. As soon as it opens, it
 * records the guide and each listed business prompt as shown, so leaving early still counts. Every
 * exit goes through goHome or tryStyle, and both start MainActivity and finish this screen. The
 * AdStatus given to start is passed on to the home screen, and an empty list goes home at once.
 */
package com.ai.photoart.fx.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.IntroContentProvider;
import com.ai.photoart.fx.MainActivity;
import com.ai.photoart.fx.StyleClickHandler;
import com.ai.photoart.fx.ad.beans.AdStatus;
import com.ai.photoart.fx.beans.IntroStyleModel;
import com.ai.photoart.fx.common.utils.MediaUris;
import com.ai.photoart.fx.databinding.ActivityGuideBinding;
import com.ai.photoart.fx.databinding.FragmentGuideItemBinding;
import com.ai.photoart.fx.ui.common.BaseActivity;

import java.util.List;

/**
 * The guide shown on a later start: one page for each business the user has not been shown yet; "try now" opens
 * the business from the home screen, the last page or "close" goes home.
 */
public class GuideActivity extends BaseActivity {

    private static final String EXTRA_AD_STATUS = "ad_status";

    private ActivityGuideBinding binding;
    /**
     * Filled once in onCreate and read by the adapter and the page listener. Its size sets the
     * page count and the next button's visibility.
     */
    private List<IntroStyleModel> styles;

    public static void start(Activity activity, AdStatus adStatus) {
        activity.startActivity(new Intent(activity, GuideActivity.class).putExtra(EXTRA_AD_STATUS, adStatus));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        styles = IntroContentProvider.getConditionalIntroStyles(this);
        // Marked before anything is displayed, so a back press or an early exit still counts the
        // guide as shown.
        AppPrefs.markGuideShown(this);
        for (IntroStyleModel style : styles) {
            AppPrefs.BusinessPromptPrefs.markBusinessPromptShown(this, style.getBusinessType());
        }
        binding.viewPager.setAdapter(new GuidePagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The next button is hidden on the last page. Example: with 3 styles, positions 0
                // and 1 show it and position 2 hides it.
                binding.btnNext.setVisibility(position >= styles.size() - 1 ? View.GONE : View.VISIBLE);
            }
        });
        // onPageSelected does not fire for the first page, so its state is set here: one style or
        // none hides the button.
        binding.btnNext.setVisibility(styles.size() > 1 ? View.VISIBLE : View.GONE);
        // The button is hidden on the last page, and ViewPager clamps the index, so stepping past
        // the end does nothing.
        binding.btnNext.setOnClickListener(v -> binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1));
        binding.btnClose.setOnClickListener(v -> goHome());
        // With no styles, the activity goes home right after setup, so an empty pager is never
        // left open.
        if (styles.isEmpty()) {
            goHome();
        }
    }

    private void goHome() {
        // A missing extra falls back to a new AdStatus, so MainActivity always receives one.
        AdStatus adStatus = getIntent().getParcelableExtra(EXTRA_AD_STATUS);
        MainActivity.startWithAdStatus(this, adStatus != null ? adStatus : new AdStatus());
        finish();
    }

    /**
     * Opens home with a recommendation built from the style's category, business and style ids,
     * instead of the plain ad-status start.
     */
    private void tryStyle(IntroStyleModel style) {
        MainActivity.startWithPushRecommend(this, StyleClickHandler.buildRecommendN(style.getCategoryId(),
                style.getBusinessType(), style.getStyleId()));
        finish();
    }

    /**
     * Back acts like close: it opens home rather than returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        goHome();
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return styles.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            IntroStyleModel style = styles.get(position);
            FragmentGuideItemBinding page = FragmentGuideItemBinding.inflate(getLayoutInflater(), container, false);
            page.tvTitle.setText(style.getTitle());
            page.tvDesc.setText(style.getIntro());
            // A bundled raw video takes priority over the URL whenever its resource id is nonzero.
            if (style.getVideoRes() != 0) {
                page.videoTop.setVideoUri(MediaUris.getRawUri(style.getVideoRes()));
            } else {
                page.videoTop.setVideoUri(style.getVideoUrl());
            }
            page.videoTop.setRepeatMode(2);
            // Playback starts when the page is created, so pages the pager builds ahead of view
            // are already playing.
            page.videoTop.preparePlayer();
            page.videoTop.play();
            page.btnTryNow.setOnClickListener(v -> tryStyle(style));
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page root is the key object returned by instantiateItem, so it is the view
            // removed here.
            container.removeView((View) object);
        }
    }
}
