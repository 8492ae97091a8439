/*
 * Combines a TabLayout and a RecyclerView, both from one data-binding layout, into a list whose
 * items are several groups laid end to end. configure sets the layout manager and spacing and
 * returns a TabListConfig. That config holds the adapter and groups, submits the flattened items
 * and maps between flat positions and group indexes. Choosing a tab scrolls the list to its
 * group's first item, and scrolling the list selects the group of the first visible item; the
 * selectingFromList and scrollingFromTab flags stop each direction from feeding back into the
 * other. Call configure first, then give the returned config an adapter and groups.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.databinding.ViewTabItemBinding;
import com.ai.photoart.fx.databinding.ViewTabListBinding;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of several groups in one list, with a tab per group above it: choosing a tab scrolls the list to the
 * group, and scrolling the list selects the tab of the group in view.
 */
public class TabListView extends LinearLayout {

    /**
     * A group of items under one tab
     */
    public static class TabGroup<T> {
        public final String businessType;
        public final String title;
        public final List<T> dataList;

        public TabGroup(String businessType, String title, List<T> dataList) {
            this.businessType = businessType;
            this.title = title;
            this.dataList = dataList;
        }
    }

    /**
     * An adapter that marks items with a dot; a tab shows a dot when one of its items has one.
     */
    public interface DotProvider<T> {
        boolean hasDot(T item);
    }

    private ViewTabListBinding binding;
    @Nullable
    private TabListConfig<?, ?> config;
    /**
     * True while a tab is selected from code, so onTabSelected does not scroll the list back to
     * the group start.
     */
    private boolean selectingFromList;
    /**
     * True from a tab-driven or scrollToItem scroll until the user next drags, so the scroll
     * events of that move do not reselect a tab by the first visible item.
     */
    private boolean scrollingFromTab;

    public TabListView(@NonNull Context context) {
        super(context);
        init();
    }

