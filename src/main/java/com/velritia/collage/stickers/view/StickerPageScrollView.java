/*
 * Shows sticker categories as icon tabs above a swipeable pager with one fragment per category,
 * and reports the sticker the user picks to a listener. The tab list is built at construction from
 * the downloaded category, then rebuilt from the bundled asset config and the remote config. A
 * sticker tap goes through the pager adapter. A locked VIP category opens an unlock dialog, a
 * sticker StickerInfoManager already holds is passed on at once, and any other sticker is
 * downloaded first. Category ids unlocked by watching an ad are kept in memory and saved in
 * preferences, and they drive both the lock check and the tab badges.
 */
package com.velritia.collage.stickers.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.databinding.ScrollPageViewStickerBinding;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.dialog.UnlockResDialogFragment;
import com.ai.photoart.fx.ui.photo.PhotoResultEditorActivity;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.tabs.TabLayout;
import com.velritia.collage.stickers.helpr.StickerDownloadManager;
import com.velritia.collage.stickers.helpr.StickerInfoManager;
import com.velritia.collage.stickers.helpr.StickerResHelper;
import com.velritia.collage.stickers.info.StickerInfo;
import com.velritia.collage.util.PrefUtil;
import com.velritia.collage.util.io.FileUtils;
import com.vellaria.ad.util.AdLog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.sticker.StickerList;

import listener.ActionListener;

public class StickerPageScrollView extends LinearLayout {
    /**
     * Weak reference to the host editor activity, used only to show and hide its loading
     * indicator.
     */
    protected WeakReference<PhotoResultEditorActivity> activityRef;
    private ScrollPageViewStickerBinding binding;
    private StickerPageScrollView.StickerSelectionListener delegate;
    /**
     * Preference key whose value holds the unlocked category ids as one comma-joined string, for
     * example ",3,7,".
     */
    public static String WATCH_AD_CATEGORIES_KEY = "KHasWatchAdCategories";
    private final String logTag = "StickerPageScrollView";

    /**
     * Circle crop applied to each frame of animated WebP tab icons.
     */
    private final Transformation<Bitmap> bitmapEncoder = new CircleCrop();
    /**
     * Backing list for the tabs and the pager. The adapter holds this same list object, not a
     * copy, so clearing and refilling it changes what the adapter sees.
     */
    private ArrayList<StickerList> categories = new ArrayList<>();
    /**
     * Scratch list that applyConfig rebuilds as the default category followed by the parsed
     * groups.
     */
    private ArrayList<StickerList> configCategories = new ArrayList<>();

    /**
     * Category of stickers already downloaded, placed as the first tab when present.
     */
    private StickerList defaultCategory = null;

    /**
     * Ids of categories unlocked by an ad, loaded from preferences and added to on each unlock.
     */
    private List<Integer> watchedAdCategoryIds = new ArrayList<>();

    public StickerPageScrollView(@NonNull Context context) {
        super(context);
        // initViews must run before loadConfig, because loadConfig builds tabs through the binding
        // that initViews inflates.
        initViews();
        loadConfig();
    }

