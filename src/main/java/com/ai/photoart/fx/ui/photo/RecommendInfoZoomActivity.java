/*
 * Shows a recommend card full screen as a pager of its preview followed by its source pictures.
 * start passes the card and optional text and asks for a shared-element transition from the anchor
 * view; onCreate gives the pager the same transition name, builds the page list, and overlays the
 * text at the bottom. The adapter makes a looping video view for page 0 when the card has a
 * preview video, and a zoomable picture otherwise. Each live video view is kept in videoViews, so
 * it is released either when its page is destroyed or when the activity is.
 */
package com.ai.photoart.fx.ui.photo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ActivityRecommendInfoZoomBinding;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a discover card full screen: its preview (picture or video) and the pictures it was made from, one per
 * page, with the card's text below. It grows out of the card it was opened from.
 */
public class RecommendInfoZoomActivity extends BaseActivity {

    private static final String EXTRA_RECOMMEND = "recommend_info_recommend";
    private static final String EXTRA_CONTENT = "recommend_info_content";
    /**
     * Given to makeSceneTransitionAnimation in start and set on the pager in onCreate; both must
     * match for the card to grow into the pager.
     */
    private static final String TRANSITION_NAME = "recommend_info";

    private ActivityRecommendInfoZoomBinding binding;
    /**
     * Video views that are still alive; destroyItem removes and releases them, and onDestroy
     * releases the rest.
     */
    private final List<ExoPlayerVideoView> videoViews = new ArrayList<>();

    public static void start(@NonNull FragmentActivity activity, @NonNull View anchor,
                             @NonNull PhotoStyleRecommend recommend, @Nullable String content) {
        Intent intent = new Intent(activity, RecommendInfoZoomActivity.class);
        intent.putExtra(EXTRA_RECOMMEND, recommend);
        intent.putExtra(EXTRA_CONTENT, content);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, anchor,
                TRANSITION_NAME);
        // The options bundle carries the shared-element transition from the anchor.
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoStyleRecommend recommend = getIntent().getParcelableExtra(EXTRA_RECOMMEND);
        // Without a card there is nothing to show, so the activity ends before any layout is
        // inflated.
        if (recommend == null) {
            finish();
            return;
        }
        binding = ActivityRecommendInfoZoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setTransitionName(binding.viewPager, TRANSITION_NAME);
        // Finishing after the transition plays it in reverse back into the card.
        binding.rootFrame.setOnClickListener(v -> supportFinishAfterTransition());

        List<String> pages = new ArrayList<>();
        // A non-empty preview video replaces the preview picture as page 0. Example: video set,
        // origin [a, b] → pages [video, a, b], firstIsVideo true.
        boolean video = !TextUtils.isEmpty(recommend.getPreviewVideo());
        pages.add(video ? recommend.getPreviewVideo() : recommend.getPreviewListPic());
        // A null origin list leaves a single page.
        if (recommend.getOriginPicList() != null) {
            pages.addAll(recommend.getOriginPicList());
        }
        binding.viewPager.setAdapter(new InfoPagerAdapter(pages, video));

        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        // The text view is added only for non-empty text, and it is added last so it draws over
        // the bottom of the pager.
        if (!TextUtils.isEmpty(content)) {
            TextView textView = new TextView(this);
            int padding = AppUtils.dpToPx(this, 16);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(0xFFFFFFFF);
            textView.setText(content);
            binding.rootFrame.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases video views whose page was never destroyed, such as page 0 when the activity
        // closes on it.
        for (ExoPlayerVideoView videoView : videoViews) {
            videoView.release();
        }
        videoViews.clear();
    }

    private class InfoPagerAdapter extends PagerAdapter {
        private final List<String> pages;
        /** the first page is the preview video */
        private final boolean firstIsVideo;

        InfoPagerAdapter(List<String> pages, boolean firstIsVideo) {
            this.pages = pages;
            this.firstIsVideo = firstIsVideo;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page;
            // Only position 0 can be a video, and only when the card had a preview video.
            if (position == 0 && firstIsVideo) {
                ExoPlayerVideoView videoView = new ExoPlayerVideoView(container.getContext());
                videoView.setRepeatMode(ExoPlayerVideoView.REPEAT_MODE_ALL);
                videoView.setVideoUri(pages.get(position));
                // Playback starts as soon as the page is built, even if the pager builds it ahead
                // of being shown.
                videoView.startPlayback();
                videoViews.add(videoView);
                page = videoView;
            } else {
                PhotoView photoView = new PhotoView(container.getContext());
                Glide.with(RecommendInfoZoomActivity.this).load(pages.get(position)).into(photoView);
                page = photoView;
            }
            // Pages take the tap themselves, so each page also closes with the reverse transition.
            page.setOnClickListener(v -> supportFinishAfterTransition());
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Released before removal and dropped from the list, so onDestroy does not release it
            // again.
            if (object instanceof ExoPlayerVideoView) {
                ((ExoPlayerVideoView) object).release();
                videoViews.remove(object);
            }
            container.removeView((View) object);
        }
    }
}
