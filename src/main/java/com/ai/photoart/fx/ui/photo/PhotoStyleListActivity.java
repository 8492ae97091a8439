/*
 * Shows every business of one home tab that has cached styles, one page each, as a scrolling
 * two-column grid taken from StyleCache. onCreate filters the cached businesses into the
 * businesses list, notes where the requested business landed, and then hands that list to the
 * pager adapter, which reads it for its count, titles and page contents. A style click goes to
 * StyleClickHandler together with the tab this screen was opened for.
 */
package com.ai.photoart.fx.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ai.photoart.fx.StyleClickHandler;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.databinding.ActivityPhotoStyleListBinding;
import com.ai.photoart.fx.databinding.FragmentPhotoStylesItemBinding;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.home.adapter.HomeStylesAdapter;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoeditor.fx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * "See all" of a home tab: one page of styles for each business of the tab, the given business first in view.
 */
public class PhotoStyleListActivity extends BaseActivity {

    /**
     * Keys of the start extras: the tab travels as a Serializable and the business type may be
     * null.
     */
    private static final String EXTRA_TAB_CATEGORY = "style_list_tab_category";
    private static final String EXTRA_BUSINESS_TYPE = "style_list_business_type";

    private ActivityPhotoStyleListBinding binding;
    private TabCategory tabCategory;
    private final List<PhotoStyleBusiness> businesses = new ArrayList<>();

    public static void start(@NonNull Context context, @NonNull TabCategory tabCategory,
                             @Nullable String businessType) {
        Intent intent = new Intent(context, PhotoStyleListActivity.class);
        intent.putExtra(EXTRA_TAB_CATEGORY, tabCategory);
        intent.putExtra(EXTRA_BUSINESS_TYPE, businessType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing tab falls back to HOME, so the title, the filtering and the click handler
        // always have a tab.
        tabCategory = (TabCategory) getIntent().getSerializableExtra(EXTRA_TAB_CATEGORY);
        if (tabCategory == null) {
            tabCategory = TabCategory.HOME;
        }
        String businessType = getIntent().getStringExtra(EXTRA_BUSINESS_TYPE);

        binding = ActivityPhotoStyleListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvTitle.setText(tabCategory.getTabName());

        // Stays 0 when no business type was given or it matched nothing kept. Example: cache [A,
        // B, C], B has no styles → businesses [A, C]; asking for C gives selected 1.
        int selected = 0;
        for (PhotoStyleBusiness business : StyleCache.getInstance().getBusinesses()) {
            List<TabCategory> tabs = business.getTabCategoryList();
            // A business is kept only if its tab list names this tab and the cache holds at least
            // one style for it.
            if (tabs == null || !tabs.contains(tabCategory)
                    || StyleCache.getInstance().getStyles(business.getBusinessType()).isEmpty()) {
                continue;
            }
            if (TextUtils.equals(businessType, business.getBusinessType())) {
                // Taken before the add, so the size equals the index this business is about to
                // get.
                selected = businesses.size();
            }
            businesses.add(business);
        }
        // The list is complete before the adapter is set, since getCount and getPageTitle read it
        // directly.
        binding.viewPager.setAdapter(new StylesPagerAdapter());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The tab strip is shown only when there is more than one page to switch between.
        binding.lyTablayout.setVisibility(businesses.size() > 1 ? View.VISIBLE : View.GONE);
        // Jumps without animation to the requested business.
        binding.viewPager.setCurrentItem(selected, false);
    }

    private void onStyleClick(@NonNull DisplayableStyle style) {
        StyleClickHandler.onStyleItemClick(this, getSupportFragmentManager(), style, tabCategory);
    }

    private class StylesPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return businesses.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            String businessType = businesses.get(position).getBusinessType();
            String title = StyleTitles.getTitle(PhotoStyleListActivity.this, businessType);
            // Falls back to the raw business type when StyleTitles has no text for it.
            return TextUtils.isEmpty(title) ? businessType : title;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FragmentPhotoStylesItemBinding page = FragmentPhotoStylesItemBinding.inflate(getLayoutInflater(),
                    container, false);
            HomeStylesAdapter adapter = new HomeStylesAdapter(R.color.color_black_800, 2, 2,
                    new HomeStylesAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(DisplayableStyle style) {
                            onStyleClick(style);
                        }
                    });
            adapter.attachToRecyclerView(page.recyclerView, RecyclerView.VERTICAL, 2);
            // Styles are read from the cache each time a page is built, by that page's business
            // type.
            adapter.setConfigs(StyleCache.getInstance().getStyles(businesses.get(position).getBusinessType()));
            // Hidden at first; the scroll listener shows it once the list has moved past one view
            // height, e.g. height 1000 px and offset 1200 px → visible.
            page.btnGotoTop.setVisibility(View.GONE);
            page.btnGotoTop.setOnClickListener(v -> {
                page.recyclerView.scrollToPosition(0);
                // Hidden at once rather than left to the next scroll callback.
                v.setVisibility(View.GONE);
            });
            page.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    page.btnGotoTop.setVisibility(recyclerView.computeVerticalScrollOffset()
                            > recyclerView.getHeight() ? View.VISIBLE : View.GONE);
                }
            });
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are rebuilt in instantiateItem, so dropping the view is all that is needed
            // here.
            container.removeView((View) object);
        }
    }
}
