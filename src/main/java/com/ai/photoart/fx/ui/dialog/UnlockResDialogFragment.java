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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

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
    private final Transformation<Bitmap> bitmapTransform = new CircleCrop();

    private void showAdFailedState() {
        showContent();

        binding.tvRewardInters.setText(StringDecoder.decode("", ""));
        binding.lyRewardInters.setVisibility(View.VISIBLE);
        binding.btnReward.setVisibility(View.GONE);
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
            binding.lyAdLoading.setVisibility(View.VISIBLE);
        }
    }

    private void showProgressLayout() {
        binding.tvWatchAd.setVisibility(View.INVISIBLE);
        binding.lyUnlockButton.setVisibility(View.INVISIBLE);
        binding.btnSubs.setVisibility(View.INVISIBLE);
        binding.ivPro.setVisibility(View.INVISIBLE);
        binding.pbWaiting.setVisibility(View.VISIBLE);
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
            binding.lyAdLoading.setVisibility(View.GONE);
        }
    }

    private void showContent() {
        // 隐藏进度视图，显示内容
        binding.tvWatchAd.setVisibility(View.VISIBLE);
        binding.lyUnlockButton.setVisibility(View.VISIBLE);
        binding.btnSubs.setVisibility(View.VISIBLE);
        binding.ivPro.setVisibility(View.VISIBLE);
        binding.pbWaiting.setVisibility(View.INVISIBLE);
    }

    private void setupViews() {
        showProgressLayout();

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            binding.tvDes.setText(desc);
        }
        if (descResId != 0) {
            binding.tvWatchAd.setText(descResId);
        }
        if (!TextUtils.isEmpty(bannerImage)) {
            Glide.with(binding.ivBanner)
                    .load(bannerImage)
                    .placeholder(R.color.color_black_800)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransform))
                    .into(binding.ivBanner);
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

        binding.btnReward.setOnClickListener(this::onWatchAdClick);
        binding.btnRewardCancel.setOnClickListener(this::onSkipClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        // 添加下划线
        binding.btnSubs.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.btnSubs.setOnClickListener(this::onPurchaseClick);
    }

    private void onCountdownChanged(Integer countdown) {
        if (binding == null) {
            return;
        }
        binding.tvRewardInters.setText(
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
            binding.lyRewardInters.setVisibility(View.GONE);
            binding.btnReward.setVisibility(View.VISIBLE);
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
        binding = DialogUnlockResBinding.inflate(inflater, container, false);
        setupViews();
        observeViewModel();
        binding.getRoot().postDelayed(this::showRewardAd, 500);
        return binding.getRoot();
    }

    public static class ResItemAdapter extends RecyclerView.Adapter<DataBoundViewHolder<ItemResImageBinding>> {
        @Nullable
        protected List<String> items;

        private final Transformation<Bitmap> bitmapTransform = new CircleCrop();

        protected void bindImage(final ItemResImageBinding binding, String item) {
            if (item == null) {
                return;
            }
            binding.setImagePath(item);

            Glide.with(binding.ivImg)
                    .load(item)
                    .placeholder(R.color.color_black_800)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransform))
                    .into(binding.ivImg);
        }

        protected ItemResImageBinding createBinding(ViewGroup parent) {
            return ItemResImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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