    public StickerPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        loadConfig();
    }

    public StickerPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        loadConfig();
    }

    private void getLocalStickerConfig() {
        try {
            String localConfig = FileUtils.readAssetText(getContext(), "config/json_home_sticker_config.json");
            // Reads the bundled category config from assets. loadConfig runs it before the remote
            // config, so when both parse, the remote list replaces the bundled one as the final
            // tab set.
            this.applyConfig(localConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadSticker(StickerInfo selectedInfo) {
        // A null sticker is only logged, and no loading indicator is shown for it.
        if (selectedInfo == null) {
            AdLog.d(this.logTag, "info selected is null");
            return;
        }

        // The indicator is hidden again by refreshActivity in both onSuccess and onFailure.
        this.showLoading();

        StickerDownloadManager.getInstance().download(selectedInfo, new StickerDownloadManager.DownloadCallback() {
            @Override
            public void onProgress(StickerInfo info, float progress) {
            }

            @Override
            public void onSuccess(StickerInfo info) {
                AdLog.d(StickerPageScrollView.this.logTag, "downloadFinished ");
                refreshActivity();
                // The sticker is registered, marked as recently used and handed to the delegate
                // only when it has both an icon and a source. Otherwise it is only logged.
                if (info != null && info.icon != null && info.src != null) {
                    AdLog.d(StickerPageScrollView.this.logTag, "downloadFinished rid = " + info.resId);
                    StickerInfoManager.getInstance().addSticker(info);
                    StickerInfoManager.getInstance().markRecentUsed(info.resId);
                    if (delegate != null) {
                        delegate.onStickerSelected(info);
                    }
                } else {
                    AdLog.d(StickerPageScrollView.this.logTag, "downinfo is null");
                }
            }

            @Override
            public void onStart(StickerInfo info) {
                AdLog.d(StickerPageScrollView.this.logTag, "downloadStart rid = " + info.resId);
            }

            @Override
            public void onFailure(StickerInfo info) {
                AdLog.d(StickerPageScrollView.this.logTag, "downloadFailed rid = " + info.resId);
                refreshActivity();
            }

        });
    }

    private void downloadCategory(StickerList categoryInfo, StickerInfo minfo) {
        // Uses this view's own overlay, not the activity indicator that downloadSticker uses.
        binding.lyLoading.setVisibility(View.VISIBLE);
        StickerDownloadManager.DownloadQueue.getInstance().startDownload(categoryInfo, new StickerDownloadManager.DownloadQueue.QueueListener() {
            @Override
            public void onProgress(StickerInfo downloadSticker, float percent) {
                AdLog.d(StickerPageScrollView.this.logTag, "sticker downloadProgress >>>>>>>> " + percent);
            }

            @Override
            public void onFinish(boolean success, int groupId) {
                // Whether the tapped sticker is selected depends only on StickerInfoManager now
                // holding its resId, not on the success flag.
                binding.lyLoading.setVisibility(View.INVISIBLE);
                AdLog.d(StickerPageScrollView.this.logTag, "sticker download finished >>>>>> "+groupId+" >>>> " +success);
                if (StickerInfoManager.getInstance().containsResId(minfo.resId)) {
                    StickerInfo info = StickerInfoManager.getInstance().findStickerById(minfo.resId);
                    if (delegate != null) {
                        delegate.onStickerSelected(info);
                    }
                }
            }

            @Override
            public void onStart(int groupId) {

            }
        });
    }

    private void refreshActivity() {
        // Both this method and showLoading go through the weak reference, so the activity must
        // still be alive when they run.
        if (StickerPageScrollView.this.activityRef != null) {
            (StickerPageScrollView.this.activityRef.get()).hideLoading();
        }
    }

    private void loadConfig() {
        // The stored string is parsed into ids. For ",3,7," the split gives "", "3" and "7". The
        // empty piece is skipped, giving [3, 7]. The default "," splits to no pieces, so the list
        // stays empty. Entries of 0 or less are dropped.
        String res = PrefUtil.getString(WATCH_AD_CATEGORIES_KEY, ",");
        // The leading comma only makes sure the first id is split off the same way as the others.
        if(!res.startsWith(",")){
            res = "," + res;
        }
        String[] newIds = res.split(",");
        watchedAdCategoryIds.clear();
        for (String item:newIds) {
            if(item.length() > 0 && Integer.parseInt(item) > 0){
                watchedAdCategoryIds.add(Integer.valueOf(item));
            }
        }

        // Shows only the downloaded category until a config parses. When both configs parse, the
        // downloaded category stays first and the remote groups follow it.
        defaultCategory = StickerInfoManager.getInstance().getDownloadedCategory();
        ArrayList<StickerList> dlist = new ArrayList<>();
        dlist.add(defaultCategory);
        setCategoryListInfo(dlist);

        // Order matters: the default tab set is built first, then the bundled asset, then remote
        // config. Each successful parse rebuilds every tab and the pager adapter.
        getLocalStickerConfig();
        loadRemoteConfig();
    }

    private void initViews() {
        // The view must be inflated in a PhotoResultEditorActivity, or this cast throws.
        activityRef = new WeakReference<>((PhotoResultEditorActivity) getContext());

        binding = ScrollPageViewStickerBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.btnExtend.setOnClickListener(v -> onFirstButtonClick(v));

        binding.btnDone.setOnClickListener(v -> onSecondButtonClick(v));

        // Keeps the tab strip in step with the pager.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int scrollState = ViewPager.SCROLL_STATE_IDLE;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The tab indicator follows scroll offsets only while the recorded state is idle.
                // During a drag or settle, onPageSelected moves the tab instead.
                if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                    binding.tabLayout.setScrollPosition(position, positionOffset, true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a tab that is already selected fires only the reselect callback, so
                // this call and setCurrentItem in onTabSelected do not trigger each other without
                // end.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                this.scrollState = state;
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(binding.tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void onFirstButtonClick(View view) {
        if (delegate != null) {
            delegate.onExtend("sticker");
        }
    }

    private void onSecondButtonClick(View view) {
        if (delegate != null) {
            delegate.onDone("sticker");
        }
    }

    private void onUnlockSuccess(StickerList categoryInfo, StickerInfo info) {
        // Persists the id first, so that the badge refresh below reads the category as unlocked.
        recordWatchedAdCategory(categoryInfo.id);

        // Refreshes the badge of the currently selected tab, on the assumption that the tapped
        // sticker came from that tab's page.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition());
        updateTabBadge(tab, categoryInfo);

        if (StickerInfoManager.getInstance().containsResId(info.resId)) {
            StickerInfo tinfo = StickerInfoManager.getInstance().findStickerById(info.resId);
            if (delegate != null) {
                delegate.onStickerSelected(tinfo);
            }
        } else {
            // Downloads the whole category rather than just the tapped sticker. The queue listener
            // then selects the sticker once it is known.
            downloadCategory(categoryInfo, info);
        }
    }

    private void applyConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }

        try {
            ArrayList<StickerList> list = StickerResHelper.parseStickerGroups(config);
            // When parsing gives null, configCategories keeps its earlier contents, and the tabs
            // are rebuilt from it anyway.
            if (list != null) {
                configCategories.clear();
                if (defaultCategory != null) {
                    configCategories.add(defaultCategory);
                }
                configCategories.addAll(list);
            }
            setCategoryListInfo(configCategories);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
 	* 从remote config 中获取
 	*/
    private void loadRemoteConfig() {
        // Reads the "home_sticker_config" key. An empty value leaves the tabs from the bundled
        // asset in place.
        String remoteConfig = RemoteConfigManager.getInstance().getString("home_sticker_config");
        if (!TextUtils.isEmpty(remoteConfig)) {
            this.applyConfig(remoteConfig);
        }
    }

    private void updateTabBadge(@Nullable TabLayout.Tab tab, StickerList stickerCategoryInfo) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                // Assumes the tab_sticker_category layout contains iv_ad. The badge is shown only
                // while the category is locked.
                ImageView badgeView = customView.findViewById(R.id.iv_ad);
                badgeView.setVisibility(isCategoryLocked(stickerCategoryInfo) ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    private void showLoading() {
        if (this.activityRef != null) {
            (StickerPageScrollView.this.activityRef.get()).showLoading();
        }
    }

    private void showUnlockDialog(StickerList categoryInfo, StickerInfo info) {
        // The subtitle is the sticker count, for example 12 stickers give "12 Stickers". The
        // callback runs onUnlockSuccess with the tapped sticker.
        UnlockResDialogFragment.showDialog(
                ((BaseActivity) getContext()).getSupportFragmentManager(),
                categoryInfo.name,
                categoryInfo.stickers.size() + " Stickers",
                categoryInfo.coverUrl,
                () -> onUnlockSuccess(categoryInfo, info)
        );
    }

    public void recordWatchedAdCategory(int listId) {
        // No duplicate check is made, so an id unlocked twice is appended and saved twice. The
        // whole list is rewritten each time with a leading and a trailing comma, for example [3]
        // plus 7 becomes ",3,7,".
        watchedAdCategoryIds.add(listId);
        StringBuilder builder = new StringBuilder(",");
        for (int i = 0; i < watchedAdCategoryIds.size(); i++) {
            builder.append(watchedAdCategoryIds.get(i)).append(",");
        }
        PrefUtil.putString(WATCH_AD_CATEGORIES_KEY, builder.toString());
    }

    public boolean isCategoryLocked(StickerList item) {
        // A category counts as locked only when it is marked VIP, the user has no VIP type and its
        // id is not among the ad-unlocked ids.
        return item.isVip && !AppPrefs.hasVipType(getContext()) && !watchedAdCategoryIds.contains(item.id);
    }

    public void setCategoryListInfo(List<StickerList> list) {
        categories.clear();
        if (list != null) {
            categories.addAll(list);
        }

        // Every tab is rebuilt on each call, so the set of tabs is always exactly the given list.
        binding.tabLayout.removeAllTabs();

        for (int i = 0; i < categories.size(); i++) {
            StickerList categoryInfo = categories.get(i);
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setTag(categoryInfo.tag);
            tab.setCustomView(R.layout.tab_sticker_category);
            View customView = tab.getCustomView();
            if (customView != null) {
                ImageView ivTab = customView.findViewById(R.id.iv_tab);
                // The first tab always shows the fixed star icon, whatever its category's icon is.
                if (i == 0) {
                    ivTab.setImageResource(R.drawable.ic_sticker_star);
                } else {
                     RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                            .load(categoryInfo.icon)
                            .placeholder(R.drawable.bg_black600_round2);
                     // optionalTransform applies the circle crop only when Glide decodes the icon
                     // as a WebpDrawable.
                     requestBuilder = requestBuilder.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapEncoder));
                    requestBuilder.into(ivTab);
                }
                updateTabBadge(tab, categoryInfo);
            }
            binding.tabLayout.addTab(tab);
        }

        // Create StickerCategoryPagerAdapter to manage each StickerCategoryItemFragment
        StickerPageScrollView.StickerCategoryPagerAdapter adapter = new StickerPageScrollView.StickerCategoryPagerAdapter(((BaseActivity) getContext()).getSupportFragmentManager());
        adapter.setCategories(categories);
        binding.viewPager.setAdapter(adapter);
    }

    /**
     * The category of the selected tab, null when there is none.
     */
    @Nullable
    public StickerList getSelectedCategory() {
        // getSelectedTabPosition returns -1 when no tab is selected, which this bounds check turns
        // into null.
        int position = binding.tabLayout.getSelectedTabPosition();
        return position >= 0 && position < categories.size() ? categories.get(position) : null;
    }

    public void setDelegate(StickerSelectionListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Selects the first category whose id matches and passes its first sticker to the delegate.
     * That category must hold at least one sticker. An id with no match does nothing.
     */
    public void selectCategory(int categoryId) {
        for (int i = 0; i < categories.size(); i++) {
            StickerList category = categories.get(i);
            if (category.id == categoryId) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i));

                StickerInfo info = StickerInfoManager.getInstance().findStickerById(category.stickers.get(0).resId);
                if (delegate != null) {
                    delegate.onStickerSelected(info);
                }

                break;
            }
        }
    }


    /**
     * Also acts as the click listener handed to every category fragment, so all sticker taps come
     * back through onStickerClick.
     */
    private class StickerCategoryPagerAdapter extends FragmentStatePagerAdapter implements StickerCategoryItemFragment.StickerClickListener {
        private ArrayList<StickerList> categories;

        public StickerCategoryPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onStickerClick(StickerList categoryInfo, StickerInfo info) {
            if (isCategoryLocked(categoryInfo)) {
                showUnlockDialog(categoryInfo, info);
                return;
            }

            if (StickerInfoManager.getInstance().containsResId(info.resId)) {
                StickerInfo tinfo = StickerInfoManager.getInstance().findStickerById(info.resId);
                if (delegate != null) {
                    delegate.onStickerSelected(tinfo);
                }
            } else {
                downloadSticker(info);
            }
        }

        public void setCategories(ArrayList<StickerList> stickerCategoryList) {
            this.categories = stickerCategoryList;
            // The list passed in is kept by reference, so later changes to it by the outer view
            // show up here.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 before setCategories has been called.
            return categories == null ? 0 : categories.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return StickerCategoryItemFragment.newInstance(categories.get(i), this);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager recreate every page fragment on notifyDataSetChanged
            // instead of reusing fragments whose categories may have changed.
            return POSITION_NONE;
        }
    }

    /**
     * The onExtend and onDone callbacks that the two buttons invoke come from ActionListener. This
     * interface adds the sticker-choice callback.
     */
    public interface StickerSelectionListener extends ActionListener {
        void onStickerSelected(StickerInfo info);
    }
}
