/*
 * Shows the first-run video pages in a ViewPager. The only way out is finishIntro, which clears
 * the pending-tutorial flag and opens home with the AdStatus given to start. Back is ignored, so
 * the user must reach the last page and press start. An empty item list finishes at once.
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

import com.ai.photoart.fx.MainActivity;
import com.ai.photoart.fx.IntroContentProvider;
import com.ai.photoart.fx.ad.beans.AdStatus;
import com.ai.photoart.fx.beans.IntroItemModel;
import com.ai.photoart.fx.databinding.ActivityIntroBinding;
import com.ai.photoart.fx.databinding.FragmentIntroItemBinding;
import com.ai.photoart.fx.ui.common.BaseActivity;

import java.util.List;

/**
 * The first-run intro: its video pages one after another, then the home screen.
 */
public class IntroActivity extends BaseActivity {

    private static final String EXTRA_AD_STATUS = "ad_status";

    private ActivityIntroBinding binding;
    /**
     * Loaded once in onCreate. Its size decides whether next or start is shown.
     */
    private List<IntroItemModel> items;

    public static void start(Activity activity, AdStatus adStatus) {
        activity.startActivity(new Intent(activity, IntroActivity.class).putExtra(EXTRA_AD_STATUS, adStatus));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        items = IntroContentProvider.getVideoIntroItems(this);
        binding.viewPager.setAdapter(new IntroPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showButtons(position);
            }
        });
        binding.btnNext.setOnClickListener(v -> binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1));
        binding.btnStart.setOnClickListener(v -> finishIntro());
        // The listener is not called for the first page, so the buttons for position 0 are set
        // here. With one item, start appears at once.
        showButtons(0);
        // With no items, finishIntro runs immediately, so the tutorial flag is still cleared.
        if (items.isEmpty()) {
            finishIntro();
        }
    }

    private void showButtons(int position) {
        // Example: with 4 items, positions 0 to 2 show next and position 3 shows start. With 0
        // items the limit is -1, so position 0 counts as the last.
        boolean last = position >= items.size() - 1;
        binding.btnNext.setVisibility(last ? View.GONE : View.VISIBLE);
        binding.btnStart.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    private void finishIntro() {
        // The flag is cleared only here, when the intro ends through start or an empty list.
        AppPrefs.clearTutorialPending(this);
        AdStatus adStatus = getIntent().getParcelableExtra(EXTRA_AD_STATUS);
        MainActivity.startWithAdStatus(this, adStatus != null ? adStatus : new AdStatus());
        finish();
    }

    /**
     * Back is ignored, so start is the only way to leave.
     */
    @Override
    public void onBackPressed() {
    }

    private class IntroPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            IntroItemModel item = items.get(position);
            FragmentIntroItemBinding page = FragmentIntroItemBinding.inflate(getLayoutInflater(), container, false);
            page.tvTitle.setText(item.getTitle());
            page.tvDesc.setText(item.getIntro());
            // Only the URL is used; there is no raw-resource fallback here.
            page.videoTop.setVideoUri(item.getVideoUrl());
            page.videoTop.setRepeatMode(2);
            page.videoTop.preparePlayer();
            page.videoTop.play();
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
