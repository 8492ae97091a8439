/*
 * Renders home-screen style cards in a RecyclerView, choosing a layout and a media view for each
 * style and sizing cards from the screen width. getConfigViewType packs content kind, size, ratio
 * and layout into one view type, and createConfigHolder decodes it so inflateBinding can build a
 * card whose content layout holds a video view, or an image view plus an optional Lottie or
 * animated-webp view. bindStyle fills those child views, while the attach and detach callbacks
 * start and stop video and webp playback by child index. configureRecyclerView must run before
 * holders are created, because it sets the span count that both the special grid pattern and the
 * enlarged card size read. A shared scroll listener resumes Glide requests once scrolling stops,
 * undoing pauses made during attach.
 */
package com.ai.photoart.fx.ui.home.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.UserPrefs;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleGroup;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.common.VideoPlayerManager;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.common.utils.TypefaceUtils;
import com.ai.photoart.fx.databinding.ItemHomeStyleBinding;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoart.fx.ui.photo.PhotoStyleListActivity;
import com.ai.photoart.fx.ui.photo.basic.StyleDisplayHelper;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoart.fx.widget.VideoImageView;
import com.ai.photoeditor.fx.R;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.Request;

/**
 * Each adapter has fixed size and ratio settings, so its items differ only in content kind and,
 * for the special grid, layout kind.
 */
public class HomeStylesAdapter extends BaseRecommendAdapter<DisplayableStyle> {

    public static final int CONTENT_TYPE_IMAGE = 1;
    public static final int CONTENT_TYPE_LOTTIE = 2;
    public static final int CONTENT_TYPE_VIDEO = 3;
    public static final int CONTENT_TYPE_WEBP = 4;

    public static final int SIZE_TYPE_1 = 1;
    public static final int SIZE_TYPE_2 = 2;
    public static final int SIZE_TYPE_3 = 3;
    public static final int SIZE_TYPE_4 = 4;

    public static final int RATIO_TYPE_1 = 1;
    public static final int RATIO_TYPE_2 = 2;
    public static final int RATIO_TYPE_3 = 3;
    public static final int RATIO_TYPE_4 = 4;

    public static final int LAYOUT_TYPE_1 = 1;
    public static final int LAYOUT_TYPE_2 = 2;
    public static final int LAYOUT_TYPE_3 = 3;

