/*
 * Shows a subscription paywall with a muted, looping video on top, a list of subscription products
 * and a continue button that buys the selected one. onCreate builds the views first and only then
 * calls loadProducts, because the results arrive through onProductsLoading and onProductsLoaded,
 * and those use the adapter and the bound views. getProductKind chooses which product group is
 * loaded. The selection lives in the adapter: onProductClick sets it and updates the price tips
 * and credits text, and onContinueClick reads it back. The video is started in onResume and
 * released in onPause.
 */
package com.ai.photoart.fx.ui.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ai.photoart.fx.IntroContentProvider;
import com.ai.photoart.fx.beans.IntroItemModel;
import com.ai.photoart.fx.billing.beans.BillingConstants;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.billing.beans.ProductInfo;
import com.ai.photoart.fx.databinding.ActivityBillingBinding;
import com.ai.photoart.fx.ui.billing.adapter.BillingSubsAdapter;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;

import java.util.List;

/**
 * The subscription paywall: a video on top, the benefits, the subscriptions the store prices, and the purchase.
 */
public class BillingActivity extends BaseBillingActivity {

    private ActivityBillingBinding binding;

    private BillingSubsAdapter adapter;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because there is then no
     * task to start into. The UTM is stored under the inherited EXTRA_UTM key.
     */
    public static void start(Context context, BillingUtm utm) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra(EXTRA_UTM, utm);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        // Must come after setupViews, since the load callbacks touch adapter and binding.
        loadProducts();
    }

    private void setupViews() {
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.tvAppName.setText(R.string.app_name);

        IntroItemModel intro = IntroContentProvider.getVideoBillingIntro(this);
        binding.videoTop.setVideoUri(intro.getVideoUrl());
        binding.videoTop.setRepeatMode(ExoPlayerVideoView.REPEAT_MODE_ALL);
        binding.videoTop.mute();

        // Product taps and the default selection after loading both go through onProductClick.
        adapter = new BillingSubsAdapter(this::onProductClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.btnContinue.setOnClickListener(this::onContinueClick);
        // The loading layout doubles as a retry button, which matters after a load returned
        // nothing.
        binding.lyLoading.setOnClickListener(this::onReloadClick);
        binding.tvPrivacy.setOnClickListener(v -> openPrivacyPolicy());
        binding.tvTerms.setOnClickListener(v -> openTermsOfUse());
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoTop.startPlayback();
        // The ripple is restarted only once products have loaded, because lyContinue becomes
        // visible only then. onPause stops it again.
        if (binding.lyContinue.getVisibility() == View.VISIBLE) {
            startRippleAnimation(binding.viewRipple);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is released on every pause rather than paused, so onResume must start
        // playback afresh.
        binding.videoTop.release();
        stopRippleAnimation();
    }

    @NonNull
    @Override
    protected String getProductKind() {
        // The same key as the intro paywall, so both screens offer the same subscriptions.
        return BillingConstants.BILLING_KEY_FIRST;
    }

    @Override
    protected void onProductsLoading() {
        // The last flag is false while a load is running and true for an empty result.
        showProductsPending(binding.lyLoading, binding.tvLoading, binding.lyContinue, binding.tvPriceTips, false);
    }

    @Override
    protected void onProductsLoaded(@NonNull List<ProductInfo> products) {
        // An empty list is submitted too, so items from an earlier load are cleared.
        adapter.submitList(products);
        if (products.isEmpty()) {
            showProductsPending(binding.lyLoading, binding.tvLoading, binding.lyContinue, binding.tvPriceTips, true);
            return;
        }
        binding.lyLoading.setVisibility(View.GONE);
        binding.lyContinue.setVisibility(View.VISIBLE);
        startRippleAnimation(binding.viewRipple);
        // findDefaultProduct may give null. onProductClick ignores that, nothing stays selected,
        // and continue then does nothing.
        onProductClick(findDefaultProduct(products));
    }

    private void onProductClick(@Nullable ProductInfo item) {
        if (item == null) {
            return;
        }
        adapter.setSelectedItem(item);
        binding.tvPriceTips.setText(getSubscriptionPriceTips(item));
        binding.tvPriceTips.setVisibility(View.VISIBLE);
        int credits = item.getProductBase().getCreditsEarned();
        // With 100 credits earned, sth_credits is formatted with the string "100".
        binding.tvFeatureCredit.setText(getString(R.string.sth_credits, String.valueOf(credits)));
    }

    private void onContinueClick(View view) {
        ProductInfo selected = adapter.getSelectedItem();
        // Without a selection the tap is ignored.
        if (selected != null) {
            startPurchase(selected);
        }
    }

    private void onReloadClick(View view) {
        loadProducts();
    }

    private void onCloseClick(View view) {
        finish();
    }
}
