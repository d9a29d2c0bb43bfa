/*
 * Watches vertical scrolling of a RecyclerView and calls onHide or onShow once movement in one
 * direction adds up past 50 pixels. Each callback toggles controlsVisible and resets the running
 * distance. Scroll events are ignored while the first item is visible.
 */
package com.lorsatix.ygzj.score.modules.study.examination.score;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滚动距离超过阈值时回调隐藏或显示
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private static final int scrollThreshold = 50;
    private boolean controlsVisible = true;
    private int scrollDistance;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The RecyclerView must use a GridLayoutManager or a subclass of it; any other manager
        // makes this cast throw ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if(firstVisibleItem == 0)
            return;

        // Only movement that would flip the state is counted. While visible, a dy of 30 and then
        // 25 sums to 55, which is over 50, so onHide runs and the distance resets to 0.
        if ((dy > 0 && this.controlsVisible) || (dy < 0 && !this.controlsVisible)) {
            scrollDistance += dy;
        }

        if (scrollDistance > scrollThreshold && this.controlsVisible) {
            onHide();
            this.controlsVisible = false;
            scrollDistance = 0;
        } else if (scrollDistance < -scrollThreshold && !this.controlsVisible) {
            onShow();
            this.controlsVisible = true;
            scrollDistance = 0;
        }
    }

    public abstract void onHide();

    public abstract void onShow();

}
