package com.ai.photoart.fx.ui.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ItemDiscoverImageOriginalBinding;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.ai.photoart.fx.ui.photo.basic.StyleDisplayHelper;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoart.fx.widget.VideoImageView;
import com.ai.photoeditor.fx.R;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DiscoverItemHelper {


    public static void addContentViews(Context context, FrameLayout contentLayout, int itemViewType) {
        if (itemViewType == -17 || itemViewType == -21) {
            ExoPlayerVideoView videoView = new ExoPlayerVideoView(context);
            videoView.mute();
            contentLayout.addView(videoView);
        } else {
            ImageView placeholderImageView = new ImageView(context);
            placeholderImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            contentLayout.addView(placeholderImageView);

            if (itemViewType == -16 || itemViewType == -20) {
                LottieAnimationView lottieView = new LottieAnimationView(context);
                lottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                contentLayout.addView(lottieView);
            } else if (itemViewType == -18 || itemViewType == -22) {
                VideoImageView webpView = new VideoImageView(context);
                webpView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                contentLayout.addView(webpView);
            }
        }
    }

    public static void bindTitleAndPrompt(@NonNull Context context,
                                          @NonNull PhotoStyleRecommend recommend,
                                          @Nullable TextView titleTv,
                                          @Nullable TextView promptTv,
                                          View btnPromptMore) {

        if (titleTv != null) {
            String title = recommend.getTitleText();
            if (TextUtils.isEmpty(title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(title);
            }
        }

        if (promptTv != null) {
            String prompt = recommend.getPrompt();
            promptTv.setMaxLines(2);

            if (TextUtils.isEmpty(prompt)) {
                btnPromptMore.setVisibility(View.GONE);
                promptTv.setVisibility(View.GONE);
            } else {
                promptTv.setVisibility(View.VISIBLE);
                promptTv.setText(prompt);
                promptTv.post(() -> updateExpandButton(promptTv, btnPromptMore));
            }
        }
    }

    public static void bindOriginPics(@NonNull Context context,
                                      @NonNull PhotoStyleRecommend recommend,
                                      @NonNull FrameLayout layout,
                                      @NonNull ImageView pic1Iv,
                                      @NonNull TextView pic1Tv,
                                      @NonNull ImageView pic2Iv,
                                      @NonNull TextView pic2Tv,
                                      PicAdapter.OnPicClickListener clickListener) {

        bindPreview(context, recommend, layout, clickListener);

        float ratio;
        if (recommend.getWidth() > 0 && recommend.getHeight() > 0) {
            ratio = recommend.getWidth() * 1.0f / recommend.getHeight();
        } else {
            ratio = 0.8f;
        }

        List<String> pics = recommend.getOriginPicList();

        if (pics == null || pics.isEmpty()) {
            pic1Iv.setVisibility(View.GONE);
            pic1Tv.setVisibility(View.GONE);
            pic2Iv.setVisibility(View.GONE);
            pic2Tv.setVisibility(View.GONE);
        } else if (pics.size() == 1) {
            // one picture
            pic1Iv.setVisibility(View.VISIBLE);
            pic1Tv.setVisibility(View.VISIBLE);
            pic2Iv.setVisibility(View.GONE);
            pic2Tv.setVisibility(View.GONE);

            applyAspectRatio(pic1Iv, ratio, ConstraintLayout.LayoutParams.MATCH_PARENT);
            loadOriginPic(context, pic1Iv, pics.get(0));
            pic1Tv.setText(R.string.input);
        } else {
            // two pictures
            pic1Iv.setVisibility(View.VISIBLE);
            pic1Tv.setVisibility(View.VISIBLE);
            pic2Iv.setVisibility(View.VISIBLE);
            pic2Tv.setVisibility(View.VISIBLE);

            applyAspectRatio(pic1Iv, ratio, ConstraintLayout.LayoutParams.MATCH_PARENT);
            loadOriginPic(context, pic1Iv, pics.get(0));
            pic1Tv.setText(String.format(Locale.getDefault(),
                    StringDecoder.decode("", ""),
                    context.getString(R.string.input),
                    1));

            applyAspectRatio(pic2Iv, ratio, ConstraintLayout.LayoutParams.MATCH_PARENT);
            loadOriginPic(context, pic2Iv, pics.get(1));
            pic2Tv.setText(String.format(Locale.getDefault(),
                    StringDecoder.decode("", ""),
                    context.getString(R.string.input),
                    2));
        }

        pic1Iv.setOnClickListener(v -> onPic1Click(clickListener, pics, pic1Iv, v));
        pic2Iv.setOnClickListener(v -> onPic2Click(clickListener, pics, pic2Iv, v));
    }

    public static void bindPicRecycler(@NonNull Context context,
                                       @NonNull PhotoStyleRecommend recommend,
                                       @NonNull FrameLayout layout,
                                       @NonNull RecyclerView recycler,
                                       @ColorRes int colorRes,
                                       PicAdapter.OnPicClickListener listener) {

        bindPreview(context, recommend, layout, listener);

        PicAdapter picAdapter;
        if (recycler.getAdapter() instanceof PicAdapter) {
            picAdapter = (PicAdapter) recycler.getAdapter();
        } else {
            picAdapter = new PicAdapter(colorRes);
            recycler.setAdapter(picAdapter);
        }
        picAdapter.setClickListener(listener);
        picAdapter.submitList(recommend.getOriginPicList());
    }

    public static void bindPreview(@NonNull Context context,
                                   @NonNull PhotoStyleRecommend recommend,
                                   @NonNull FrameLayout frameLayout,
                                   PicAdapter.OnPicClickListener clickListener) {
        try {
            float ratio;
            if (recommend.getWidth() > 0 && recommend.getHeight() > 0) {
                ratio = recommend.getWidth() * 1.0f / recommend.getHeight();
            } else {
                ratio = 0.8f;
            }

            int padding2x = AppUtils.dpToPx(context, 20);
            int gutter = AppUtils.dpToPx(context, 4);
            int maxHeight = AppUtils.dpToPx(context, 180);
            int screenWidth = AppUtils.getScreenWidth(context);
            int expectWidth;
            if (recommend.getOriginPicList() == null || recommend.getOriginPicList().isEmpty()
                    || recommend.getOriginPicList().size() > 2) {
                expectWidth = screenWidth - padding2x * 2;
            } else if (recommend.getOriginPicList().size() == 2) {
                expectWidth = (screenWidth - padding2x * 2 - gutter) * 2 / 3;
            } else {
                expectWidth = (screenWidth - padding2x * 2 - gutter) / 2;
            }

            int frameHeight = (int) (expectWidth / ratio);
            frameHeight = Math.min(maxHeight, frameHeight);

            applyAspectRatio(frameLayout, ratio, frameHeight);
            frameLayout.setOnClickListener(v -> onLayoutClick(clickListener, frameLayout, v));

            for (int index = 0; index < frameLayout.getChildCount(); index++) {
                View child = frameLayout.getChildAt(index);

                if (child instanceof ExoPlayerVideoView) {
                    ExoPlayerVideoView videoView = (ExoPlayerVideoView) child;
                    videoView.mute();
                    HomeStylesAdapter.videoPlayerManager.bind(videoView, recommend);

                } else if (child instanceof LottieAnimationView) {
                    LottieAnimationView lottieView = (LottieAnimationView) child;
                    lottieView.cancelAnimation();

                    lottieView.setVisibility(View.GONE);
                    String previewLottie = recommend.getPreviewLottie();
                    if (!TextUtils.isEmpty(previewLottie) && StyleDisplayHelper.getInstance().shouldDisplay(recommend)) {
                        lottieView.setVisibility(View.VISIBLE);
                        lottieView.setFailureListener(Throwable::printStackTrace);
                        lottieView.setAnimationFromUrl(previewLottie);
                        lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        lottieView.setFrame(0);

                        lottieView.postDelayed(() -> stopLottieIfVisible(lottieView),
                                StyleDisplayHelper.getInstance().randomDelay());
                    }
                } else if (child instanceof VideoImageView) {
                    ((VideoImageView) child).setTag(R.id.video_webp_url, recommend.getPreviewVideoWebp());

                } else if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    Glide.with(context)
                            .load(recommend.getPreviewListPic())
                            .skipMemoryCache(true)
                            .into(imageView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loadOriginPic(Context context, ImageView imageView, String picUrl) {
        imageView.setTag(R.id.origin_webp_url, picUrl);

        Glide.with(context)
                .load(picUrl)
                .skipMemoryCache(true)
                .override(Integer.MIN_VALUE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        // only resize if the view still shows this picture
                        if (Objects.equals((String) imageView.getTag(R.id.origin_webp_url), picUrl)) {
                            int width = resource.getIntrinsicWidth();
                            int height = resource.getIntrinsicHeight();
                            if (width <= 0 || height <= 0) {
                                Rect rect = resource.getBounds();
                                width = rect.width();
                                height = rect.height();
                            }

                            if (width > 0 && height > 0) {
                                float ratio = width * 1.0f / height;
                                applyAspectRatio(imageView, ratio, ConstraintLayout.LayoutParams.MATCH_PARENT);
                            }
                        }

                        return false;
                    }
                })
                .into(imageView);
    }

    private static void toggleExpand(TextView textView, View moreView, View v) {
        if (textView.getLineCount() >= 3) {
            moreView.setRotation(0);
            textView.setMaxLines(2);
        } else {
            moreView.setRotation(180);
            textView.setMaxLines(Integer.MAX_VALUE);
        }
    }

    private static void updateExpandButton(TextView textView, View moreView) {
        Layout layout = textView.getLayout();
        if (layout == null || layout.getLineCount() < 2) {
            moreView.setVisibility(View.INVISIBLE);
        } else {
            int ellipsisCount = layout.getEllipsisCount(1);
            if (ellipsisCount > 0) {
                moreView.setVisibility(View.VISIBLE);
                moreView.setOnClickListener(v -> toggleExpand(textView, moreView, v));
            } else {
                moreView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private static void onPic1Click(PicAdapter.OnPicClickListener listener, List<String> picList, ImageView imageView, View v) {
        if (listener != null && picList != null && !picList.isEmpty()) {
            listener.onClick(imageView, picList.get(0));
        }
    }

    private static void onPic2Click(PicAdapter.OnPicClickListener listener, List<String> picList, ImageView imageView, View v) {
        if (listener != null && picList != null && picList.size() > 1) {
            listener.onClick(imageView, picList.get(1));
        }
    }

    private static void onLayoutClick(PicAdapter.OnPicClickListener listener, FrameLayout frameLayout, View v) {
        if (listener != null) {
            listener.onClick(frameLayout, "");
        }
    }

    private static void stopLottieIfVisible(LottieAnimationView lottieView) {
        if (lottieView.getVisibility() == View.VISIBLE) {
            lottieView.playAnimation();
        }
    }

    private static void applyAspectRatio(View view, float ratio, int height) {
        String dimensionRatio = String.format(Locale.US, StringDecoder.decode("", ""), ratio);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // check ratio and height
        if (!Objects.equals(lp.dimensionRatio, dimensionRatio) || (height > 0 && height != lp.height)) {
            lp.dimensionRatio = dimensionRatio;
            if (height > 0) {
                lp.height = height;
            }

            view.setLayoutParams(lp);
            view.requestLayout();
        }
    }

    public static class PicAdapter extends DataBoundListAdapter<String, ItemDiscoverImageOriginalBinding> {
        @ColorRes
        private final int placeholderRes;
        private OnPicClickListener clickListener;


        public PicAdapter(@ColorRes int placeholderRes) {
            this.placeholderRes = placeholderRes;
        }

        private void onItemClick(ItemDiscoverImageOriginalBinding binding,
                                 View v) {
            if (this.clickListener != null) {
                clickListener.onClick(binding.getRoot(), binding.getPicPath());
            }
        }

        @Override
        protected boolean areItemsTheSame(String oldItem, String newItem) {
            return false;
        }

        @Override
        protected boolean areContentsTheSame(String oldItem, String newItem) {
            return false;
        }

        @Override
        protected void bind(ItemDiscoverImageOriginalBinding binding, String picUrl) {
            Context context = binding.getRoot().getContext();
            if (picUrl != null && context != null) {
                binding.setPicPath(picUrl);
                Glide.with(context)
                        .load(picUrl)
                        .skipMemoryCache(true)
                        .into(binding.picView);

                int position = indexOf(picUrl);
                binding.picLabel.setText(String.format(Locale.getDefault(),
                        StringDecoder.decode("", ""),
                        context.getString(R.string.input),
                        position + 1));
            }
        }

        @Override
        @NonNull
        protected ItemDiscoverImageOriginalBinding createBinding(ViewGroup parent) {
            ItemDiscoverImageOriginalBinding binding = ItemDiscoverImageOriginalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.getRoot().setOnClickListener(view -> onItemClick(binding, view));
            binding.picView.setBackgroundResource(placeholderRes);

            return binding;
        }

        protected void setClickListener(OnPicClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public interface OnPicClickListener {
            void onClick(View v, String picPath);
        }
    }
}
