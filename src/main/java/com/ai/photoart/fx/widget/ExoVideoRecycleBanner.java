/*
 * Shows a set of pages in a ViewPager, turns them on a main-thread timer and plays one muted video
 * on the current page. setData fixes only the page count. start then asks the ViewCreator for that
 * many pages, keeps them in pageViews and hands the same View objects to the adapter. Each page
 * selection and each startAutoPlay call tears down the previous video. If playing is on and the
 * page root has a non-empty String tag under getTagKey, it then inserts a new ExoPlayerVideoView
 * over the holder view or over the whole page. The indicator dots are painted after the children
 * in dispatchDraw.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoeditor.fx.R;
import com.youth.banner.RecycleBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages made by a {@link ViewCreator}, turning by itself; a page whose root carries a video url under
 * {@link #getTagKey()} plays that video over its holder view while it is the current page.
 */
public class ExoVideoRecycleBanner extends RecycleBanner {

    /** no indicator */
    public static final int BANNER_STYLE_NONE = 0;
    /** dots for the pages */
    public static final int BANNER_STYLE_CIRCLE_INDICATOR = 1;

    public interface ViewCreator {
        View createView(Context context, int position);
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    /**
     * Main-looper handler, so page turns and video insertion run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One task object, so removeCallbacks with it cancels any pending turn before a new one is
     * posted.
     */
    private final Runnable autoPlayTask = this::showNextPage;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Every page is built up front and kept here, indexed by position; the adapter never creates
     * views, it only attaches and detaches these.
     */
    private final List<View> pageViews = new ArrayList<>();

    @Nullable
    private ViewCreator viewCreator;
    @Nullable
    private OnBannerClickListener clickListener;
    @IdRes
    private int holderViewId = View.NO_ID;
    private int bannerStyle = BANNER_STYLE_CIRCLE_INDICATOR;
    /**
     * Page count from setData; it drives page creation in start, the timer and the dots, while
     * pageViews.size() drives the adapter.
     */
    private int count;
    private boolean autoPlay = true;
    private long delayTime = 3000L;
    /**
     * True between startAutoPlay and stopAutoPlay; unlike autoPlay it is a run state, and
     * playPageVideo does nothing while it is false.
     */
    private boolean playing;
    @Nullable
    private ExoPlayerVideoView currentVideo;

    public ExoVideoRecycleBanner(Context context) {
        this(context, null);
    }

