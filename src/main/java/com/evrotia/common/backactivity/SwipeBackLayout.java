/*
 * BackActivityHelper creates this layout, then attachToActivity moves the window's decor child
 * into it, so touches over the content reach onInterceptTouchEvent and onTouchEvent and are passed
 * to a ViewDragHelper that tracks the left edge. DragCallback captures the content only on an edge
 * drag. It keeps the content horizontal and within 0..width, and records its left in contentLeft
 * so onLayout can put the offset back after a relayout. On release the content settles to 0 or to
 * the full width, computeScroll drives that settle frame by frame, and reaching the full width
 * finishes the activity with no transition.
 */
package com.evrotia.common.backactivity;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content. Dragging the content from the left edge moves it right; released
 * past FINISH_FRACTION of the width (or flung right fast) it slides out and the activity finishes,
 * otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * A slow release finishes only once the content has been dragged past this part of the width:
     * on a 1080 px wide layout, that means left > 324 px.
     */
    private static final float FINISH_FRACTION = 0.3f;

    /** A release faster than this (dp per second) to the right also finishes. */
    private static final float FLING_VELOCITY_DP = 1000f;

    /**
     * Owned by this layout and fed every touch while swiping is enabled and the content is
     * attached.
     */
    private final ViewDragHelper dragHelper;

    private Activity activity;

    private View contentView;

    /**
     * Last left of the content reported by the drag callback. A layout pass puts the child back at
     * its normal place, so onLayout reapplies this offset.
     */
    private int contentLeft;

    private boolean swipeBackEnable = true;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Edge tracking is on for the left only, so onEdgeDragStarted fires just for drags that
        // begin at the left edge.
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * Moves the decor view's child into this layout and puts this layout in its place.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // Reads the theme's windowBackground resource id, which is 0 when the theme has none; the
        // TypedArray is recycled right after the read.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child is taken as the whole content and is the view that gets dragged.
        View decorChild = decor.getChildAt(0);
        // An existing background is kept. Without the theme one, the content would be see-through,
        // because BackActivityHelper has made the window background transparent.
        if (decorChild.getBackground() == null && background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // The child must leave the decor before addView, since a view that already has a parent
        // cannot be added to another.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Before attachToActivity, or with swiping off, touches get the plain FrameLayout
        // handling.
        if (!swipeBackEnable || contentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeBackEnable || contentView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move
        // and the release.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A contentLeft of 0 means not dragged, so the normal layout stands. Otherwise the content
        // is shifted by the difference: left 0 with contentLeft 200 moves it 200 px right.
        if (contentView != null && contentLeft != 0) {
            contentView.offsetLeftAndRight(contentLeft - contentView.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        // Advances the settle started in onViewReleased by one frame; true means more frames are
        // needed.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only an edge drag (onEdgeDragStarted) captures the content.
            return false;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (swipeBackEnable && contentView != null) {
                // Captures the content directly, so tryCaptureView's refusal does not apply to
                // edge drags.
                dragHelper.captureChildView(contentView, pointerId);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range for the content lets the helper treat horizontal moves as a drag;
            // any other child gets none.
            return child == contentView ? getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // The content cannot move left of its resting place or past the right edge.
            return Math.min(getWidth(), Math.max(0, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Vertical movement is pinned at 0.
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Called while dragging and while settling, so the settle to getWidth() ends here and
            // finishes the activity. The isFinishing check stops a second finish when the position
            // is reported again at the width.
            contentLeft = left;
            if (left >= getWidth() && activity != null && !activity.isFinishing()) {
                activity.finish();
                // Drops the exit animation, since the content has already slid out.
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The dp threshold times density gives px per second, the unit of the helper's
            // velocities: at density 3 it is 3000 px/s.
            float flingVelocity = FLING_VELOCITY_DP * getResources().getDisplayMetrics().density;
            // A leftward release (xvel < 0) never finishes, even past the fraction. Otherwise a
            // fast rightward fling or a left past 30% of the width does.
            boolean finish = xvel >= 0
                    && (xvel > flingVelocity || releasedChild.getLeft() > getWidth() * FINISH_FRACTION);
            dragHelper.settleCapturedViewAt(finish ? getWidth() : 0, 0);
            // Triggers computeScroll, which carries the settle forward.
            invalidate();
        }
    }
}
