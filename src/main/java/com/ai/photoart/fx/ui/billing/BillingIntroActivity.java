/*
 * Shows a subscription paywall opened at a given intro style: a banner of body-scan intro styles
 * starts at the index passed to start and updates the title and description, below it a list of
 * subscriptions and a continue button that buys the selected one. Views are set up before
 * loadProducts, whose results arrive through onProductsLoading and onProductsLoaded for the
 * BILLING_KEY_FIRST group. The selection is kept in the adapter, written by onProductClick, which
 * also shows the price tips, and read by onContinueClick. Banner autoplay and the ripple follow
 * onResume and onPause, and the banner is released in onDestroy.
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
import com.ai.photoart.fx.beans.IntroStyleModel;
import com.ai.photoart.fx.billing.beans.BillingConstants;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.billing.beans.ProductInfo;
import com.ai.photoart.fx.databinding.ActivityBillingIntroBinding;
import com.ai.photoart.fx.ui.billing.adapter.BillingSubsAdapter;
import com.ai.photoeditor.fx.R;

import java.util.List;

/**
 * The subscription paywall opened from a business: a banner of the business intros, starting at the one the user
 * came from, then the subscriptions the store prices and the purchase.
 */
public class BillingIntroActivity extends BaseBillingActivity {

    /**
     * Intent key for the banner index the screen opens at.
     */
    private static final String EXTRA_INTRO_POSITION = "billing_intro_position";

    private ActivityBillingIntroBinding binding;

    private BillingSubsAdapter adapter;

    /**
     * introStylePosition indexes the list from getBodyScanIntroStyles.
     */
    public static void start(Context context, BillingUtm utm, int introStylePosition) {
        Intent intent = new Intent(context, BillingIntroActivity.class);
        intent.putExtra(EXTRA_UTM, utm);
        intent.putExtra(EXTRA_INTRO_POSITION, introStylePosition);
        // A non-Activity context has no task to join, so a new one is requested.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        loadProducts();
    }

    private void setupViews() {
        binding.btnClose.setOnClickListener(this::onCloseClick);

        List<IntroStyleModel> styles = IntroContentProvider.getBodyScanIntroStyles(this);
        // Falls back to 0, the first style, when the extra is missing.
        int position = getIntent().getIntExtra(EXTRA_INTRO_POSITION, 0);
        // showStyle is passed as the callback, so the texts follow the style the banner reports.
        setupStyleBanner(binding.recycleBanner, styles, position, this::showStyle);

        adapter = new BillingSubsAdapter(this::onProductClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.btnContinue.setOnClickListener(this::onContinueClick);
        // The loading layout acts as the retry button after an empty or failed load.
        binding.lyLoading.setOnClickListener(this::onReloadClick);
        binding.tvPrivacy.setOnClickListener(v -> openPrivacyPolicy());
        binding.tvTerms.setOnClickListener(v -> openTermsOfUse());
    }

    private void showStyle(@NonNull IntroStyleModel style) {
        binding.tvTitle.setText(style.getTitle());
        binding.tvDesc.setText(style.getIntro());
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.recycleBanner.startAutoPlay();
        // The ripple runs only once products have loaded and lyContinue is visible.
        if (binding.lyContinue.getVisibility() == View.VISIBLE) {
            startRippleAnimation(binding.viewRipple);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.recycleBanner.stopAutoPlay();
        stopRippleAnimation();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy while binding is still valid.
        binding.recycleBanner.release();
        super.onDestroy();
    }

    @NonNull
    @Override
    protected String getProductKind() {
        return BillingConstants.BILLING_KEY_FIRST;
    }

    @Override
    protected void onProductsLoading() {
        // The price tips view is passed so that it can be handled together with the loading state.
        // False marks a running load.
        showProductsPending(binding.lyLoading, binding.tvLoading, binding.lyContinue, binding.tvPriceTips, false);
    }

    @Override
    protected void onProductsLoaded(@NonNull List<ProductInfo> products) {
        // An empty list is also submitted, which clears earlier items.
        adapter.submitList(products);
        if (products.isEmpty()) {
            // True marks the empty result, after which a tap on lyLoading reloads.
            showProductsPending(binding.lyLoading, binding.tvLoading, binding.lyContinue, binding.tvPriceTips, true);
            return;
        }
        binding.lyLoading.setVisibility(View.GONE);
        binding.lyContinue.setVisibility(View.VISIBLE);
        startRippleAnimation(binding.viewRipple);
        // When findDefaultProduct gives null, nothing is selected and no price tips are shown.
        onProductClick(findDefaultProduct(products));
    }

    private void onProductClick(@Nullable ProductInfo item) {
        if (item == null) {
            return;
        }
        adapter.setSelectedItem(item);
        // The tips text comes from the inherited getSubscriptionPriceTips for the chosen product.
        binding.tvPriceTips.setText(getSubscriptionPriceTips(item));
        binding.tvPriceTips.setVisibility(View.VISIBLE);
    }

    private void onContinueClick(View view) {
        ProductInfo selected = adapter.getSelectedItem();
        // Ignored when nothing is selected.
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
