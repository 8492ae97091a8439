package com.ai.photoart.fx.ui.photo2video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.common.VideoPlayerManager;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ItemStyleTemplateBinding;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoart.fx.ui.home.adapter.BaseRecommendAdapter;
import com.ai.photoart.fx.ui.photo.basic.StyleDisplayHelper;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoart.fx.widget.VideoImageView;
import com.ai.photoeditor.fx.R;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.request.Request;

import java.util.Objects;

/**
 * Video Style Template Adapter
 */
public class StyleTemplateAdapter extends BaseRecommendAdapter<PhotoStyle> {

    public static final int VIEW_TYPE_PLAIN = 1;
    public static final int VIEW_TYPE_LOTTIE = 2;
    public static final int VIEW_TYPE_VIDEO = 3;
    public static final int VIEW_TYPE_WEBP = 4;
    /**
     * Video Player Pool
     */
    public final VideoPlayerManager playerPool = VideoPlayerManager.getInstance();
    /**
     * Style List Span Count
     */
    private final int spanCount;
    /**
     * Currently selected style, null when nothing is selected
     */
    private PhotoStyle selectedStyle;

    public StyleTemplateAdapter(int spanCount,
                                @ColorRes int placeholderColor,
                                @NonNull StyleClickListener clickListener) {
        super(placeholderColor, clickListener);
        this.spanCount = spanCount;
        this.clickListener2 = clickListener;
    }

    @NonNull
    private final StyleClickListener clickListener2;

    private static void pauseLottie(LottieAnimationView lottieView) {
        if (lottieView.getVisibility() != View.VISIBLE) {
            return;
        }
        lottieView.playAnimation();
    }

    private void onItemClicked(@NonNull ItemStyleTemplateBinding binding,
                               View v) {
        clickListener2.onStyleClick(binding.getItem());
    }

    /**
     * @param holder The ViewHolder whose view was attached to the window.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull DataBoundViewHolder<ViewDataBinding> holder) {
        super.onViewAttachedToWindow(holder);
        if (selectedStyle != null) { // selected state
            return;
        }
        if (!(holder.binding instanceof ItemStyleTemplateBinding itemBinding)) {
            return;
        }

        View child = itemBinding.content.getChildAt(0);
        if (child instanceof ExoPlayerVideoView videoView) {
            playerPool.attach(videoView);
        }

        View child2 = itemBinding.content.getChildAt(1);
        if (!(child2 instanceof VideoImageView imageView)) {
            return;
        }
        Object value = child2.getTag(R.id.video_webp_url);
        if (!(value instanceof String url)) {
            return;
        }
        Request request = com.bumptech.glide.Glide.with(child2.getContext())
                .load(url)
                .skipMemoryCache(true)
                .into(imageView)
                .getRequest();
        ViewParent parent = holder.binding.getRoot().getParent();
        if (request == null || !request.isRunning()) {
            return;
        }
        // Keep the animated preview paused while the list is scrolling
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            request.pause();
        }
    }

    /**
     * @param holder The ViewHolder whose view was detached from the window.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull DataBoundViewHolder<ViewDataBinding> holder) {
        super.onViewDetachedFromWindow(holder);
        if (selectedStyle != null) { // selected state
            return;
        }
        if (!(holder.binding instanceof ItemStyleTemplateBinding itemBinding)) {
            return;
        }

        View child = itemBinding.content.getChildAt(0);
        if (!(child instanceof ExoPlayerVideoView videoView)) {
            return;
        }

        playerPool.detach(videoView);
    }

    @Override
    public void bindConfigItem(@NonNull DataBoundViewHolder<ViewDataBinding> holder,
                         @NonNull PhotoStyle item) {
        if (!(holder.binding instanceof ItemStyleTemplateBinding itemBinding)) {
            return;
        }
        itemBinding.setItem(item);
        Context context = itemBinding.getRoot().getContext();
        for (int childIndex = 0; childIndex < itemBinding.content.getChildCount(); childIndex++) {
            View child = itemBinding.content.getChildAt(childIndex);
            if (child instanceof ExoPlayerVideoView videoView) {
                if (Objects.equals(selectedStyle, item)) {
                    videoView.loadCover(item.getPreviewListPic());
                    videoView.setVideoUri(item.getPreviewVideo());
                    videoView.startPlayback();
                } else if (selectedStyle == null) {
                    playerPool.bind(videoView, item.getPreviewListPic(), item.getPreviewVideo());
                } else {
                    videoView.loadCover(item.getPreviewListPic());
                }
            } else if (child instanceof LottieAnimationView lottieView) {
                lottieView.cancelAnimation();
                lottieView.setVisibility(View.GONE);
                String lottieUrl = item.getPreviewLottie();
                if (!TextUtils.isEmpty(lottieUrl)) {
                    lottieView.setVisibility(View.VISIBLE);

                    lottieView.setFailureListener(Throwable::printStackTrace);
                    lottieView.setAnimationFromUrl(lottieUrl);
                    lottieView.setRepeatCount(LottieDrawable.INFINITE);
                    lottieView.setFrame(0);
                    lottieView.postDelayed(() -> pauseLottie(lottieView),
                            StyleDisplayHelper.getInstance().randomDelay());
                }
            } else if (child instanceof VideoImageView imageView) {
                imageView.setTag(R.id.video_webp_url, item.getPreviewVideoWebp());
            } else if (child instanceof ImageView imageView) {
                com.bumptech.glide.Glide.with(context)
                        .load(item.getPreviewListPic())
                        .skipMemoryCache(true)
                        .into(imageView);
            }
        }
        String name = item.getTitleText();
        itemBinding.tvName.setText(name);
        itemBinding.tvName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);

        boolean selected = item.equals(selectedStyle);
        itemBinding.tvName.setSingleLine();
        itemBinding.tvName.setMarqueeRepeatLimit(-1);
        itemBinding.tvName.setEllipsize(selected ?
                TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        itemBinding.tvName.setSelected(selected);
        itemBinding.viewStroke.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Get the span size for the given item
     *
     * @param spanCount span count
     * @param item      item
     * @return span size
     */
    @Override
    public int getConfigSpan(int spanCount, PhotoStyle item) {
        return 1;
    }

