/*
 * Sells credit packs as in-app products: an auto-playing banner of intro styles drives the title
 * and description text, a three-column grid lists the packs, and a continue button buys the
 * selected one. Views are set up before loadProducts, whose results come back through
 * onProductsLoading and onProductsLoaded for the BILLING_KEY_SECOND product group. The selected
 * pack is kept in the adapter, set by onProductClick and read by onContinueClick. Banner autoplay
 * follows onResume and onPause and the banner is released in onDestroy, while a history button
 * opens CreditHistoryActivity.
 */
package com.ai.photoart.fx.ui.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ai.photoart.fx.IntroContentProvider;
import com.ai.photoart.fx.beans.IntroStyleModel;
import com.ai.photoart.fx.billing.beans.BillingConstants;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.billing.beans.ProductInfo;
import com.ai.photoart.fx.databinding.ActivityBillingCreditsBinding;
import com.ai.photoart.fx.ui.billing.adapter.BillingInappAdapter;
import com.ai.photoeditor.fx.R;

import java.util.List;

/**
 * The credits store: a banner of what credits make, the credit packs the store prices, the purchase, and the way
 * to the credit history.
 */
public class BillingCreditsActivity extends BaseBillingActivity {

    /**
     * Columns of the product grid.
     */
    private static final int SPAN_COUNT = 3;

    private ActivityBillingCreditsBinding binding;

    private BillingInappAdapter adapter;

    public static void start(Context context, BillingUtm utm) {
        Intent intent = new Intent(context, BillingCreditsActivity.class);
        intent.putExtra(EXTRA_UTM, utm);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingCreditsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        loadProducts();
    }

    private void setupViews() {
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnHistory.setOnClickListener(this::onHistoryClick);

        List<IntroStyleModel> styles = IntroContentProvider.getIntroStyles(this);
        // The banner starts at index 0. showStyle is passed as its callback, so the title and
        // description follow the style it reports.
        setupStyleBanner(binding.recycleBanner, styles, 0, this::showStyle);

        adapter = new BillingInappAdapter(this::onProductClick);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        binding.recyclerView.setAdapter(adapter);

        binding.btnContinue.setOnClickListener(this::onContinueClick);
        // Tapping the loading layout retries, which is how an empty result can be recovered.
        binding.lyLoading.setOnClickListener(this::onReloadClick);
    }

    private void showStyle(@NonNull IntroStyleModel style) {
        binding.tvTitle.setText(style.getTitle());
        binding.tvDesc.setText(style.getIntro());
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.recycleBanner.startAutoPlay();
        // Only restarts the ripple once products have loaded and the continue bar is shown.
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
        // Released before super.onDestroy while the binding is still in use.
        binding.recycleBanner.release();
        super.onDestroy();
    }

    @NonNull
    @Override
    protected String getProductKind() {
        // A different group from the subscription screens, which use BILLING_KEY_FIRST.
        return BillingConstants.BILLING_KEY_SECOND;
    }

    @Override
    protected void onProductsLoading() {
        // No price-tips view is passed, because this screen shows none. The false flag marks a
        // running load, as opposed to the true flag used for an empty result.
        showProductsPending(binding.lyLoading, binding.tvLoading, binding.lyContinue, null, false);
    }

    @Override
    protected void onProductsLoaded(@NonNull List<ProductInfo> products) {
        // Submitted even when empty so that stale packs disappear.
        adapter.submitList(products);
        if (products.isEmpty()) {
            showProductsPending(binding.lyLoading, binding.tvLoading, binding.lyContinue, null, true);
            return;
        }
        binding.lyLoading.setVisibility(View.GONE);
        binding.lyContinue.setVisibility(View.VISIBLE);
        startRippleAnimation(binding.viewRipple);
        // A null default leaves nothing selected, and continue then does nothing until the user
        // taps a pack.
        onProductClick(findDefaultProduct(products));
    }

    private void onProductClick(@Nullable ProductInfo item) {
        // Selecting a pack only marks it. No price or credits text changes here.
        if (item != null) {
            adapter.setSelectedItem(item);
        }
    }

    private void onContinueClick(View view) {
        ProductInfo selected = adapter.getSelectedItem();
        // A tap with no selection is ignored.
        if (selected != null) {
            startPurchase(selected);
        }
    }

    private void onHistoryClick(View view) {
        CreditHistoryActivity.start(this);
    }

    private void onReloadClick(View view) {
        loadProducts();
    }

    private void onCloseClick(View view) {
        finish();
    }
}
