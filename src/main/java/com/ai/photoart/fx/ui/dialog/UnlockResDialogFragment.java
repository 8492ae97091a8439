package com.ai.photoart.fx.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.databinding.DialogUnlockResBinding;
import com.ai.photoart.fx.databinding.ItemResImageBinding;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.n_2;

import java.util.List;
import java.util.Locale;

/**
 * 激励广告解锁弹窗
 */
public class UnlockResDialogFragment extends BaseDialogFragment {

    private DialogUnlockResBinding binding;
    private RewardAdViewModel viewModel;
    private OnUnlockListener callback;

    private String bannerImage;
    private List<String> itemImages;

    private String title;
    private String desc;
    private int descResId;
    private final Transformation<Bitmap> bitmapTransform = new n_2();

    private void showAdFailedState() {
        showContent();

        binding.rewardIntersText.setText(StringDecoder.decode("", ""));
        binding.rewardIntersLayout.setVisibility(View.VISIBLE);
        binding.rewardButton.setVisibility(View.GONE);
    }

    public static UnlockResDialogFragment showDialog(FragmentManager fragmentManager, String title, String desc, String bannerImage, OnUnlockListener onUnlockListener) {
        return showDialogWithItems(fragmentManager, title, desc, bannerImage, null, onUnlockListener);
    }