    /**
     * Get item view type for the given item
     *
     * @param item item
     * @return item view type
     */
    @Override
    public int getConfigViewType(PhotoStyle item) {
        if (!TextUtils.isEmpty(item.getPreviewVideoWebp())) {
            return VIEW_TYPE_WEBP;
        }
        if (!TextUtils.isEmpty(item.getPreviewVideo())) {
            return VIEW_TYPE_VIDEO;
        }
        return TextUtils.isEmpty(item.getPreviewLottie()) ? VIEW_TYPE_PLAIN : VIEW_TYPE_LOTTIE;
    }

    public void releasePlayers() {
        playerPool.releaseAll();
    }

    public void selectStyle(PhotoStyle style) {
        if (Objects.equals(selectedStyle, style)) {
            return;
        }
        int prevSelectedPos = getAdapterPositionOfConfig(selectedStyle);
        int curSelectedPos = getAdapterPositionOfConfig(style);
        selectedStyle = style;

        // Release all players
        playerPool.releaseAll();
        notifyItemChanged(prevSelectedPos);
        notifyItemChanged(curSelectedPos);
    }

    /**
     * Create config item holder
     *
     * @param parent   parent
     * @param viewType item view type
     * @return config item holder
     */
    @NonNull
    @Override
    public DataBoundViewHolder<ViewDataBinding> createConfigHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        float widthSpanCount = spanCount;
        int horizontalMargin = context.getResources().getDimensionPixelSize(spanCount > 2 ?
                R.dimen.margin_item6dp : R.dimen.margin_item8dp);
        int parentWidth = AppUtils.getScreenWidth(context) - context.getResources().
                getDimensionPixelSize(R.dimen.margin_side16dp);
        int itemWidth = (int) ((parentWidth - (int) widthSpanCount * horizontalMargin * 2) / widthSpanCount);

        ItemStyleTemplateBinding binding = ItemStyleTemplateBinding.inflate(
                LayoutInflater.from(context), parent, false);
        binding.lyRoot.setCardBackgroundColor(context.getColor(placeholderColor));

        RecyclerView.LayoutParams containerLayoutParams = (RecyclerView.LayoutParams) binding.lyRoot.getLayoutParams();
        containerLayoutParams.width = itemWidth;
        containerLayoutParams.height = (int) (itemWidth / 0.8f);
        containerLayoutParams.setMargins(horizontalMargin, 0, horizontalMargin, horizontalMargin * 2);
        binding.lyRoot.setLayoutParams(containerLayoutParams);

        if (viewType == VIEW_TYPE_VIDEO) {
            ExoPlayerVideoView videoView = new ExoPlayerVideoView(context);
            videoView.mute();
            binding.content.addView(videoView);
        } else {
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.content.addView(iv);
            if (viewType == VIEW_TYPE_LOTTIE) {
                LottieAnimationView lottieView = new LottieAnimationView(context);
                lottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                binding.content.addView(lottieView);
            } else if (viewType == VIEW_TYPE_WEBP) {
                VideoImageView videoImageView = new VideoImageView(context);
                videoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                binding.content.addView(videoImageView);
            }
        }

        binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(
                spanCount > 2 ? R.dimen.text_size_sp10 : R.dimen.text_size_sp12));

        binding.getRoot().setOnClickListener(v -> onItemClicked(binding, v));
        return new DataBoundViewHolder<>(binding);
    }


    public interface StyleClickListener extends RecommendClickListener {

        default void onStyleClick(PhotoStyle style) {

        }

    }

}
