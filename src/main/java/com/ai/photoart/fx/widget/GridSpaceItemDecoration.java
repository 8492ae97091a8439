/*
 * Computes per-item offsets that give a grid equal gaps, working from each item's adapter position
 * with the header removed.
 */
package com.ai.photoart.fx.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing for a grid: the horizontal space is put between the columns and at both side edges, the
 * vertical space between the rows (and above the first / below the last row when asked). With a header the
 * first position spans the row and gets no spacing; the grid starts after it.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int hSpace;
    private final int vSpace;
    private final boolean includeVerticalEdge;
    private final boolean hasHeader;

    public GridSpaceItemDecoration(int spanCount, int hSpace, int vSpace, boolean includeVerticalEdge, boolean hasHeader) {
        this.spanCount = spanCount;
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        this.includeVerticalEdge = includeVerticalEdge;
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, return without any
        // offsets set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (hasHeader) {
            if (position == 0) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            // Shifting by one makes the first grid item column 0, row 0.
            position--;
        }
        int column = position % spanCount;
        int row = position / spanCount;
        // Each item gets hSpace*(spanCount+1)/spanCount in total, split so every gap and both
        // edges equal hSpace: with 3 columns and hSpace 30, the columns get left/right 30/10,
        // 20/20 and 10/30.
        outRect.left = hSpace - column * hSpace / spanCount;
        outRect.right = (column + 1) * hSpace / spanCount;
        if (includeVerticalEdge) {
            // Top space only on the first row and bottom on every row, so each gap between rows
            // gets vSpace once.
            outRect.top = row == 0 ? vSpace : 0;
            outRect.bottom = vSpace;
        } else {
            // Without edges nothing goes below a row, so the space sits on top of every row but
            // the first.
            outRect.top = row > 0 ? vSpace : 0;
            outRect.bottom = 0;
        }
    }
}
