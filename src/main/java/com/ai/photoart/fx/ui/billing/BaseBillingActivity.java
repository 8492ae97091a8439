/*
 * Shared base for paywall screens. loadProducts fetches the server's product list for
 * getProductKind and asks the store to price it. Only priced products go to onProductsLoaded; any
 * failure, or a store answer slower than the timeout, gives an empty list instead. A purchase runs
 * a server order, then the store's flow, then server verification and a fresh user-info fetch, and
 * ends with RESULT_OK and finish. Subclasses also get helpers for the subscription price line, the
 * loading and reload state, a pulsing ripple and a video style banner, and all subscriptions are
 * disposed in onDestroy.
 */
package com.ai.photoart.fx.ui.billing;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.IntroStyleModel;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.PeriodValue;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.billing.beans.ProductBase;
import com.ai.photoart.fx.billing.beans.ProductInfo;
import com.ai.photoart.fx.billing.beans.PurchaseInfo;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.common.utils.MediaUris;
import com.ai.photoart.fx.repository.BillingRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoart.fx.widget.ExoVideoRecycleBanner;
import com.ai.photoeditor.fx.R;
import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import api.model.AuthResponse;
import api.model.PaymentCallbackRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * What the paywalls share: the products of one kind from the server, priced by the store (a product the store
 * does not price is not offered); an order from the server, the store's purchase flow, and the server's
 * verification of what the store returned. VIP and credits come from the server's user info only.
 */
public abstract class BaseBillingActivity extends BaseActivity {

    /**
     * Intent key for the BillingUtm that is passed to the store flow and to purchase logging.
     */
    static final String EXTRA_UTM = "billing_utm";

    /**
     * How long the store may take to price the products before the page shows that none could be loaded
     */
    static final long PRODUCTS_TIMEOUT_SECONDS = 10L;

    public static final String PRIVACY_POLICY_URL = StringDecoder.decode("", "");
    private static final String TERMS_OF_USE_URL = StringDecoder.decode("", "");

    @Nullable
    protected BillingUtm utm;

    /**
     * Holds the order and verification calls so that onDestroy can drop them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept separate so that a reload can dispose only the product query in progress.
     */
    @Nullable
    private Disposable productsDisposable;
    @Nullable
    private ObjectAnimator rippleAnimator;

    /**
     * @return the kind of products the page sells, a {@link com.ai.photoart.fx.billing.beans.BillingConstants} key
     */
    @NonNull
    protected abstract String getProductKind();

    /**
     * Called on the main thread just before each product query starts.
     */
    protected abstract void onProductsLoading();

