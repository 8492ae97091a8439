package com.ai.photoart.fx.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.common.VideoPlayerManager;
import com.ai.photoart.fx.databinding.ItemHeaderDiscoverBinding;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoart.fx.ui.photo.basic.StyleDisplayHelper;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoart.fx.widget.VideoImageView;
import com.ai.photoeditor.fx.R;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;

public class DiscoverHeaderAdapter extends BaseRecommendAdapter<PhotoStyleRecommend> {
    public static final int VIEW_TYPE_PLAIN = 1;
    public static final int VIEW_TYPE_LOTTIE = 2;
    public static final int VIEW_TYPE_VIDEO = 3;
    public static final int VIEW_TYPE_VIDEO_WEBP = 4;

    private final int itemHeight;
    private final float ratio;
    @NonNull
    private final OnHeaderItemClickListener onItemClickListener;

    public final VideoPlayerManager playerManager = VideoPlayerManager.getInstance();

    public DiscoverHeaderAdapter(int height, float ratio, int placeholderColor, @NonNull OnHeaderItemClickListener clickListener) {
        super(placeholderColor, clickListener);
        this.itemHeight = height;
        this.ratio = ratio;
        this.onItemClickListener = clickListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull DataBoundViewHolder<ViewDataBinding> holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.binding instanceof ItemHeaderDiscoverBinding) {
            View child = ((ItemHeaderDiscoverBinding) holder.binding).contentLayout.getChildAt(0);
            if (child instanceof ExoPlayerVideoView) {
                playerManager.attach((ExoPlayerVideoView) child);
            }
            child = ((ItemHeaderDiscoverBinding) holder.binding).contentLayout.getChildAt(1);
            if (child instanceof VideoImageView && child.getTag(R.id.video_webp_url) instanceof String) {
                String videoUrl = (String) child.getTag(R.id.video_webp_url);
                Request animatable = Glide.with(child.getContext())
                        .load(videoUrl)
                        .skipMemoryCache(true)
                        .into((VideoImageView) child)
                        .getRequest();
                ViewParent viewParent = holder.binding.getRoot().getParent();
                // keep the animation paused while the list is scrolling
                if (animatable != null && animatable.isRunning()
                        && viewParent instanceof RecyclerView
                        && ((RecyclerView) viewParent).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    animatable.pause();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull DataBoundViewHolder<ViewDataBinding> holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.binding instanceof ItemHeaderDiscoverBinding) {
            View child = ((ItemHeaderDiscoverBinding) holder.binding).contentLayout.getChildAt(0);
            if (child instanceof ExoPlayerVideoView) {
                playerManager.detach((ExoPlayerVideoView) child);
            }
        }
    }

    @Override
    public int getConfigViewType(PhotoStyleRecommend recommend) {
        if (!TextUtils.isEmpty(recommend.getPreviewVideoWebp())) {
            return VIEW_TYPE_VIDEO_WEBP;
        } else if (!TextUtils.isEmpty(recommend.getPreviewVideo())) {
            return VIEW_TYPE_VIDEO;
        } else if (!TextUtils.isEmpty(recommend.getPreviewLottie())) {
            return VIEW_TYPE_LOTTIE;
        }
        return VIEW_TYPE_PLAIN;
    }

    @Override
    @NonNull
    public DataBoundViewHolder<ViewDataBinding> createConfigHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        ItemHeaderDiscoverBinding binding = ItemHeaderDiscoverBinding.inflate(LayoutInflater.from(context), parent, false);

        binding.lyRoot.setCardBackgroundColor(context.getColor(placeholderColor));
        RecyclerView.LayoutParams rootLP = (RecyclerView.LayoutParams) binding.lyRoot.getLayoutParams();
        rootLP.height = itemHeight;
        applyRatioWidth(binding.lyRoot, ratio);
        binding.lyRoot.setLayoutParams(rootLP);

        if (viewType == VIEW_TYPE_VIDEO) {
            ExoPlayerVideoView videoView = new ExoPlayerVideoView(context);
            videoView.mute();
            binding.contentLayout.addView(videoView);
        } else {
            ImageView placeholderImageView = new ImageView(context);
            placeholderImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.contentLayout.addView(placeholderImageView);

            if (viewType == VIEW_TYPE_LOTTIE) {
                LottieAnimationView lottieView = new LottieAnimationView(context);
                lottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                binding.contentLayout.addView(lottieView);
            } else if (viewType == VIEW_TYPE_VIDEO_WEBP) {
                VideoImageView webpView = new VideoImageView(context);
                webpView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                binding.contentLayout.addView(webpView);
            }
        }
        binding.getRoot().setOnClickListener(v -> onItemClick(binding, v));
        return new DataBoundViewHolder<>(binding);
    }

