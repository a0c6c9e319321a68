/*
 * Spaces list items by their layout position. With edge, every item gets spanSize on the left,
 * right and bottom, and the first item also gets it on top. Without edge, only items after the
 * first get spanSize, on top.
 */
package com.dratanor.temanhaji.appbase.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearSpanContentDecoration extends RecyclerView.ItemDecoration {

    protected float spanSize;
    private boolean edge = false;

    /**
     * Instantiates a new LinearSpanContentDecoration.
     *
     * @param pSpanSize the span size
     * @param pEdge     whether the outer edges get spacing too
     */
    public LinearSpanContentDecoration(float pSpanSize, boolean pEdge) {
        spanSize = pSpanSize;
        edge = pEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int lIndex = parent.getChildLayoutPosition(view);

        outRect.left = edge ? (int) spanSize : 0;
        outRect.right = edge ? (int) spanSize : 0;
        // Example with spanSize 16 and edge: item 0 gets top 16 and bottom 16, and later items get
        // top 0, so each gap between items is 16. spanSize is truncated by the int cast, so 8.7
        // becomes 8.
        outRect.top = edge && lIndex == 0 ? (int) spanSize : !edge && lIndex >= 1 ? (int) spanSize : 0;
        outRect.bottom = edge ? (int) spanSize : 0;
    }
}
