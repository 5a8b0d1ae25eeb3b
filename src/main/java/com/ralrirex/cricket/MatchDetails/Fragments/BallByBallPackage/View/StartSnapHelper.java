package com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.View;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps the item nearest the list's start to the start edge, instead of to the centre.
 */
public class StartSnapHelper extends LinearSnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int distance = getHelper(layoutManager).getDecoratedStart(targetView) - getHelper(layoutManager).getStartAfterPadding();
        return layoutManager.canScrollVertically() ? new int[]{0, distance} : new int[]{distance, 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        // Nothing to snap when empty or when the last item is already in full view.
        if (first == RecyclerView.NO_POSITION || manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return null;
        }
        View firstView = manager.findViewByPosition(first);
        OrientationHelper helper = getHelper(layoutManager);
        // The first item wins while at least half of it is still shown.
        if (helper.getDecoratedEnd(firstView) >= helper.getDecoratedMeasurement(firstView) / 2) {
            return firstView;
        }
        return manager.findViewByPosition(first + 1);
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.canScrollVertically() ? OrientationHelper.createVerticalHelper(layoutManager)
                : OrientationHelper.createHorizontalHelper(layoutManager);
    }
}
