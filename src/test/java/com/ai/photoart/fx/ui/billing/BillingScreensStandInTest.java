/*
 * Drives the subscription paywall and the credits store against a local backend that each test
 * restarts, on a device where no store answers. Set-up starts that backend, starts the app and
 * initialises Firebase when nothing has. Each test then launches a screen and pumps the app's work
 * and the main looper in bounded waits until the expected state shows. The purchase test reads
 * BillingManager's store client by reflection and feeds it a store answer, so the paywall must
 * already have set that client up. Every test ends by checking that the user is still neither
 * premium nor VIP.
 */
package com.ai.photoart.fx.ui.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.billing.BillingClientWrapper;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingConstants;
import com.ai.photoart.fx.billing.beans.ProductInfo;
import com.ai.photoart.fx.repository.BillingRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;

import server.BackendServer;

/**
 * The paywall and the credits store, launched directly, against the backend stand-in and a device without a store.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingScreensStandInTest {

    @Before
    public void setUp() throws IOException {
        // a fresh stand-in for each test; the app's Retrofit client is built once per run, so it keeps its port
        String url = System.getProperty(BackendServer.BACKEND_URL_PROPERTY);
        // Reuses the port of the URL left by an earlier test, or passes 0 on the first test so
        // BackendServer picks one. This way the app's once-built client still reaches the new
        // server; the value start returns replaces the property.
        System.setProperty(BackendServer.BACKEND_URL_PROPERTY,
                BackendServer.start(url == null ? 0 : URI.create(url).getPort()));
        AppRunner.startApp();
        // what the manifest's FirebaseInitProvider does at a device's start, from the app's resources
        if (FirebaseApp.getApps(App.context()).isEmpty()) {
            FirebaseApp.initializeApp(App.context());
        }
    }

    @AfterClass
    public static void stopStandIn() {
        // Runs once, after the class's last test, while each test's set-up starts the server
        // again.
        BackendServer.stop();
    }

    @Test
    public void thePaywallWithoutStoreOffersNoProductAndLeavesTheUserNonVip() {
        // The freshly launched paywall shows its loading text and keeps the continue row hidden
        // until it has products.
        BillingActivity activity = AppRunner.launch(BillingActivity.class, new Intent(App.context(), BillingActivity.class));
        TextView loading = activity.findViewById(R.id.tv_loading);
        assertEquals(activity.getString(R.string.loading), loading.getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ly_continue).getVisibility());

        // the server's products are priced by the store, which never answers here: the page gives up after its timeout
        String reload = activity.getString(R.string.unexpected_please_reload);
        // Bounded by five seconds of wall time. Each turn runs the app's work for 100 ms, then
        // advances the main looper's clock by one second, so the page's own timeout elapses in
        // looper time long before the wall-clock bound.
        long end = System.currentTimeMillis() + 5000;
        while (!reload.contentEquals(loading.getText()) && System.currentTimeMillis() < end) {
            AppRunner.run(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(reload, loading.getText().toString());
        // After giving up, the loading area turns clickable to match its reload text, no product
        // row exists, and the continue row stays hidden.
        assertTrue(activity.findViewById(R.id.ly_loading).isClickable());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ly_continue).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Nothing was bought, so the user manager reports no premium and the stored VIP type stays
        // 0.
        assertFalse(UserManager.getInstance().isPremium());
        assertEquals(0, AppPrefs.getVipType(App.context()));
    }

    @Test
    public void aStorePurchaseIsRefusedByTheSignatureCheckAndTheUserStaysUnpaid() throws Exception {
        BillingActivity activity = AppRunner.launch(BillingActivity.class, new Intent(App.context(), BillingActivity.class));
        // no store prices a product here, so the page offers none: the test buys the server's first one itself
        ProductInfo product = new ProductInfo(BillingRepository.getInstance()
                .getProductList(BillingConstants.BILLING_KEY_FIRST).blockingFirst().get(0));
        // The product was the first one in the list the repository fetched from the server, waited
        // for with blockingFirst. The purchase is built from JSON naming the app's own package and
        // that product's SKU, and is later handed to the store client as the store's answer.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.0000-0000-0000-00000\",\"packageName\":\""
                + App.context().getPackageName() + "\",\"productId\":\"" + product.getProductSku()
                + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"store-token\",\"quantity\":1}", "");

        // the store's answer reaches the store client, whose signature check (its key is hidden) refuses it
        startPurchase(activity, product);
        // Called directly, as the store would call it, with an OK result and the single purchase;
        // the refusal is observed through the failure toast.
        heldStoreClient().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        // waitForToast returns the latest toast even after its timeout, so a wrong or missing
        // toast fails here with the text that was actually shown.
        assertEquals(activity.getString(R.string.billing_purchase_failed), waitForToast(R.string.billing_purchase_failed));

        // A refused purchase keeps the paywall open and leaves both the premium flag and the VIP
        // type unchanged.
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.getInstance().isPremium());
        assertEquals(0, AppPrefs.getVipType(App.context()));
    }

    @Test
    public void theCreditsStoreOpensWithoutProductsAndLeadsToTheCreditHistory() {
        BillingCreditsActivity activity = AppRunner.launch(BillingCreditsActivity.class,
                new Intent(App.context(), BillingCreditsActivity.class));
        // Like the paywall, the credits store gets no priced product here, so its continue row
        // stays hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ly_continue).getVisibility());
        activity.findViewById(R.id.btn_history).performClick();
        // Robolectric records started activities instead of running them; the next one is the
        // intent the history button sent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CreditHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserManager.getInstance().isPremium());
        // the history screen stops in CreditHistoryRepository, which opens the local database under its hidden name
        // (Room refuses it); its paging from the stand-in is tested in repository.StandInRepositoriesTest
    }

    /** The store client that BillingManager holds, the listener of the store's purchase answers. */
    private static BillingClientWrapper heldStoreClient() throws ReflectiveOperationException {
        // Reads the private field by name, so renaming it in BillingManager makes this helper
        // throw NoSuchFieldException.
        Field field = BillingManager.class.getDeclaredField("billingClient");
        field.setAccessible(true);
        BillingClientWrapper client = (BillingClientWrapper) field.get(BillingManager.getInstance());
        // A null here means no paywall has set up a client, so the purchase answer would have no
        // listener to go to.
        assertNotNull("the paywall set up no store client", client);
        return client;
    }

    /** Creates the order at the server; the store's purchase flow then waits for the store's answer. */
    private static void startPurchase(BillingActivity activity, ProductInfo product) {
        // Placing the order shows a loading dialog while the server creates it; the dialog's
        // removal marks the point where the store's answer can be fed in.
        activity.startPurchase(product);
        long end = System.currentTimeMillis() + 5000;
        while (hasLoadingDialog(activity) && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
        // Fails if the loading dialog is still up after five seconds, meaning the order creation
        // never finished.
        assertFalse(hasLoadingDialog(activity));
    }

    /**
     * Polls the latest Robolectric toast for up to five seconds, pumping the app 50 ms at a time,
     * and returns whatever text is latest, leaving the verdict to the caller's assertion.
     */
    private static String waitForToast(int text) {
        String expected = App.context().getString(text);
        long end = System.currentTimeMillis() + 5000;
        while (!expected.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Idles the main looper first so pending fragment transactions are applied, then matches any
     * fragment whose class name contains "Loading".
     */
    private static boolean hasLoadingDialog(BillingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment.getClass().getSimpleName().contains("Loading"));
    }
}
