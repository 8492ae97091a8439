/*
 * Runs the app's home screen: a bottom bar of six tab views that swap pages in one container, plus
 * a title, credit and billing buttons, and a floating paywall countdown. Static starters build
 * intents that may carry an ad status, a tab, a recommended style or a push recommendation;
 * onCreate and onNewIntent route these through handleIntent, which switches tabs and opens styles.
 * switchTab keeps one fragment per tab under the tab's key and hides the others, and currentTab is
 * read by the billing, deep-link and pop-up handlers. On a first creation the activity also opens
 * a pending deep link and then shows either the upgrade dialog or at most one config pop-up.
 */
package com.ai.photoart.fx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.ad.beans.AdStatus;
import com.ai.photoart.fx.beans.GlobalConfig;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.common.utils.DateFormatUtils;
import com.ai.photoart.fx.common.utils.DeepLinkManager;
import com.ai.photoart.fx.databinding.ActivityMainBinding;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.dialog.AppUpgradeDialogFragment;
import com.ai.photoart.fx.ui.dialog.ExitDialogFragment;
import com.ai.photoart.fx.ui.dialog.RecommendPopUpsDialogFragment;
import com.ai.photoart.fx.ui.home.HomeDiscoverFragment;
import com.ai.photoart.fx.ui.home.HomeFaceSwapFragment;
import com.ai.photoart.fx.ui.home.HomeHomeFragment;
import com.ai.photoart.fx.ui.home.HomeTemplatesFragment;
import com.ai.photoart.fx.ui.home.viewmodel.HomeViewModel;
import com.ai.photoart.fx.ui.photo.basic.GlobalConfigViewModel;
import com.ai.photoart.fx.ui.setting.FiveRateTipDialogFragment;
import com.ai.photoart.fx.ui.setting.SettingActivity;
import com.ai.photoart.fx.ui.task.TaskHistoryFragment;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The home shell: a bottom bar of tabs, each showing its page in the container.
 */
public class MainActivity extends BaseActivity implements AppUpgradeDialogFragment.AppUpgradeListener {

    private static final String EXTRA_AD_STATUS = "ad_status";
    /**
     * EXTRA_TAB carries a TabCategory as a Serializable; EXTRA_RECOMMEND only takes effect when a
     * tab comes with it, as handleIntent checks both together.
     */
    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_RECOMMEND = "recommend";
    /**
     * A push recommendation opens its style on whatever tab is current, with no tab switch of its
     * own.
     */
    private static final String EXTRA_PUSH_RECOMMEND = "push_recommend";
    /**
     * Saved-state key for the selected tab, so a recreated activity returns to that tab instead of
     * HOME.
     */
    private static final String STATE_TAB = "current_tab";
    /** the remote config's update mode that makes the upgrade compulsory */
    private static final int UPDATE_MODE_FORCE = 2;

    /**
     * Whether leaving the home screen first offers the paywall once; set by the splash from the paywall stage.
     */
    public static boolean sRetainCheckEnabled;

    /**
     * Every tab whose fragment switchTab may need to hide; each category passed to addTab must be
     * listed here, or its page would stay visible under the next one.
     */
    private static final TabCategory[] TABS = {TabCategory.HOME, TabCategory.TEMPLATES, TabCategory.IMAGE,
            TabCategory.VIDEO, TabCategory.FACE_SWAP, TabCategory.HISTORY};

    private ActivityMainBinding binding;
    private HomeViewModel homeViewModel;
    /**
     * switchTab ignores any category missing from this map, so only the six tabs added in onCreate
     * can be selected.
     */
    private final Map<TabCategory, View> tabViews = new EnumMap<>(TabCategory.class);
    /**
     * Null until the first switchTab in onCreate; the null lets that first call pass the same-tab
     * check.
     */
    private TabCategory currentTab;
    /**
     * Set once a pop-up is shown, so later emissions of the global config LiveData do not stack
     * further pop-ups.
     */
    private boolean popUpShown;