    @Override
    public void bindConfigItem(@NonNull DataBoundViewHolder<ViewDataBinding> holder, @NonNull PhotoStyleRecommend recommendStyle) {
        if (holder.binding instanceof ItemHeaderDiscoverBinding) {
            ItemHeaderDiscoverBinding itemBinding = (ItemHeaderDiscoverBinding) holder.binding;
            Context context = itemBinding.getRoot().getContext();

            itemBinding.setPhotoStyleRecommend(recommendStyle);
            // adjust width for ratio
            if (recommendStyle.getWidth() > 0 && recommendStyle.getHeight() > 0) {
                applyRatioWidth(itemBinding.lyRoot, recommendStyle.getWidth() * 1.0f / recommendStyle.getHeight());
            } else {
                applyRatioWidth(itemBinding.lyRoot, ratio);
            }

            for (int index = 0; index < itemBinding.contentLayout.getChildCount(); index++) {
                View child = itemBinding.contentLayout.getChildAt(index);

                if (child instanceof ExoPlayerVideoView) {
                    ExoPlayerVideoView videoView = (ExoPlayerVideoView) child;
                    playerManager.bind(videoView, recommendStyle.getPreviewListPic(), recommendStyle.getPreviewVideo());
                } else if (child instanceof LottieAnimationView) {
                    LottieAnimationView lottieView = (LottieAnimationView) child;
                    lottieView.cancelAnimation();

                    lottieView.setVisibility(View.GONE);
                    String previewLottie = recommendStyle.getPreviewLottie();
                    if (!TextUtils.isEmpty(previewLottie)) {
                        lottieView.setVisibility(View.VISIBLE);
                        lottieView.setFailureListener(Throwable::printStackTrace);
                        lottieView.setAnimationFromUrl(previewLottie);
                        lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        lottieView.setFrame(0);
                        lottieView.postDelayed(() -> {
                            if (lottieView.getVisibility() == View.VISIBLE) {
                                lottieView.playAnimation();
                            }
                        }, StyleDisplayHelper.getInstance().randomDelay());
                    }
                } else if (child instanceof VideoImageView) {
                    ((VideoImageView) child).setTag(R.id.video_webp_url, recommendStyle.getPreviewVideoWebp());
                } else if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    Glide.with(context)
                            .load(recommendStyle.getPreviewListPic())
                            .skipMemoryCache(true)
                            .into(imageView);
                }
            }
            String title = recommendStyle.getTitleText();
            itemBinding.nameText.setText(title);
        }
    }

    @Override
    public int getConfigSpan(int spanCount, PhotoStyleRecommend item) {
        return 1;
    }

    private void onItemClick(ItemHeaderDiscoverBinding binding, View view) {
        onItemClickListener.onItemClick(binding.getPhotoStyleRecommend());
    }

    private void applyRatioWidth(View parent, float ratio) {
        int width = (int) (itemHeight * ratio);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) parent.getLayoutParams();
        if (width != lp.width) {
            lp.width = width;
            parent.setLayoutParams(lp);
            parent.requestLayout();
        }
    }

    public interface OnHeaderItemClickListener extends BaseRecommendAdapter.RecommendClickListener {
        default void onPreviewClick(PhotoStyleRecommend recommendStyle) {
        }
    }
}
