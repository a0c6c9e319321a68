package com.dratanor.temanhaji.appbase.recyclerview.snaphelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Snaps the first visible item to the start edge (START, LEFT, TOP) or the last visible item to
 * the end edge (any other gravity) of the list. Edges follow the layout order, not the text
 * direction. Layout managers other than LinearLayoutManager snap to the centre as usual.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final boolean snapToStart;

    public GravitySnapHelper(int gravity) {
        // Gravity.END, BOTTOM and any other value snap to the end.
        snapToStart = gravity == Gravity.START || gravity == Gravity.LEFT || gravity == Gravity.TOP;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        OrientationHelper helper = getHelper(layoutManager);
        // For start, an item 30 px past the padding gives 30, scrolling it back to the edge. For
        // end, an item ending 30 px short gives -30.
        int distance = snapToStart
                ? helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                : helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        int[] out = new int[2];
        // Only the scrolling axis gets a distance. The other stays 0.
        out[layoutManager.canScrollHorizontally() ? 0 : 1] = distance;
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int position = snapToStart ? manager.findFirstVisibleItemPosition() : manager.findLastVisibleItemPosition();
        // Once the far end of the list is fully shown there is nothing further to snap to.
        boolean atEnd = snapToStart
                ? manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1
                : manager.findFirstCompletelyVisibleItemPosition() == 0;
        // Returning null means no snap happens.
        if (position == RecyclerView.NO_POSITION || atEnd) {
            return null;
        }
        OrientationHelper helper = getHelper(manager);
        // Not null here, since the position is a visible one.
        View child = manager.findViewByPosition(position);
        // An item 200 px long with 80 px showing gives 80 < 100, so the neighbour snaps instead.
        int visible = snapToStart
                ? helper.getDecoratedEnd(child) - helper.getStartAfterPadding()
                : helper.getEndAfterPadding() - helper.getDecoratedStart(child);
        // The edge item is kept when at least half of it shows, otherwise its neighbour snaps.
        if (visible >= helper.getDecoratedMeasurement(child) / 2) {
            return child;
        }
        // Null when the neighbour is not laid out, which again means no snap.
        return manager.findViewByPosition(snapToStart ? position + 1 : position - 1);
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(layoutManager)
                : OrientationHelper.createVerticalHelper(layoutManager);
    }
}
