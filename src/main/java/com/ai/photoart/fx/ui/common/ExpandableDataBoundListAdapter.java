/*
 * Adapter that flattens groups into rows: each group has one header row, followed by all its
 * children while it is in expandedGroups. Positions are never stored; every lookup walks the
 * groups from the start, adding 1 plus the visible child count for each, and children come from
 * getChildren each time. Any change to the groups or their expansion calls notifyDataSetChanged,
 * and clicks on rows are mapped back to a group or a child and passed to the ExpandListener.
 */
package com.ai.photoart.fx.ui.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A list of groups, each a header that can be expanded to show its children right after it.
 *
 * @param <G> group type
 * @param <C> child type
 */
public abstract class ExpandableDataBoundListAdapter<G, C> extends RecyclerView.Adapter<DataBoundViewHolder<ViewDataBinding>> {

    public interface ExpandListener<G, C> {
        void onChildClick(G group, C child);

        void onGroupClick(G group);

        /**
         * @param isExpand whether the group is about to be expanded (else collapsed)
         * @return true to keep the group as it is
         */
        boolean interceptToggle(G group, boolean isExpand);
    }

    protected static final int VIEW_TYPE_GROUP = 0;
    protected static final int VIEW_TYPE_CHILD = 1;

    @NonNull
    protected final ArrayList<G> groups = new ArrayList<>();
    /**
     * Expansion is kept by group object, so it relies on G's equals and hashCode; equal groups
     * share one state.
     */
    private final HashSet<G> expandedGroups = new HashSet<>();
    @Nullable
    protected ExpandListener<G, C> expandListener;

    @NonNull
    protected abstract List<C> getChildren(@NonNull G group);

    @NonNull
    protected abstract ViewDataBinding createGroupBinding(@NonNull ViewGroup parent);

    @NonNull
    protected abstract ViewDataBinding createChildBinding(@NonNull ViewGroup parent);

    protected abstract void bindGroup(@NonNull ViewDataBinding binding, @NonNull G group, boolean expanded);

    protected abstract void bindChild(@NonNull ViewDataBinding binding, @NonNull G group, @NonNull C child);

    public void setExpandListener(@Nullable ExpandListener<G, C> listener) {
        this.expandListener = listener;
    }

    public void setGroups(@Nullable List<G> newGroups) {
        groups.clear();
        if (newGroups != null) {
            groups.addAll(newGroups);
        }
        // Groups that left the list lose their expanded state, while equal groups that stay keep
        // it.
        expandedGroups.retainAll(groups);
        notifyDataSetChanged();
    }

    public boolean isExpanded(@Nullable G group) {
        return group != null && expandedGroups.contains(group);
    }

    /**
     * Expands a collapsed group or collapses an expanded one, unless the listener intercepts it.
     *
     * @return whether the group is expanded afterwards
     */
    public boolean toggleGroup(@NonNull G group) {
        boolean expand = !isExpanded(group);
        // An intercepted toggle changes nothing and returns the current state, so a collapsed
        // group stays collapsed and false comes back.
        if (expandListener != null && expandListener.interceptToggle(group, expand)) {
            return isExpanded(group);
        }
        if (expand) {
            expandedGroups.add(group);
        } else {
            expandedGroups.remove(group);
        }
        notifyDataSetChanged();
        return expand;
    }

    public void expandGroup(@NonNull G group) {
        // Set.add is false for a group already expanded, so no refresh is sent then; a group not
        // in the list is ignored.
        if (groups.contains(group) && expandedGroups.add(group)) {
            notifyDataSetChanged();
        }
    }

    public void collapseAll() {
        if (!expandedGroups.isEmpty()) {
            expandedGroups.clear();
            notifyDataSetChanged();
        }
    }

    public int indexOfGroup(@Nullable G group) {
        return groups.indexOf(group);
    }

    /**
     * @return the list position of the header of the group at the index, -1 for no group
     */
    public int getGroupPosition(int groupIndex) {
        if (groupIndex < 0 || groupIndex >= groups.size()) {
            return -1;
        }
        int position = 0;
        for (int i = 0; i < groupIndex; i++) {
            // With A expanded and holding 3 children and B collapsed, the header of C sits at (1 +
            // 3) + (1 + 0) = 5.
            position += 1 + visibleChildCount(groups.get(i));
        }
        return position;
    }

    private int visibleChildCount(G group) {
        return isExpanded(group) ? getChildren(group).size() : 0;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            // The same sum as in getGroupPosition over every group, so a list with no groups has 0
            // rows.
            count += 1 + visibleChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a child exactly when it lies past its group's header; a position past the end
        // also counts as a header.
        return childIndexAt(position) < 0 ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    /**
     * @return the index of the group whose header or child is at the position
     */
    private int groupIndexAt(int position) {
        int start = 0;
        for (int i = 0; i < groups.size(); i++) {
            int size = 1 + visibleChildCount(groups.get(i));
            // With A expanded and holding 3 children and B collapsed, rows 0 to 3 belong to A and
            // row 4 to B; positions past the last row give -1.
            if (position < start + size) {
                return i;
            }
            start += size;
        }
        return -1;
    }

    /**
     * @return the index of the child at the position inside its group, -1 for a header
     */
    private int childIndexAt(int position) {
        int groupIndex = groupIndexAt(position);
        if (groupIndex < 0) {
            return -1;
        }
        // Offset from the header minus one: row 2 in A gives 2 - 0 - 1 = 1, the second child, and
        // the header row itself gives -1.
        return position - getGroupPosition(groupIndex) - 1;
    }

    @NonNull
    @Override
    public DataBoundViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = viewType == VIEW_TYPE_GROUP ? createGroupBinding(parent) : createChildBinding(parent);
        DataBoundViewHolder<ViewDataBinding> holder = new DataBoundViewHolder<>(binding);
        // The listener is set once per holder and reads the holder's position at click time, so a
        // recycled holder reports the row it shows now.
        binding.getRoot().setOnClickListener(v -> onItemClick(holder));
        return holder;
    }

    private void onItemClick(DataBoundViewHolder<ViewDataBinding> holder) {
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION covers a click while the adapter data is being updated; without a listener
        // clicks do nothing.
        if (position == RecyclerView.NO_POSITION || expandListener == null) {
            return;
        }
        int groupIndex = groupIndexAt(position);
        if (groupIndex < 0) {
            return;
        }
        G group = groups.get(groupIndex);
        int childIndex = childIndexAt(position);
        if (childIndex < 0) {
            expandListener.onGroupClick(group);
        } else {
            // getChildren is asked again here, so it must return the children in the same order it
            // did when the rows were counted.
            expandListener.onChildClick(group, getChildren(group).get(childIndex));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<ViewDataBinding> holder, int position) {
        int groupIndex = groupIndexAt(position);
        G group = groups.get(groupIndex);
        int childIndex = childIndexAt(position);
        if (childIndex < 0) {
            bindGroup(holder.binding, group, isExpanded(group));
        } else {
            bindChild(holder.binding, group, getChildren(group).get(childIndex));
        }
        // Pending bindings are flushed so the row shows its new group or child at once.
        holder.binding.executePendingBindings();
    }
}