    /**
     * A single static listener is shared by every RecyclerView configured here; it resumes all of
     * the context's Glide requests when scrolling goes idle. Destroyed activities are skipped
     * because Glide cannot be started with them.
     */
    private static final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Context context = recyclerView.getContext();
                if (context instanceof Activity && !(((Activity) context).isDestroyed())) {
                    Glide.with(context).resumeRequests();
                }
            }
        }
    };

    /**
     * Video previews are used only on API 31 and above; older devices fall back to Lottie or a
     * static image.
     */
    public static final boolean isAndroid12OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    public static final VideoPlayerManager videoPlayerManager = VideoPlayerManager.getInstance();

    @SizeType
    private final int sizeType;
    @RatioType
    private final int ratioType;
    private final boolean isSpecialGrid;

    private final OnItemClickListener itemClickListener;

    /**
     * Set by configureRecyclerView and read when view types and holders are made; it stays 1 until
     * then.
     */
    private int spanCount = 1;

    /**
     * The default does nothing, so a listener only reacts to clicks if it overrides this.
     */
    public interface OnItemClickListener extends BaseRecommendAdapter.RecommendClickListener {
        default void onItemClick(DisplayableStyle style) {
        }
    }

    public HomeStylesAdapter(@ColorRes int placeHolderColor, @SizeType int sizeType, @RatioType int ratioType,
                             OnItemClickListener itemClickListener) {
        this(placeHolderColor, sizeType, ratioType, false, itemClickListener);
    }

    public HomeStylesAdapter(@ColorRes int placeHolderColor, @SizeType int sizeType, @RatioType int ratioType,
                             boolean isSpecialGrid, OnItemClickListener itemClickListener) {
        super(placeHolderColor, itemClickListener);
        this.sizeType = sizeType;
        this.ratioType = ratioType;
        this.isSpecialGrid = isSpecialGrid;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull DataBoundViewHolder<ViewDataBinding> holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.binding instanceof ItemHomeStyleBinding) {
            View contentView = ((ItemHomeStyleBinding) holder.binding).contentLayout.getChildAt(0);
            if (contentView instanceof ExoPlayerVideoView) {
                videoPlayerManager.attach((ExoPlayerVideoView) contentView);
            }
            View contentWebp = ((ItemHomeStyleBinding) holder.binding).contentLayout.getChildAt(1);
            if (contentWebp instanceof VideoImageView && contentWebp.getTag(R.id.video_webp_url) instanceof String) {
                String url = (String) contentWebp.getTag(R.id.video_webp_url);
                // The cast is needed because skipMemoryCache returns the base options type, not
                // the request builder.
                Request req = ((RequestBuilder) Glide.with(contentWebp.getContext()).load(url).skipMemoryCache(true))
                        .into((VideoImageView) contentWebp).getRequest();
                // 当前在滚动中，直接暂停，避免多个在播放
                ViewParent parent = holder.binding.getRoot().getParent();
                // A request paused here during a scroll is resumed by scrollListener when the list
                // stops.
                if (req != null && req.isRunning() && parent instanceof RecyclerView
                        && ((RecyclerView) parent).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    req.pause();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull DataBoundViewHolder<ViewDataBinding> holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.binding instanceof ItemHomeStyleBinding) {
            View contentView = ((ItemHomeStyleBinding) holder.binding).contentLayout.getChildAt(0);
            if (contentView instanceof ExoPlayerVideoView) {
                videoPlayerManager.detach((ExoPlayerVideoView) contentView);
            }
        }
    }

    @Override
    public void bindConfigItem(@NonNull DataBoundViewHolder<ViewDataBinding> holder, @NonNull DisplayableStyle item) {
        if (holder.binding instanceof ItemHomeStyleBinding) {
            bindStyle((ItemHomeStyleBinding) holder.binding, item);
        }
        // The listener is set again on each bind so the lambda always refers to the item now
        // shown, not one from a recycled holder.
        holder.binding.getRoot().setOnClickListener(v -> dispatchItemClick(item, v));
    }

    @Override
    public int getConfigSpan(int spanCount, DisplayableStyle item) {
        if (isSpecialGrid && this.spanCount == spanCount) {
            // 行首位置展示特殊样式，需要占满一行
            return getAdapterPositionOfConfig(item) % (spanCount * spanCount + 1) == 0 ? spanCount : 1;
        }
        return 1;
    }

    @Override
    public int getConfigViewType(DisplayableStyle item) {
        @ContentType int contentType;
        if (item != null) {
            if (!TextUtils.isEmpty(item.getPreviewVideoWebp())) {
                contentType = CONTENT_TYPE_WEBP;
            } else if (isAndroid12OrAbove && !TextUtils.isEmpty(item.getPreviewVideo())) {
                contentType = CONTENT_TYPE_VIDEO;
            } else if (!TextUtils.isEmpty(item.getPreviewLottie())) {
                contentType = CONTENT_TYPE_LOTTIE;
            } else {
                contentType = CONTENT_TYPE_IMAGE;
            }
        } else {
            contentType = CONTENT_TYPE_IMAGE;
        }

        @LayoutType
        int layoutType;
        // Uses the same position pattern as getConfigSpan, so the full-row items also get the
        // enlarged LAYOUT_TYPE_3 card.
        if (isSpecialGrid) {
            // 行首位置展示特殊样式
            layoutType = getAdapterPositionOfConfig(item) % (spanCount * spanCount + 1) == 0 ? LAYOUT_TYPE_3
                    : LAYOUT_TYPE_2;
        } else {
            layoutType = LAYOUT_TYPE_1;
        }

        return encodeViewType(contentType, sizeType, ratioType, layoutType);
    }

    @NonNull
    @Override
    public DataBoundViewHolder<ViewDataBinding> createConfigHolder(@NonNull ViewGroup parent, int viewType) {
        @ContentType int contentType = decodeContentType(viewType);
        @SizeType int sizeType = decodeSizeType(viewType);
        @RatioType int ratioType = decodeRatioType(viewType);
        @LayoutType int layoutType = decodeLayoutType(viewType);
        ItemHomeStyleBinding binding = inflateBinding(parent, placeholderColor, contentType, sizeType, ratioType,
                layoutType, spanCount);
        return new DataBoundViewHolder<>(binding);
    }

    public void attachToRecyclerView(@NonNull RecyclerView recyclerView, int orientation, int spanCount) {
        configureRecyclerView(recyclerView, orientation, spanCount, false, false);
    }

    /**
     * Stores the span count first, because the span lookup, view types and holder sizes all read
     * it.
     */
    public void configureRecyclerView(@NonNull RecyclerView recyclerView, int orientation, int spanCount,
                                      boolean hasFixedSize, boolean recycleChildrenOnDetach) {
        this.spanCount = spanCount;
        Context context = recyclerView.getContext();
        LinearLayoutManager layoutManager;
        // GridLayoutManager extends LinearLayoutManager, so both branches can share the
        // orientation and recycle settings below.
        if (spanCount == 1) {
            layoutManager = new LinearLayoutManager(context);
        } else {
            GridLayoutManager gridManager = new GridLayoutManager(context, spanCount);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span sizes come from the base adapter's resolveItemSpan, which is given this
                    // span count and the item position.
                    return resolveItemSpan(spanCount, position);
                }
            });
            layoutManager = gridManager;
        }
        layoutManager.setOrientation(orientation);
        layoutManager.setRecycleChildrenOnDetach(recycleChildrenOnDetach);
        recyclerView.setLayoutManager(layoutManager);

        // recycle pool 支持页面间复用
        if (context instanceof BaseActivity) {
            // Lists in a BaseActivity share that activity's pool; holders carry their size in the
            // view, so only identical view types can be reused across them.
            recyclerView.setRecycledViewPool(((BaseActivity) context).getSharedViewPool());
        }

        recyclerView.setHasFixedSize(hasFixedSize);
        recyclerView.setAdapter(this);

        // 停止滚动后恢复图片加载
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Caps at 8 the three static-image, ratio-2, normal-layout types for sizes 3, 2 and 1, that is
     * the view types 1231, 1221 and 1211.
     */
    public static RecyclerView.RecycledViewPool createRecycledViewPool() {
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(encodeViewType(CONTENT_TYPE_IMAGE, SIZE_TYPE_3,
                RATIO_TYPE_2, LAYOUT_TYPE_1), 8);
        pool.setMaxRecycledViews(encodeViewType(CONTENT_TYPE_IMAGE, SIZE_TYPE_2,
                RATIO_TYPE_2, LAYOUT_TYPE_1), 8);
        pool.setMaxRecycledViews(encodeViewType(CONTENT_TYPE_IMAGE, SIZE_TYPE_1,
                RATIO_TYPE_2, LAYOUT_TYPE_1), 8);
        return pool;
    }

    private void dispatchItemClick(DisplayableStyle item, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    /**
     * The four decoders reverse encodeViewType digit by digit; for 1231 they give content 1, size
     * 3, ratio 2 and layout 1.
     */
    @ContentType
    private static int decodeContentType(int viewType) {
        return viewType % 10;
    }

    @SizeType
    private static int decodeSizeType(int viewType) {
        return (viewType % 100) / 10;
    }

    @RatioType
    private static int decodeRatioType(int viewType) {
        return (viewType % 1000) / 100;
    }

    @LayoutType
    private static int decodeLayoutType(int viewType) {
        return viewType / 1000;
    }

    /**
     * Each field takes one decimal digit, so every value must lie between 0 and 9 for decoding to
     * return it unchanged.
     */
    private static int encodeViewType(@ContentType int contentType, @SizeType int sizeType,
                                      @RatioType int ratioType, @LayoutType int layoutType) {
        return contentType + sizeType * 10 + ratioType * 100 + layoutType * 1000;
    }

    /**
     * Static so that cards built through createBinding outside this adapter can be filled the same
     * way. A null item leaves the binding as it was.
     */
    public static void bindStyle(ItemHomeStyleBinding binding, DisplayableStyle item) {
        if (item == null) {
            return;
        }

        binding.setStyle(item);

        Context context = binding.getRoot().getContext();
        // Each child is handled by its own kind, so the static image at index 0 is also loaded
        // under the Lottie and webp layouts as their backdrop.
        for (int i = 0; i < binding.contentLayout.getChildCount(); i++) {
            View contentView = binding.contentLayout.getChildAt(i);
            if (contentView instanceof ExoPlayerVideoView) {
                videoPlayerManager.bind((ExoPlayerVideoView) contentView, item);
            } else if (contentView instanceof LottieAnimationView) {
                LottieAnimationView lottieView = (LottieAnimationView) contentView;
                // A recycled view may still be running a previous style's animation, so it is
                // stopped and hidden before the new item decides whether to show it.
                lottieView.cancelAnimation();
                lottieView.setVisibility(View.GONE);
                String lottieUrl = item.getPreviewLottie();
                if (!TextUtils.isEmpty(lottieUrl)) {
                    // 列表展示时基于频率控制
                    if (context instanceof PhotoStyleListActivity || StyleDisplayHelper.getInstance()
                            .shouldDisplay(item)) {
                        lottieView.setVisibility(View.VISIBLE);
                        lottieView.setFailureListener(Throwable::printStackTrace);
                        lottieView.setAnimationFromUrl(lottieUrl);
                        lottieView.setRepeatCount(ValueAnimator.INFINITE);
                        lottieView.setFrame(0);
                        // Playback starts after a random delay, so cards shown together do not all
                        // begin on the same frame.
                        lottieView.postDelayed(() -> {
                            // 支持 view 复用，需要再次检测可见
                            playLottieIfVisible(lottieView);
                        }, StyleDisplayHelper.getInstance().randomDelay());
                    }
                }
            } else if (contentView instanceof VideoImageView) {
                // Only the URL is recorded here; onViewAttachedToWindow does the load.
                contentView.setTag(R.id.video_webp_url, item.getPreviewVideoWebp());
            } else if (contentView instanceof ImageView) {
                ((RequestBuilder) Glide.with(context).load(item.getPreviewListPic()).skipMemoryCache(true))
                        .into((ImageView) contentView);
            }
        }
        // 标题
        String title = item.getTitleText();
        binding.nameText.setText(title);
        binding.nameText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // new hot标记
        if (item.isNew()) {
            binding.flagImage.setImageResource(2131165751);
            binding.flagImage.setVisibility(View.VISIBLE);
        } else if (item.isHot()) {
            binding.flagImage.setImageResource(2131165749);
            binding.flagImage.setVisibility(View.VISIBLE);
        } else {
            binding.flagImage.setVisibility(View.GONE);
        }

        // The id text shows the style id, the group id, or for a recommendation its style id with
        // the group id as fallback; any other type clears it.
        if (item instanceof PhotoStyle) {
            binding.flagAiImage.setVisibility(View.GONE);
            binding.idText.setText(((PhotoStyle) item).getStyleId());
        } else if (item instanceof PhotoStyleGroup) {
            binding.flagAiImage.setVisibility(View.GONE);
            binding.idText.setText(((PhotoStyleGroup) item).getGroupId());
        } else if (item instanceof PhotoStyleRecommend) {
            binding.flagAiImage.setVisibility(((PhotoStyleRecommend) item).isAi() ? View.VISIBLE : View.GONE);
            String styleId = ((PhotoStyleRecommend) item).getStyleId();
            if (!TextUtils.isEmpty(styleId)) {
                binding.idText.setText(styleId);
            } else {
                binding.idText.setText(((PhotoStyleRecommend) item).getGroupId());
            }
        } else {
            binding.flagAiImage.setVisibility(View.GONE);
            binding.idText.setText(null);
        }
    }

    /**
     * Builds a normal single-span card; the parent must supply RecyclerView layout params, because
     * inflateBinding casts to them.
     */
    public static ItemHomeStyleBinding createBinding(@NonNull ViewGroup parent,
                                                     @ColorRes int bgColor,
                                                     @ContentType int contentType,
                                                     @SizeType int sizeType,
                                                     @RatioType int ratioType) {
        return inflateBinding(parent, bgColor, contentType, sizeType, ratioType, LAYOUT_TYPE_1, 1);
    }

    private static ItemHomeStyleBinding inflateBinding(@NonNull ViewGroup parent,
                                                      @ColorRes int bgColor,
                                                      @ContentType int contentType,
                                                      @SizeType int sizeType,
                                                      @RatioType int ratioType,
                                                      @LayoutType int layoutType,
                                                      int spanCount) {
        Context context = parent.getContext();
        int marginItem;
        int textSize;
        int radiusSize;
        float span;
        float ratio;
        // Span is the number of cards that fit across the inner width, and may be fractional so
        // the next card shows in part; unknown sizes use SIZE_TYPE_3.
        switch (sizeType) {
            case SIZE_TYPE_1:
                marginItem = context.getResources().getDimensionPixelSize(R.dimen.margin_item6dp);
                textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_sp10);
                radiusSize = context.getResources().getDimensionPixelSize(R.dimen.card_radius_small);
                span = 3.25F;
                break;
            case SIZE_TYPE_2:
                marginItem = context.getResources().getDimensionPixelSize(R.dimen.margin_item6dp);
                textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_sp12);
                radiusSize = context.getResources().getDimensionPixelSize(R.dimen.card_radius_small);
                span = 2.75F;
                break;
            case SIZE_TYPE_4:
                marginItem = context.getResources().getDimensionPixelSize(R.dimen.margin_item4dp);
                textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_sp8);
                radiusSize = context.getResources().getDimensionPixelSize(R.dimen.card_radius_small);
                span = 4.5F;
                break;
            case SIZE_TYPE_3:
            default:
                marginItem = context.getResources().getDimensionPixelSize(R.dimen.margin_item8dp);
                textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_sp12);
                radiusSize = context.getResources().getDimensionPixelSize(R.dimen.card_radius);
                span = 2.0F;
                break;
        }
        // Ratio is width divided by height. RATIO_TYPE_3 and RATIO_TYPE_4, which is also the
        // default for unknown values, replace the margin, text size and radius chosen by size
        // type.
        switch (ratioType) {
            case RATIO_TYPE_1:
                ratio = 1.0F;
                break;
            case RATIO_TYPE_2:
                ratio = 0.8F;
                break;
            case RATIO_TYPE_3:
                // 该比例使用独立的边距、字号和圆角
                marginItem = context.getResources().getDimensionPixelSize(R.dimen.margin_item6dp);
                textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_sp14);
                radiusSize = context.getResources().getDimensionPixelSize(R.dimen.card_radius);
                ratio = 1.462963F;
                break;
            case RATIO_TYPE_4:
            default:
                marginItem = context.getResources().getDimensionPixelSize(R.dimen.margin_item6dp);
                textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_sp14);
                radiusSize = context.getResources().getDimensionPixelSize(R.dimen.card_radius_large);
                ratio = 0.7979798F;
                break;
        }
        // 列表整体黄边16dp，间距等于宽度的边距
        int screenInnerWidth = AppUtils.getScreenWidth(context);
        screenInnerWidth -= context.getResources().getDimensionPixelSize(R.dimen.margin_side16dp);
        // 标准尺寸
        final int itemWidth = (int) ((screenInnerWidth - 2 * marginItem * (int) span) / span);
        final int itemHeight = (int) (itemWidth / ratio);
        final int finalMargin;
        final int finalTextSize;
        final int finalRadius;
        final int finalWidth;
        final int finalHeight;
        if (layoutType == LAYOUT_TYPE_3) {
            // 行首位置走特殊样式，需要放大对应倍数，高度铺满，宽度减去中间的间距拆掉2份
            finalMargin = marginItem;
            // Halving before the multiply uses integer division; text size 36 with spanCount 2
            // gives 18 * 3 = 54.
            finalTextSize = (textSize / 2 * (spanCount + 1));
            finalRadius = (radiusSize / 2 * (spanCount + 1));
            // The enlarged card spans spanCount rows plus the gaps between them, each gap being
            // the bottom margin of 2 * marginItem. Height 432, spanCount 2, margin 12 gives 888 px
            // high and, at ratio 0.8, 710 px wide.
            finalHeight = itemHeight * spanCount + (spanCount - 1) * 2 * marginItem;
            finalWidth = (int) (finalHeight * ratio);
        } else {
            finalMargin = marginItem;
            finalTextSize = textSize;
            finalRadius = radiusSize;
            finalWidth = itemWidth;
            finalHeight = itemHeight;
        }

        ItemHomeStyleBinding binding = ItemHomeStyleBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // 兜底：如果计算出来的宽度<92dp，重新计算
        if (finalWidth < AppUtils.dpToPx(context, 92.0F)) {
            int width = (finalWidth - AppUtils.dpToPx(context, 12.0F)) / 2;
            int newAvatarWidth = width * 24 / 40;
            int newAvatarHeight = width * 16 / 40;
            int newTextPadding = width * 6 / 40;

            binding.flagImage.getLayoutParams().width = width;
            binding.flagImage.getLayoutParams().height = newAvatarHeight;
            binding.flagAiImage.getLayoutParams().width = newAvatarWidth;
            binding.flagAiImage.getLayoutParams().height = newAvatarWidth;
            binding.nameText.setPadding(newTextPadding, newTextPadding * 2, newTextPadding, newTextPadding);
        }

        // This cast works because inflating with the parent gives the root layout params made by
        // that parent.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) binding.rootCard.getLayoutParams();
        lp.width = finalWidth;
        lp.height = finalHeight;
        // The zero top and doubled bottom margin make the vertical gap between rows equal the
        // horizontal gap between cards.
        lp.setMargins(finalMargin, 0, finalMargin, finalMargin * 2);
        binding.rootCard.setRadius(finalRadius);
        binding.rootCard.setLayoutParams(lp);

        // A video card holds only the video view at index 0; other cards hold an image view at
        // index 0 and maybe a Lottie or webp view at index 1. The attach and detach callbacks rely
        // on this order.
        if (contentType == CONTENT_TYPE_VIDEO) {
            ExoPlayerVideoView videoView = new ExoPlayerVideoView(context);
            videoView.mute();
            binding.contentLayout.addView(videoView);
        } else {
            // 静态图和Lottie两种布局都需要
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ScaleType.CENTER_CROP);
            binding.contentLayout.addView(imageView);

            if (contentType == CONTENT_TYPE_LOTTIE) {
                LottieAnimationView lottieView = new LottieAnimationView(context);
                lottieView.setScaleType(ScaleType.CENTER_CROP);
                binding.contentLayout.addView(lottieView);
            } else if (contentType == CONTENT_TYPE_WEBP) {
                VideoImageView webpView = new VideoImageView(context);
                webpView.setScaleType(ScaleType.CENTER_CROP);
                binding.contentLayout.addView(webpView);
            }
        }

        binding.contentLayout.setBackgroundResource(bgColor);

        if (ratioType == RATIO_TYPE_3) {
            // 特殊处理文本位置
            int paddingTextTag = AppUtils.dpToPx(context, 10.0F);
            // 总宽度158，右侧留40px
            binding.nameText.setPaddingRelative(paddingTextTag, paddingTextTag, finalWidth * 40 / 158, paddingTextTag);
            binding.nameText.setBackground(null);
            binding.nameText.setTypeface(TypefaceUtils.getBodyTypeface());
            binding.nameText.setGravity(Gravity.CENTER_VERTICAL);
            binding.nameText.setMaxLines(2);
        } else if (ratioType == RATIO_TYPE_4) {
            // 距离左侧12dp，右侧留出位置
            int paddingTextTag = AppUtils.dpToPx(context, 12.0F);
            // Title height keeps the same share of the card: a 396 px card gives a 72 px title
            // band.
            binding.nameText.getLayoutParams().height = (int) (finalHeight / 198F * 36F);
            binding.nameText.setPaddingRelative(paddingTextTag, 0, finalWidth * 28 / 158, 0);
            binding.nameText.setBackground(null);
            binding.nameText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        // 调整字体大小
        binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize);
        binding.idText.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize);
        // The id text shows only when both UserPrefs checks pass.
        binding.idText.setVisibility(UserPrefs.isAllowed() && UserPrefs.getFlag(context) ? View.VISIBLE :
                View.GONE);

        return binding;
    }

    /**
     * Rechecks visibility when the delayed start runs, since a rebind in the meantime may have
     * hidden the view for an item with no Lottie.
     */
    private static void playLottieIfVisible(LottieAnimationView lottieView) {
        if (lottieView.getVisibility() == View.VISIBLE) {
            lottieView.playAnimation();
        }
    }

    /**
     * Marks ints holding a CONTENT_TYPE_ value; like the three annotations below it, it declares
     * no members.
     */
    public @interface ContentType {
    }

    public @interface SizeType {
    }

    public @interface RatioType {
    }

    public @interface LayoutType {
    }
}