    public TabListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        binding = ViewTabListBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTabSelected(tab, true);
                // Only a tab chosen by the user scrolls the list; selectTab and rebuildTabs set
                // selectingFromList before selecting.
                if (!selectingFromList && config != null) {
                    scrollToGroup(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                showTabSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab scrolls back to its group's start.
                if (config != null) {
                    scrollToGroup(tab.getPosition());
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A user drag hands tab selection back to the list scroll.
                    scrollingFromTab = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!scrollingFromTab) {
                    selectTabOfFirstVisibleItem();
                }
            }
        });
    }

    /**
     * Sets up the list.
     *
     * @param spanCount   columns (or rows of a horizontal list); 1 for a plain list
     * @param orientation {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     * @param hSpace      horizontal space between items
     * @param vSpace      vertical space between items
     * @param itemWidth   item width (the adapter sizes its items)
     * @param itemHeight  item height; a horizontal list that wraps its content gets this height per row
     */
    @NonNull
    public <T, V extends ViewDataBinding> TabListConfig<T, V> configure(int spanCount, int orientation, int hSpace, int vSpace,
                                                                      int itemWidth, int itemHeight) {
        RecyclerView recyclerView = binding.recyclerView;
        // GridLayoutManager extends LinearLayoutManager, so both choices take the
        // LinearLayoutManager branches in scrollListTo and selectTabOfFirstVisibleItem.
        if (spanCount > 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount, orientation, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        }
        // Old decorations are removed so that calling configure again does not stack spacing.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new SpaceDecoration(spanCount, orientation, hSpace, vSpace));
        if (orientation == RecyclerView.HORIZONTAL && itemHeight > 0) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // Only a wrap-content height is replaced; a fixed or match-parent height is kept.
            if (params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Rows plus the gaps between them, matching SpaceDecoration, which puts vSpace
                // only between rows: two rows of 100 with vSpace 10 give 210.
                params.height = spanCount * itemHeight + (spanCount - 1) * vSpace;
                recyclerView.setLayoutParams(params);
            }
        }
        TabListConfig<T, V> listConfig = new TabListConfig<>(this);
        // Each call replaces the config that the tab and scroll listeners read.
        config = listConfig;
        return listConfig;
    }

    /**
     * Scrolls the list to the item at the position of all groups' items together, and selects its tab.
     */
    public void scrollToItem(int position) {
        // Positions outside the flattened items, or any position before configure, are ignored.
        if (config == null || position < 0 || position >= config.getItemTotal()) {
            return;
        }
        // Set before scrolling so the resulting scroll callbacks leave the tab to selectTab below.
        scrollingFromTab = true;
        scrollListTo(position);
        selectTab(config.groupOfItem(position));
    }

    public void setHeaderAndTabMargins(int headerTop, int headerBottom, int tabLeft, int tabRight) {
        // Null sides are left untouched: the header gets only vertical margins, the tab bar only
        // horizontal ones.
        setMargins(binding.tabLayoutContainer, headerTop, headerBottom, null, null);
        setMargins(binding.tabLayout, null, null, tabLeft, tabRight);
    }

    public void setListMargins(int top, int bottom, int left, int right) {
        setMargins(binding.recyclerView, top, bottom, left, right);
    }

    public void setListMarginsAndPadding(int top, int bottom, int left, int right, int paddingTop, int paddingBottom) {
        setListMargins(top, bottom, left, right);
        binding.recyclerView.setPadding(binding.recyclerView.getPaddingLeft(), paddingTop,
                binding.recyclerView.getPaddingRight(), paddingBottom);
        // With clipping off, items draw into the padding as they scroll, so the padding acts as
        // space at the ends of the content.
        binding.recyclerView.setClipToPadding(false);
    }

    /**
     * Shows on each tab whether one of its items is marked by the adapter.
     */
    public void updateTabDots() {
        if (config == null) {
            return;
        }
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                ViewTabItemBinding itemBinding = ViewTabItemBinding.bind(tab.getCustomView());
                // A group's dot shows when any of its items reports one.
                itemBinding.redDot.setVisibility(config.groupHasDot(i) ? VISIBLE : GONE);
            }
        }
    }

    private static void setMargins(View view, @Nullable Integer top, @Nullable Integer bottom,
                                   @Nullable Integer left, @Nullable Integer right) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose params carry no margins are skipped.
        if (!(params instanceof MarginLayoutParams)) {
            return;
        }
        MarginLayoutParams margins = (MarginLayoutParams) params;
        if (top != null) {
            margins.topMargin = top;
        }
        if (bottom != null) {
            margins.bottomMargin = bottom;
        }
        if (left != null) {
            margins.leftMargin = left;
            // Left and right are written both as absolute and as start/end margins, so the value
            // applies whichever the layout resolves.
            margins.setMarginStart(left);
        }
        if (right != null) {
            margins.rightMargin = right;
            margins.setMarginEnd(right);
        }
        // Setting the params back requests a new layout.
        view.setLayoutParams(margins);
    }

    private void scrollToGroup(int groupIndex) {
        if (config == null) {
            return;
        }
        int position = config.firstItemOfGroup(groupIndex);
        // firstItemOfGroup gives -1 for an index outside the groups, and then nothing scrolls.
        if (position >= 0) {
            scrollingFromTab = true;
            scrollListTo(position);
        }
    }

    private void scrollListTo(int position) {
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    private void selectTabOfFirstVisibleItem() {
        if (config == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // The tab follows the first visible item; a position past the last item maps to the last
        // group.
        int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        if (first != RecyclerView.NO_POSITION) {
            selectTab(config.groupOfItem(first));
        }
    }

    private void selectTab(int groupIndex) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(groupIndex);
        // An already selected tab is not selected again; the flag stops onTabSelected from
        // scrolling the list, since the list is where the change came from.
        if (tab != null && !tab.isSelected()) {
            selectingFromList = true;
            tab.select();
            selectingFromList = false;
        }
    }

    private void showTabSelected(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        ViewTabItemBinding itemBinding = ViewTabItemBinding.bind(customView);
        itemBinding.tvTitleNormal.setVisibility(selected ? INVISIBLE : VISIBLE);
        itemBinding.tvTitleSelected.setVisibility(selected ? VISIBLE : INVISIBLE);
    }

    private void rebuildTabs(List<? extends TabGroup<?>> groups) {
        // The previous tab index is kept across the rebuild; with no tab selected it is -1 and
        // becomes 0.
        int selected = Math.max(0, binding.tabLayout.getSelectedTabPosition());
        // Removing and adding tabs can fire selection callbacks, which must not scroll the list.
        selectingFromList = true;
        binding.tabLayout.removeAllTabs();
        for (TabGroup<?> group : groups) {
            ViewTabItemBinding itemBinding = ViewTabItemBinding.inflate(LayoutInflater.from(getContext()),
                    binding.tabLayout, false);
            itemBinding.tvTitleNormal.setText(group.title);
            itemBinding.tvTitleSelected.setText(group.title);
            itemBinding.ivIcon.setVisibility(GONE);
            itemBinding.tvTag.setVisibility(GONE);
            itemBinding.redDot.setVisibility(GONE);
            TabLayout.Tab tab = binding.tabLayout.newTab().setCustomView(itemBinding.getRoot());
            // Added unselected so the loop picks no tab; the choice is made once after it.
            binding.tabLayout.addTab(tab, false);
            showTabSelected(tab, false);
        }
        // Clamped to the new tab count: with the third of three old tabs selected and two new
        // groups, index 1 is selected. With no groups the index is -1, getTabAt gives null and
        // nothing is selected.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(Math.min(selected, binding.tabLayout.getTabCount() - 1));
        if (tab != null) {
            tab.select();
            // The selected look is also set directly, not only through the listener.
            showTabSelected(tab, true);
        }
        selectingFromList = false;
        // The tab bar is hidden for a single group or none.
        binding.tabLayoutContainer.setVisibility(groups.size() > 1 ? VISIBLE : GONE);
        updateTabDots();
    }

    /**
     * The adapter and groups of a configured list
     */
    public static class TabListConfig<T, V extends ViewDataBinding> {

        private final TabListView view;
        @Nullable
        private DataBoundListAdapter<T, V> adapter;
        /**
         * Groups are copied into this list, so later changes to the caller's list are not seen,
         * though each group's item list is still shared.
         */
        @NonNull
        private final ArrayList<TabGroup<T>> groups = new ArrayList<>();

        TabListConfig(@NonNull TabListView view) {
            this.view = view;
        }

        public void setAdapter(@NonNull DataBoundListAdapter<T, V> adapter) {
            this.adapter = adapter;
            // The adapter is set on the list at once and filled from the current groups, so
            // adapter and groups can be given in either order.
            view.binding.recyclerView.setAdapter(adapter);
            submitItems();
        }

        public void setGroups(@Nullable ArrayList<TabGroup<T>> newGroups) {
            groups.clear();
            if (newGroups != null) {
                groups.addAll(newGroups);
            }
            submitItems();
            // Tabs are rebuilt after the items are submitted.
            view.rebuildTabs(groups);
        }

        /**
         * @param tabsChanged whether groups were added or removed, so that the tabs are rebuilt
         */
        public void updateGroups(@Nullable ArrayList<TabGroup<T>> newGroups, boolean tabsChanged) {
            groups.clear();
            if (newGroups != null) {
                groups.addAll(newGroups);
            }
            submitItems();
            // When only items changed, the tabs and selection are kept and only their dots are
            // refreshed.
            if (tabsChanged) {
                view.rebuildTabs(groups);
            } else {
                view.updateTabDots();
            }
        }

        private void submitItems() {
            if (adapter == null) {
                return;
            }
            // Groups are flattened in order into a new list, so adapter positions are global: the
            // items of group n follow all items of the groups before it, and a null item list
            // counts as empty.
            ArrayList<T> items = new ArrayList<>();
            for (TabGroup<T> group : groups) {
                if (group.dataList != null) {
                    items.addAll(group.dataList);
                }
            }
            adapter.submitList(items);
        }

        int getItemTotal() {
            int total = 0;
            for (TabGroup<T> group : groups) {
                total += group.dataList != null ? group.dataList.size() : 0;
            }
            return total;
        }

        /**
         * Sums the sizes of the groups before it: with sizes 3, 0 and 5, groups 0, 1 and 2 start
         * at 0, 3 and 3, so an empty group shares its start with the next one.
         */
        int firstItemOfGroup(int groupIndex) {
            if (groupIndex < 0 || groupIndex >= groups.size()) {
                return -1;
            }
            int position = 0;
            for (int i = 0; i < groupIndex; i++) {
                List<T> list = groups.get(i).dataList;
                position += list != null ? list.size() : 0;
            }
            return position;
        }

        int groupOfItem(int position) {
            int start = 0;
            for (int i = 0; i < groups.size(); i++) {
                List<T> list = groups.get(i).dataList;
                int size = list != null ? list.size() : 0;
                // Returns the first group whose range holds the position, so an empty group is
                // never returned: with sizes 3, 0 and 5, position 3 maps to group 2.
                if (position < start + size) {
                    return i;
                }
                start += size;
            }
            // Positions past the end map to the last group, and with no groups the result is 0.
            return Math.max(0, groups.size() - 1);
        }

        boolean groupHasDot(int groupIndex) {
            // Dots need an adapter that also implements DotProvider; otherwise no group has one.
            if (!(adapter instanceof DotProvider) || groupIndex < 0 || groupIndex >= groups.size()) {
                return false;
            }
            // The cast is unchecked: the adapter is taken to judge items of the same type T that
            // it displays.
            @SuppressWarnings("unchecked")
            DotProvider<T> provider = (DotProvider<T>) adapter;
            List<T> list = groups.get(groupIndex).dataList;
            if (list == null) {
                return false;
            }
            for (T item : list) {
                if (provider.hasDot(item)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Space between the items of the list, none at its edges
     */
    private static class SpaceDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int orientation;
        private final int hSpace;
        private final int vSpace;

        SpaceDecoration(int spanCount, int orientation, int hSpace, int vSpace) {
            // At least one lane, so the position arithmetic never divides by zero.
            this.spanCount = Math.max(1, spanCount);
            this.orientation = orientation;
            this.hSpace = hSpace;
            this.vSpace = vSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // lane is the index across the list (column of a vertical grid, row of a horizontal
            // one), line the index along it.
            int lane = position % spanCount;
            int line = position / spanCount;
            if (orientation == RecyclerView.VERTICAL) {
                // The gap is shared between neighbours with nothing at the outer edges: three
                // columns and hSpace 30 give left/right 0/20, 10/10 and 20/0, so each gap is 30
                // and every item gives up 20.
                outRect.left = lane * hSpace / spanCount;
                outRect.right = hSpace - (lane + 1) * hSpace / spanCount;
                // Space only before each line but the first.
                outRect.top = line > 0 ? vSpace : 0;
            } else {
                // The same split for a horizontal list, with vSpace shared across the rows and
                // hSpace before every column but the first.
                outRect.top = lane * vSpace / spanCount;
                outRect.bottom = vSpace - (lane + 1) * vSpace / spanCount;
                outRect.left = line > 0 ? hSpace : 0;
            }
        }
    }
}