    public static UnlockResDialogFragment showDialogWithItems(FragmentManager fragmentManager, String title, String desc, String bannerImage, List<String> items, OnUnlockListener onUnlockListener) {
        UnlockResDialogFragment dialogFragment = new UnlockResDialogFragment();
        dialogFragment.descResId = R.string.unlock_res_desc;
        dialogFragment.title = title;
        dialogFragment.desc = desc;
        dialogFragment.bannerImage = bannerImage;
        dialogFragment.itemImages = items;
        dialogFragment.callback = onUnlockListener;
        try {
            dialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialogFragment;
    }

    private void showLoadingIndicator() {
        if (binding != null) {
            binding.adLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showProgressLayout() {
        binding.watchAdText.setVisibility(View.INVISIBLE);
        binding.unlockButtonLayout.setVisibility(View.INVISIBLE);
        binding.subscribeButton.setVisibility(View.INVISIBLE);
        binding.proImage.setVisibility(View.INVISIBLE);
        binding.waitingProgress.setVisibility(View.VISIBLE);
    }

    private void showRewardAd() {
        viewModel.loadAndShow(getActivity());
    }

    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(RewardAdViewModel.class);
        viewModel.setEntrance(StringDecoder.decode("", ""));
        viewModel.getCountdownSeconds().observe(this, this::onCountdownChanged);
        viewModel.getRetryEnabled().observe(this, this::onRewardReadyChanged);
        viewModel.getLoading().observe(this, this::onLoadingChanged);
        viewModel.getFinished().observe(this, this::onAdLoadedChanged);
    }

    private void onRewardGranted() {
        if (viewModel.isRewardEarned()) {
            viewModel.setRewardEarned(false);
            if (callback != null) {
                callback.onUnlock();
            }
            dismissAllowingStateLoss();
        }
    }

    private void hideLoadingIndicator() {
        if (binding != null) {
            binding.adLoadingLayout.setVisibility(View.GONE);
        }
    }

    private void showContent() {
        // 隐藏进度视图，显示内容
        binding.watchAdText.setVisibility(View.VISIBLE);
        binding.unlockButtonLayout.setVisibility(View.VISIBLE);
        binding.subscribeButton.setVisibility(View.VISIBLE);
        binding.proImage.setVisibility(View.VISIBLE);
        binding.waitingProgress.setVisibility(View.INVISIBLE);
    }

    private void setupViews() {
        showProgressLayout();

        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            binding.descriptionText.setText(desc);
        }
        if (descResId != 0) {
            binding.watchAdText.setText(descResId);
        }
        if (!TextUtils.isEmpty(bannerImage)) {
            Glide.with(binding.bannerImage)
                    .load(bannerImage)
                    .x0(R.color.color_black_800)
                    .u0(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransform))
                    .into(binding.bannerImage);
        }

        if (itemImages == null || itemImages.isEmpty()) {
            binding.itemsContainer.setVisibility(View.GONE);
        } else {
            binding.itemsContainer.setVisibility(View.VISIBLE);
            ResItemAdapter resItemAdapter = new ResItemAdapter();
            resItemAdapter.setItems(itemImages);
            binding.recyclerView.setAdapter(resItemAdapter);
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.smoothScrollBy(1000, 0, new LinearInterpolator(), 5000);
                    }
                }
            });
            binding.recyclerView.smoothScrollBy(1000, 0, new LinearInterpolator(), 5000);
        }

        binding.rewardButton.setOnClickListener(this::onWatchAdClick);
        binding.rewardCancelButton.setOnClickListener(this::onSkipClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        // 添加下划线
        binding.subscribeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.subscribeButton.setOnClickListener(this::onPurchaseClick);
    }

    private void onCountdownChanged(Integer countdown) {
        if (binding == null) {
            return;
        }
        binding.rewardIntersText.setText(
                String.format(Locale.getDefault(), StringDecoder.decode("", ""), 5 - countdown)
        );
    }

    private void onRewardReadyChanged(Boolean ready) {
        if (ready != null) {
            if (ready) {
                onRewardGranted();
            } else {
                showAdFailedState();
            }
        }
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading != null) {
            if (loading) {
                showLoadingIndicator();
            } else {
                hideLoadingIndicator();
            }
        }
    }

    private void onAdLoadedChanged(Boolean loaded) {
        if (loaded != null && loaded) {
            showContent();
            hideLoadingIndicator();
            binding.rewardIntersLayout.setVisibility(View.GONE);
            binding.rewardButton.setVisibility(View.VISIBLE);
        }
    }

    private void onWatchAdClick(final View view) {
        viewModel.showAd();
    }

    private void onSkipClick(final View view) {
        viewModel.dismiss();
    }

    private void onCloseClick(final View view) {
        viewModel.dismiss();
        dismissAllowingStateLoss();
    }

    private void onPurchaseClick(final View view) {
        viewModel.dismiss();
        BillingManager.openBillingPage(getContext(), BillingUtm.obtain(getContext(), StringDecoder.decode("", "")));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUnlockResBinding.inflateWithParent(inflater, container, false);
        setupViews();
        observeViewModel();
        binding.getRoot().postDelayed(this::showRewardAd, 500);
        return binding.getRoot();
    }

    public static class ResItemAdapter extends RecyclerView.Adapter<DataBoundViewHolder<ItemResImageBinding>> {
        @Nullable
        protected List<String> items;

        private final Transformation<Bitmap> bitmapTransform = new n_2();

        protected void bindImage(final ItemResImageBinding binding, String item) {
            if (item == null) {
                return;
            }
            binding.setImagePath(item);

            Glide.with(binding.imageView)
                    .load(item)
                    .x0(R.color.color_black_800)
                    .u0(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransform))
                    .into(binding.imageView);
        }

        protected ItemResImageBinding createBinding(ViewGroup parent) {
            return ItemResImageBinding.inflateWithRoot(LayoutInflater.from(parent.getContext()), parent, false);
        }

        @Override
        public final void onBindViewHolder(DataBoundViewHolder<ItemResImageBinding> holder, int position) {
            // The item count is effectively infinite, so wrap the position around the real list
            int infinityPosition = items.size() != 0 ? (position % items.size()) : position;
            bindImage(holder.binding, items.get(infinityPosition));
            holder.binding.executePendingBindings();
        }

        @NonNull
        @Override
        public final DataBoundViewHolder<ItemResImageBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemResImageBinding binding = createBinding(parent);
            return new DataBoundViewHolder<>(binding);
        }

        public void setItems(List<String> newItems) {
            items = newItems;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (items == null || items.size() == 0) {
                return 0;
            }
            return Integer.MAX_VALUE;
        }
    }

    public interface OnUnlockListener {
        void onUnlock();
    }
}
