package com.dratanor.temanhaji.appbase.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for grid items; the span count is read once from the first GridLayoutManager seen and
 * then kept.
 */
public class GridSpanContentDecoration extends RecyclerView.ItemDecoration {

    private int spanCount = 0;
    private float spanSize = 0;
    private boolean edge = false;

    /**
     * Instantiates a new GridSpanContentDecoration.
     *
     * @param pSpanSize the span size
     * @param pEdge     whether the outer edges get spacing too
     */
    public GridSpanContentDecoration(float pSpanSize, boolean pEdge) {
        spanSize = pSpanSize;
        edge = pEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spanCount == 0) {
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            }
            // Without a grid layout no offsets are set.
            if (spanCount == 0) {
                return;
            }
        }

        int lIndex = parent.getChildLayoutPosition(view);
        // Column of the item, assuming every item takes one span.
        int lColumn = lIndex % spanCount;

        // With edge, the gap between neighbouring columns and at the outer edges is spanSize (up to
        // int truncation). Example spanSize 30, 3 spans, column 0: left 30, right 10; column 2: left
        // 10, right 30.
        outRect.left = edge ? (int) (spanSize / spanCount * (spanCount - lColumn)) : (int) (spanSize / spanCount * lColumn);
        outRect.right = edge ? (int) (spanSize / spanCount * (lColumn + 1)) : (int) (spanSize / spanCount * (spanCount - 1 - lColumn));

        // Edge pads only the first row's top; without edge every row except the first gets top
        // spacing.
        outRect.top = edge && lIndex < spanCount ? (int) spanSize : !edge && lIndex >= spanCount ? (int) spanSize : 0;
        outRect.bottom = edge ? (int) spanSize : 0;
    }
}