    public ExoVideoRecycleBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoRecycleBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every selection, by swipe or by timer, replaces the video with the new page's
                // one and redraws so the highlighted dot follows.
                playPageVideo(position);
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A user drag cancels the pending turn; once the pager settles the delay starts
                // afresh, so the next turn comes a full delayTime after the swipe ends.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(autoPlayTask);
                } else if (state == ViewPager.SCROLL_STATE_IDLE && playing) {
                    scheduleNext();
                }
            }
        });
    }

    /**
     * The key of the view tag that holds a page's video url
     */
    public int getTagKey() {
        return R.id.video_url;
    }

    /**
     * @param id the view in a page that a video covers
     */
    public void setHolderViewId(@IdRes int id) {
        holderViewId = id;
    }

    public void setViewCreator(@Nullable ViewCreator creator) {
        viewCreator = creator;
    }

    @NonNull
    public ExoVideoRecycleBanner setOnBannerClickListener(@Nullable OnBannerClickListener listener) {
        clickListener = listener;
        return this;
    }

    @NonNull
    public ExoVideoRecycleBanner setBannerStyle(int style) {
        bannerStyle = style;
        invalidate();
        return this;
    }

    @NonNull
    public ExoVideoRecycleBanner setData(@Nullable List<?> data) {
        // Only the size is kept and null counts as empty; the pages are not rebuilt until start is
        // called.
        count = data == null ? 0 : data.size();
        return this;
    }

    @NonNull
    public ExoVideoRecycleBanner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    @NonNull
    public ExoVideoRecycleBanner setDelayTime(int delayMs) {
        delayTime = delayMs;
        return this;
    }

    public void setOnPageChangeListener(@NonNull ViewPager.OnPageChangeListener listener) {
        // Adds rather than replaces, so the banner's own listener from the constructor keeps
        // running and repeated calls stack listeners.
        getViewPager().addOnPageChangeListener(listener);
    }

    /**
     * Creates the pages and starts turning them when auto play is on.
     */
    public void start() {
        // The old pages are dropped below, so their video is released first rather than left
        // attached to a page no longer shown.
        releaseVideo();
        pageViews.clear();
        for (int i = 0; i < count; i++) {
            pageViews.add(createPage(i));
        }
        getViewPager().setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pageViews.get(position);
                // Pages are reused View objects, so a page still attached to a parent from an
                // earlier adapter is detached first; adding a View that already has a parent
                // throws.
                if (page.getParent() instanceof ViewGroup) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only detaches; the page stays in pageViews and is attached again when the pager
                // needs it.
                container.removeView((View) object);
            }
        });
        invalidate();
        if (autoPlay) {
            startAutoPlay();
        }
    }

    @NonNull
    private View createPage(int position) {
        // Without a creator each page is a bare View, which is not a ViewGroup and so can never
        // receive a video.
        View page = viewCreator != null ? viewCreator.createView(getContext(), position) : new View(getContext());
        page.setOnClickListener(v -> {
            // The listener field is read at click time, so a listener set after start still gets
            // clicks; the position is the one captured when the page was built.
            if (clickListener != null) {
                clickListener.onBannerClick(position);
            }
        });
        return page;
    }

    /**
     * Turns the pages and plays the current page's video.
     */
    public void startAutoPlay() {
        // Set before playPageVideo, which returns early while playing is false.
        playing = true;
        scheduleNext();
        // An already running video is left alone, so calling this again does not restart it.
        if (currentVideo == null) {
            playPageVideo(getViewPager().getCurrentItem());
        }
    }

    /**
     * Stops turning the pages and the video.
     */
    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(autoPlayTask);
        releaseVideo();
    }

    public void release() {
        stopAutoPlay();
        pageViews.clear();
    }

    private void scheduleNext() {
        // Clearing first keeps at most one turn pending; with auto play off or fewer than two
        // pages nothing is posted.
        handler.removeCallbacks(autoPlayTask);
        if (autoPlay && count > 1) {
            handler.postDelayed(autoPlayTask, delayTime);
        }
    }

    private void showNextPage() {
        if (count > 1) {
            // Wraps from the last page to the first: with count 3 and current page 2, next is 0.
            int next = (getViewPager().getCurrentItem() + 1) % count;
            // The jump back to page 0 is made without animation, so the pager does not scroll back
            // across every page; forward steps are smooth.
            getViewPager().setCurrentItem(next, next != 0);
        }
        // Reposts itself, so turning continues until the task is removed.
        scheduleNext();
    }

    private void playPageVideo(int position) {
        // Releasing first keeps at most one video across all pages, even when the new page has no
        // video.
        releaseVideo();
        if (!playing || position < 0 || position >= pageViews.size()) {
            return;
        }
        View page = pageViews.get(position);
        Object videoUrl = page.getTag(getTagKey());
        if (!(videoUrl instanceof String) || TextUtils.isEmpty((String) videoUrl)) {
            return;
        }
        // With no holder id, or none found in the page, the video covers the page root instead,
        // provided that root is a ViewGroup.
        View holder = holderViewId != View.NO_ID ? page.findViewById(holderViewId) : null;
        ViewGroup parent = holder != null && holder.getParent() instanceof ViewGroup
                ? (ViewGroup) holder.getParent()
                : page instanceof ViewGroup ? (ViewGroup) page : null;
        if (parent == null) {
            return;
        }
        ExoPlayerVideoView videoView = new ExoPlayerVideoView(getContext());
        videoView.mute();
        if (holder != null) {
            // Inserted right after the holder so it draws above it, with a copy of the holder's
            // layout params so it gets the same size and constraints without sharing the params
            // object.
            parent.addView(videoView, parent.indexOfChild(holder) + 1, copyLayoutParams(holder.getLayoutParams()));
        } else {
            // No holder: the video fills the page root.
            parent.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        videoView.setVideoUri((String) videoUrl);
        videoView.startPlayback();
        currentVideo = videoView;
    }

    @NonNull
    private static ViewGroup.LayoutParams copyLayoutParams(@NonNull ViewGroup.LayoutParams params) {
        // Checked from the most specific class down: ConstraintLayout and FrameLayout params are
        // also MarginLayoutParams, so testing MarginLayoutParams first would drop their
        // constraints or gravity.
        if (params instanceof ConstraintLayout.LayoutParams) {
            return new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) params);
        }
        if (params instanceof FrameLayout.LayoutParams) {
            return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) params);
        }
        if (params instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) params);
        }
        return new ViewGroup.LayoutParams(params);
    }

    private void releaseVideo() {
        if (currentVideo != null) {
            // The player is released before the view leaves its page; the field is cleared so
            // startAutoPlay knows to create a new video.
            currentVideo.release();
            if (currentVideo.getParent() instanceof ViewGroup) {
                ((ViewGroup) currentVideo.getParent()).removeView(currentVideo);
            }
            currentVideo = null;
        }
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        // Dots only in the circle style and only for two or more pages.
        if (bannerStyle != BANNER_STYLE_CIRCLE_INDICATOR || count < 2) {
            return;
        }
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        float gap = radius * 3;
        // Dots are 3dp in radius with centres 9dp apart, centred as a group: on a 1080px wide view
        // at density 2 with four pages, radius is 6px, gap 18px and the centres fall at 513, 531,
        // 549 and 567, with y 12dp above the bottom.
        float startX = (getWidth() - (count - 1) * gap) / 2f;
        float y = getHeight() - radius * 4;
        int current = getViewPager().getCurrentItem();
        for (int i = 0; i < count; i++) {
            // The current page's dot is opaque white, the others half-transparent white.
            dotPaint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(startX + i * gap, y, radius, dotPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending turn is cancelled; the video and the playing flag are left as they are.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }
}