    /**
     * @param products the products the store priced, in the server's order; empty when none could be loaded
     */
    protected abstract void onProductsLoaded(@NonNull List<ProductInfo> products);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the page was opened without a UTM.
        utm = getIntent().getParcelableExtra(EXTRA_UTM);
    }

    @Override
    protected void onDestroy() {
        if (productsDisposable != null) {
            productsDisposable.dispose();
        }
        disposables.dispose();
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
        }
        super.onDestroy();
    }

    protected void loadProducts() {
        // Disposing the earlier query stops a late result from overwriting this one.
        if (productsDisposable != null) {
            productsDisposable.dispose();
        }
        // Called before the query starts, so the subclass can show its loading state.
        onProductsLoading();
        // The server call runs on io. The store query, its callback, onProductsLoaded and
        // onProductsFailed then all run on the main thread.
        productsDisposable = BillingRepository.getInstance().getProductList(getProductKind())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::queryStoreDetails)
                .subscribe(this::onProductsLoaded, this::onProductsFailed);
    }

    private Observable<List<ProductInfo>> queryStoreDetails(List<ProductBase> productBases) {
        ArrayList<ProductInfo> products = new ArrayList<>();
        // queryProducts is given these objects, and afterwards their prices decide which ones are
        // kept.
        for (ProductBase productBase : productBases) {
            products.add(new ProductInfo(productBase));
        }
        if (products.isEmpty()) {
            // With no products the store is not asked, and the page gets an empty list.
            return Observable.just(new ArrayList<>());
        }
        // The whole list is queried under the first product's type.
        String productType = products.get(0).getProductType();
        // Emits once, when the store answers. If that takes longer than PRODUCTS_TIMEOUT_SECONDS,
        // timeout errors the stream on the main thread.
        return Observable.<List<ProductInfo>>create(emitter ->
                        BillingManager.getInstance().queryProducts(getApplicationContext(), productType, products, () -> {
                            emitter.onNext(getPricedProducts(products));
                            emitter.onComplete();
                        }))
                .timeout(PRODUCTS_TIMEOUT_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread());
    }

    @NonNull
    private static List<ProductInfo> getPricedProducts(@NonNull List<ProductInfo> products) {
        List<ProductInfo> priced = new ArrayList<>();
        for (ProductInfo product : products) {
            // A product is offered only if the store gave it a price. Of three products with one
            // unpriced, two are shown, in the server's order.
            if (!TextUtils.isEmpty(product.getPrice())) {
                priced.add(product);
            }
        }
        return priced;
    }

    private void onProductsFailed(Throwable throwable) {
        throwable.printStackTrace();
        // Failures and timeouts both end as an empty list, which subclasses show as the reload
        // state.
        onProductsLoaded(new ArrayList<>());
    }

    /**
     * @return the product the server marks as default, else the first one
     */
    @Nullable
    protected static ProductInfo findDefaultProduct(@NonNull List<ProductInfo> products) {
        // The first product flagged as default wins. With none flagged it is the first in the
        // list, and null only for an empty list.
        for (ProductInfo product : products) {
            if (product.isShowDefault()) {
                return product;
            }
        }
        return products.isEmpty() ? null : products.get(0);
    }

    /**
     * Creates the order on the server, then starts the store's purchase flow for it.
     */
    void startPurchase(@NonNull ProductInfo product) {
        // Loading stays visible until the order answers; launchPurchase or onOrderFailed dismisses
        // it.
        showLoading();
        ProductBase productBase = product.getProductBase();
        // The order is created with the product id, whether the product has an original price, and
        // its current price.
        disposables.add(BillingRepository.getInstance()
                .createOrder(productBase.getProductId(), product.hasOriginalPrice(), productBase.getCurrentPrice())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request -> launchPurchase(product, request), this::onOrderFailed));
    }

    private void launchPurchase(@NonNull ProductInfo product, @NonNull PaymentCallbackRequest request) {
        dismissLoading();
        // The server's payment id and callback id travel with the order through the store flow,
        // and verification uses the payment id.
        PurchaseInfo order = new PurchaseInfo(product);
        order.setPaymentId(request.getPaymentId());
        order.setCallbackId(request.getCallbackId());
        // The callback fires when the store flow ends; its results are recorded on the same order
        // object.
        BillingManager.getInstance().launchPurchaseFlow(this, utm, order, () -> onPurchaseFlowFinished(order));
    }

    private void onOrderFailed(Throwable throwable) {
        throwable.printStackTrace();
        dismissLoading();
        Toast.makeText(this, R.string.billing_purchase_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * The store's purchase flow ended: what it returned for the order is verified by the server.
     */
    void onPurchaseFlowFinished(@NonNull PurchaseInfo order) {
        // The flow can end after the user has left the page. In that case nothing is shown or
        // verified.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // No purchase token means nothing was bought. A failure toast is shown unless the user
        // cancelled.
        if (TextUtils.isEmpty(order.getPurchaseToken())) {
            if (order.getErrorCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
                Toast.makeText(this, R.string.billing_purchase_failed, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        verifyPurchase(order);
    }

    private void verifyPurchase(@NonNull PurchaseInfo order) {
        showLoading();
        order.setStartVerifyTime(System.currentTimeMillis());
        // Verification, the error check and the user-info fetch run in sequence on io. An error at
        // any step ends in onVerifyFailed.
        disposables.add(BillingRepository.getInstance()
                .verifyPurchase(order.getPaymentId(), order.getPurchaseToken(), order.getProductInfo().getProductSku())
                .flatMap(BaseBillingActivity::checkVerified)
                .flatMap(response -> BillingRepository.getInstance().fetchUserInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> onPurchaseVerified(order, userInfo), this::onVerifyFailed));
    }

    private static Observable<AuthResponse> checkVerified(@NonNull AuthResponse response) {
        // The server can answer with an error message instead of failing the call. That message
        // becomes a stream error, so user info is not fetched.
        if (!TextUtils.isEmpty(response.getErr())) {
            return Observable.error(new IllegalStateException(response.getErr()));
        }
        return Observable.just(response);
    }

    private void onPurchaseVerified(@NonNull PurchaseInfo order, @NonNull UserInfo userInfo) {
        dismissLoading();
        // The fetched user info replaces the stored one before the page closes.
        UserManager.getInstance().updateUserInfo(userInfo);
        ProductInfo product = order.getProductInfo();
        AppPrefs.PaywallPrefs.setLastPurchaseTime(this);
        AppPrefs.PaywallPrefs.incrementProductPurchaseCount(this, product.getProductSku());
        // The price in micros is divided by one million, so 4990000 becomes 4.99.
        AnalyticsLogger.logPurchase(product.isSubscription(), product.hasFreeTrial(),
                Locale.getDefault().getCountry(), product.getPriceCurrencyCode(),
                product.getPriceAmountMicros() / 1000000f, order.getOrderId(), order.getPurchaseToken(),
                product.getProductSku(), utm != null ? utm.getTag() : null);
        // The caller learns of the purchase through RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    private void onVerifyFailed(Throwable throwable) {
        throwable.printStackTrace();
        dismissLoading();
        Toast.makeText(this, R.string.billing_purchase_not_verified, Toast.LENGTH_SHORT).show();
    }

    /**
     * @return the line under a subscription: its price after the trial or intro period, or that it can be
     * cancelled anytime
     */
    @NonNull
    protected String getSubscriptionPriceTips(@NonNull ProductInfo item) {
        // Only a product with an original price can have a different later price.
        if (item.hasOriginalPrice()) {
            PeriodValue billingPeriod = PeriodValue.parse(item.getBillingPeriod());
            PeriodValue originalPeriod = PeriodValue.parse(item.getOriginalBillingPeriod());
            // The periods are compared in approximate days, so a weekly trial against a yearly
            // plan differs. The line is then filled with the current price, the original price and
            // the name of the original period. Equal periods fall through to the cancel-anytime
            // text.
            if (billingPeriod.toApproximateDays() != originalPeriod.toApproximateDays()) {
                return getString(R.string.sth1price_then_sth2price_per_sth3period,
                        item.getPrice(),
                        item.getOriginalPrice(),
                        BillingManager.getPeriodName(getResources(), originalPeriod));
            }
        }
        return getString(R.string.cancel_anytime);
    }

    protected void openPrivacyPolicy() {
        AppUtils.openUrl(this, PRIVACY_POLICY_URL);
    }

    protected void openTermsOfUse() {
        AppUtils.openUrl(this, TERMS_OF_USE_URL);
    }

    /**
     * Pulses the ripple behind the continue button.
     */
    /**
     * Shows that products are loading, or, with reload, that the store offered none and a tap loads them again; the
     * buy button (and the price line, where the page has one) is hidden meanwhile.
     */
    protected void showProductsPending(@NonNull View lyLoading, @NonNull TextView tvLoading, @NonNull View lyContinue,
                                       @Nullable View tvPriceTips, boolean reload) {
        lyLoading.setVisibility(View.VISIBLE);
        // Clickable only in the reload state, so taps do nothing while loading.
        lyLoading.setClickable(reload);
        tvLoading.setText(reload ? R.string.unexpected_please_reload : R.string.loading);
        // INVISIBLE keeps the button's space, so the layout does not jump when products arrive.
        lyContinue.setVisibility(View.INVISIBLE);
        if (tvPriceTips != null) {
            tvPriceTips.setVisibility(View.INVISIBLE);
        }
        if (reload) {
            // The ripple stops with the reload message, since the button it pulses behind is
            // hidden.
            stopRippleAnimation();
        }
    }

    protected void startRippleAnimation(@NonNull View ripple) {
        // Created once per page and reused after that.
        if (rippleAnimator == null) {
            rippleAnimator = ObjectAnimator.ofPropertyValuesHolder(ripple,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.3f),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
            // Each 1.2 s cycle grows the ripple 10% wider and 30% taller while fading it out, then
            // starts again.
            rippleAnimator.setDuration(1200L);
            rippleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Repeated calls do not restart a pulse that is already running.
        if (!rippleAnimator.isStarted()) {
            rippleAnimator.start();
        }
    }

    protected void stopRippleAnimation() {
        if (rippleAnimator != null) {
            // cancel leaves the view at its current scale and alpha.
            rippleAnimator.cancel();
        }
    }

    /**
     * Fills the banner with a page per style (its cover, with its video played over it while it is shown) and
     * shows the page at the given position.
     */
    protected void setupStyleBanner(@NonNull ExoVideoRecycleBanner banner,
                                    @NonNull List<IntroStyleModel> styles,
                                    int position,
                                    @NonNull Consumer<IntroStyleModel> onStyleShown) {
        // Every page's cover gets this same generated id, which is also set on the banner as its
        // holder id.
        int holderId = View.generateViewId();
        banner.setHolderViewId(holderId);
        // Pages are built when needed, from the style at the given index.
        banner.setViewCreator((context, index) -> createStylePage(banner, styles.get(index), context, holderId));
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Ignores indices outside the list.
                if (index >= 0 && index < styles.size()) {
                    onStyleShown.accept(styles.get(index));
                }
            }
        });
        banner.setBannerStyle(ExoVideoRecycleBanner.BANNER_STYLE_CIRCLE_INDICATOR)
                .setData(styles)
                .setAutoPlay(true)
                .setDelayTime(5000)
                .start();
        if (styles.isEmpty()) {
            return;
        }
        // The position is clamped: -3 becomes 0, and 9 with five styles becomes 4.
        int start = Math.max(0, Math.min(position, styles.size() - 1));
        // Jumps to the page without animation, then reports the starting style directly.
        banner.getViewPager().setCurrentItem(start, false);
        onStyleShown.accept(styles.get(start));
    }

    @NonNull
    private static View createStylePage(@NonNull ExoVideoRecycleBanner banner, @NonNull IntroStyleModel style,
                                        @NonNull Context context, int holderId) {
        FrameLayout page = new FrameLayout(context);
        ImageView cover = new ImageView(context);
        cover.setId(holderId);
        // The cover fills the page and is cropped to keep its proportions.
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A zero resource id means there is no cover, and the image stays empty.
        if (style.getCover() != 0) {
            cover.setImageResource(style.getCover());
        }
        page.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The video source is stored under the banner's tag key. It is a raw resource's URI when
        // one is set, otherwise the style's URL.
        page.setTag(banner.getTagKey(), style.getVideoRes() != 0
                ? MediaUris.getRawUri(style.getVideoRes()).toString()
                : style.getVideoUrl());
        return page;
    }
}