    /**
     * Needs an Activity, so no NEW_TASK flag is required; the intent carries no tab, so
     * handleIntent leaves the starting HOME tab as it is.
     */
    public static void startWithAdStatus(Activity activity, AdStatus adStatus) {
        activity.startActivity(new Intent(activity, MainActivity.class).putExtra(EXTRA_AD_STATUS, adStatus));
    }

    public static void startWithSplashAd(Activity activity, AdStatus adStatus) {
        startWithAdStatus(activity, adStatus);
    }

    public static void startWithPushRecommend(Activity activity, PhotoStyleRecommend recommend) {
        activity.startActivity(new Intent(activity, MainActivity.class).putExtra(EXTRA_PUSH_RECOMMEND, recommend));
    }

    public static void startWithTab(Context context, TabCategory tabCategory) {
        context.startActivity(createIntent(context, tabCategory));
    }

    /**
     * The recommend is stored as pending in HomeViewModel after the tab switch, by
     * switchTabWithRecommend.
     */
    public static void startWithRecommend(Context context, TabCategory tabCategory, PhotoStyleRecommend recommend) {
        context.startActivity(createIntent(context, tabCategory).putExtra(EXTRA_RECOMMEND, recommend));
    }

    /**
     * A non-Activity context such as the application needs FLAG_ACTIVITY_NEW_TASK to start an
     * activity. CLEAR_TOP with SINGLE_TOP clears activities above an existing MainActivity and
     * hands it the intent through onNewIntent instead of creating a second instance.
     */
    private static Intent createIntent(Context context, TabCategory tabCategory) {
        Intent intent = new Intent(context, MainActivity.class).putExtra(EXTRA_TAB, tabCategory);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // The add order is the on-screen order in the bottom bar; IMAGE and VIDEO share one title
        // layout and differ only by the text addTab sets.
        addTab(TabCategory.HOME, R.layout.tab_title_home);
        addTab(TabCategory.TEMPLATES, R.layout.tab_title_library);
        addTab(TabCategory.IMAGE, R.layout.tab_title_categories_business);
        addTab(TabCategory.VIDEO, R.layout.tab_title_categories_business);
        addTab(TabCategory.FACE_SWAP, R.layout.tab_title_bottom_star);
        addTab(TabCategory.HISTORY, R.layout.tab_title_history);

        // Billing and credit attribution reads currentTab when the button is tapped, so it names
        // the tab shown at that moment.
        binding.btnBilling.setOnClickListener(v ->
                BillingManager.openBillingPage(this, BillingUtm.obtain(this, currentTab)));
        binding.creditView.setOnClickListener(v ->
                BillingManager.openCreditsPage(this, BillingUtm.obtain(this, currentTab)));
        UserManager.getInstance().getUserInfoLiveData().observe(this, this::showUserInfo);
        binding.btnUserProfile.setOnClickListener(v -> SettingActivity.start(this));
        binding.btnFloatingCountdown.setOnClickListener(v ->
                BillingManager.openBillingPage(this, BillingUtm.obtain(this, BillingUtm.TAG_DISCOUNT)));
        // Disposes the countdown in prefs, then hides both floating buttons directly by passing a
        // null countdown.
        binding.btnFloatingClose.setOnClickListener(v -> {
            AppPrefs.getInstance().disposeCountdown();
            showCountdown(null);
        });
        AppPrefs.getInstance().liveData.getCountdownLive().observe(this, this::showCountdown);

        // The saved tab is restored first; a new launch starts on HOME, and handleIntent may
        // switch away from it.
        TabCategory tab = savedInstanceState != null
                ? (TabCategory) savedInstanceState.getSerializable(STATE_TAB) : null;
        switchTab(tab != null ? tab : TabCategory.HOME);
        // Only on a first creation, so a rotation does not reopen the intent's style, the deep
        // link or the dialogs.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
            openDeepLink();
            RemoteConfigManager config = RemoteConfigManager.getInstance();
            // When the remote minimum version code is above this build, the upgrade dialog is
            // shown, forced when the update mode equals UPDATE_MODE_FORCE, and the config pop-up
            // is not observed on this launch.
            if (config.getMinVersion() > BuildConfig.VERSION_CODE) {
                AppUpgradeDialogFragment.showDialog(getSupportFragmentManager(), String.valueOf(config.getMinVersion()),
                        config.getUpdateMode() == UPDATE_MODE_FORCE, this);
            } else {
                new ViewModelProvider(this).get(GlobalConfigViewModel.class).getGlobalConfig()
                        .observe(this, this::showPopUp);
            }
        }
    }

    /** Opens the style of the link the app was opened with, once. */
    private void openDeepLink() {
        DeepLinkManager deepLinks = DeepLinkManager.getInstance();
        // A null recommend means no pending link, and nothing is opened.
        PhotoStyleRecommend recommend = deepLinks.getPhotoStyleRecommend();
        if (recommend != null) {
            // Marked consumed before opening; reportSuccess receives whatever onStyleItemClick
            // returns.
            deepLinks.markConsumed();
            deepLinks.reportSuccess(StyleClickHandler.onStyleItemClick(this, getSupportFragmentManager(), recommend,
                    currentTab));
        }
    }

    /** Shows the first pop-up of the config whose business has not been promoted yet. */
    private void showPopUp(@Nullable GlobalConfig config) {
        // A null config or pop-up list shows nothing; popUpShown stops a second pop-up when the
        // LiveData emits again.
        if (popUpShown || config == null || config.getPopUps() == null) {
            return;
        }
        for (PhotoStyleRecommend popUp : config.getPopUps()) {
            // Pop-ups are tried in config order; the first whose business banner is due is shown
            // and the rest are ignored.
            if (AppPrefs.BusinessPromptPrefs.isBusinessBannerDue(this, popUp.getBusinessType())) {
                popUpShown = true;
                RecommendPopUpsDialogFragment.showRecommendPopUp(getSupportFragmentManager(), popUp, recommend ->
                        StyleClickHandler.onStyleItemClick(this, getSupportFragmentManager(), recommend, currentTab));
                return;
            }
        }
    }

    /** The paywall countdown: stage and seconds left; hidden when no stage runs. */
    private void showCountdown(@Nullable Pair<Integer, Long> countdown) {
        // Hidden for a null pair, for STAGE_NONE, and for zero or negative seconds; a running
        // stage with 90 seconds left shows, and its text is formatDuration of 90 000 ms.
        boolean shown = countdown != null && countdown.first != AppPrefs.PaywallPrefs.STAGE_NONE
                && countdown.second > 0;
        binding.btnFloatingCountdown.setVisibility(shown ? View.VISIBLE : View.GONE);
        binding.btnFloatingClose.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            binding.tvFloatingCountdown.setText(
                    DateFormatUtils.formatDuration(TimeUnit.SECONDS.toMillis(countdown.second)));
        }
    }

    // The upgrade dialog's upgrade button reports onUpgrade (and stays open when forced); its quit button, shown
    // when forced, reports onQuit.
    @Override
    public void onUpgrade() {
        // Opens the market page built from the details prefix and this app's package name.
        AppUtils.openMarketApp(this, FiveRateTipDialogFragment.MARKET_DETAILS_PREFIX + getPackageName());
    }

    @Override
    public void onQuit() {
        // Quitting the forced upgrade finishes the home screen.
        finish();
    }

    @Override
    public void onClose() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this newest intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // currentTab is an enum, so it is stored as a Serializable and read back through the cast
        // in onCreate.
        outState.putSerializable(STATE_TAB, currentTab);
    }

    private void handleIntent(Intent intent) {
        // Both extras are optional; with no tab the current tab is kept, and a recommend without a
        // tab is dropped.
        TabCategory tab = (TabCategory) intent.getSerializableExtra(EXTRA_TAB);
        PhotoStyleRecommend recommend = intent.getParcelableExtra(EXTRA_RECOMMEND);
        if (tab != null && recommend != null) {
            switchTabWithRecommend(tab, recommend);
        } else if (tab != null) {
            switchTab(tab);
        }
        PhotoStyleRecommend pushRecommend = intent.getParcelableExtra(EXTRA_PUSH_RECOMMEND);
        // Opened after any tab switch above, so the tab passed along is the one just chosen.
        if (pushRecommend != null) {
            StyleClickHandler.onStyleItemClick(this, getSupportFragmentManager(), pushRecommend, currentTab);
        }
    }

    private void addTab(TabCategory tabCategory, @LayoutRes int layout) {
        // Inflated straight into the bottom container (attach is true), so calls to addTab fix the
        // bar order; the root of every title layout must be a TextView for the cast below.
        ViewDataBinding tabBinding = DataBindingUtil.inflate(getLayoutInflater(), layout, binding.bottomContainer, true);
        View tabView = tabBinding.getRoot();
        ((TextView) tabView).setText(tabCategory.getTabName());
        tabView.setOnClickListener(v -> switchTab(tabCategory));
        tabViews.put(tabCategory, tabView);
    }

    private void showUserInfo(@Nullable UserInfo userInfo) {
        // No user info shows zero credits.
        binding.creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0);
    }

    public void switchTab(TabCategory tabCategory) {
        // Same tab or an unknown category is a no-op; the first call in onCreate passes because
        // currentTab starts null.
        if (tabCategory == currentTab || !tabViews.containsKey(tabCategory)) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // Pages are looked up by the category key used as fragment tag, so each tab keeps a single
        // fragment and its state across switches.
        Fragment page = fm.findFragmentByTag(tabCategory.getKey());
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        // Every existing page except the target is hidden in the same transaction that shows or
        // adds the target.
        for (TabCategory tab : TABS) {
            Fragment other = fm.findFragmentByTag(tab.getKey());
            if (other != null && tab != tabCategory) {
                transaction.hide(other);
            }
        }
        if (page == null) {
            transaction.add(R.id.container, createPage(tabCategory), tabCategory.getKey());
        } else {
            transaction.show(page);
        }
        // commitNow applies the transaction synchronously, so the page exists before currentTab,
        // the selection and the title change, and before switchTabWithRecommend stores its
        // recommend.
        transaction.commitNow();
        currentTab = tabCategory;
        for (Map.Entry<TabCategory, View> entry : tabViews.entrySet()) {
            entry.getValue().setSelected(entry.getKey() == tabCategory);
        }
        binding.tvTitle.setText(tabCategory.getTabName());
    }

    public void switchTabWithRecommend(TabCategory tabCategory, PhotoStyleRecommend recommend) {
        switchTab(tabCategory);
        // The recommend goes to the activity-scoped view model after the switch has completed.
        homeViewModel.setPendingRecommend(recommend);
    }

    public TabCategory getCurrentTab() {
        return currentTab;
    }

    /**
     * HOME and any category without its own case get a HomeHomeFragment told its tab; IMAGE and
     * VIDEO share one discover fragment type.
     */
    private Fragment createPage(TabCategory tabCategory) {
        switch (tabCategory) {
            case TEMPLATES:
                return HomeTemplatesFragment.newInstance(tabCategory);
            case IMAGE:
            case VIDEO:
                return HomeDiscoverFragment.newInstance(tabCategory);
            case FACE_SWAP:
                return new HomeFaceSwapFragment();
            case HISTORY:
                return new TaskHistoryFragment();
            default:
                HomeHomeFragment home = new HomeHomeFragment();
                home.setTabCategory(tabCategory);
                return home;
        }
    }

    @Override
    public void onBackPressed() {
        // While the retain check is on and the user is not premium, the first back press opens the
        // billing page with the retain tag and clears the flag, so the next back press reaches the
        // exit dialog.
        if (sRetainCheckEnabled && !UserManager.getInstance().isPremium()) {
            sRetainCheckEnabled = false;
            BillingManager.openBillingPage(this, BillingUtm.obtain(this, BillingUtm.TAG_RETAIN));
            return;
        }
        // Otherwise back never finishes directly: only confirming the exit dialog does.
        ExitDialogFragment.showDialog(getSupportFragmentManager(), new ExitDialogFragment.ExitDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                finish();
            }
        });
    }
}
