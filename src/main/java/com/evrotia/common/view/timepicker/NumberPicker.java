/*
 * State is the value, its range and mOffset, the pixel shift of the wheel from rest. Touch moves,
 * Scroller flings and snap animations all feed scrollWheel. It turns the offset into value steps
 * through stepValue, the only caller of the listener, and keeps the offset within half a row.
 * onDraw paints the rows around mValue shifted by mOffset, and after a drag or fling a short snap
 * brings mOffset back to 0. valueAt is the single rule for which value sits a given number of rows
 * away, with or without wrapping.
 */
package com.evrotia.common.view.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.lorsatix.widget.R;

import java.util.Locale;

/**
 * Vertical wheel of the integers minValue..maxValue (or their displayedValues). The selected value
 * sits in the middle row; dragging or flinging turns the wheel, a tap on another row moves to it.
 * The wheel wraps round when it holds more values than it shows rows, otherwise it stops at the
 * ends. setValue/setMinValue/setMaxValue never call the listener; turning the wheel does, once
 * for every value it passes.
 */
public class NumberPicker extends View {

    /**
     * The selected row plus one above and one below; wraps() compares the range size against it.
     */
    private static final int VISIBLE_ROWS = 3;
    /**
     * Length in ms of the animation that returns the wheel to rest.
     */
    private static final int SNAP_DURATION = 200;

    private int mMinValue = 0;
    private int mMaxValue = 0;
    private int mValue = 0;
    /**
     * Optional labels indexed by value - mMinValue.
     */
    private String[] mDisplayedValues;
    private OnValueChangeListener mListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private float mTextSize;
    private final int mSelectedColor;
    private final int mNormalColor;

    /** Wheel offset of the middle row in px, positive when turned down (towards smaller values). */
    private int mOffset;
    private final Scroller mScroller;
    /**
     * Scroller position already applied, so computeScroll passes on only the change since the last
     * frame.
     */
    private int mLastScrollerY;
    /**
     * True while the running Scroller animation is the snap back to rest, so its end does not
     * start another snap.
     */
    private boolean mSnapping;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    /**
     * Y of ACTION_DOWN, used to tell a tap from a drag by comparing against mTouchSlop.
     */
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedColor = ContextCompat.getColor(context, R.color.common_main_blue);
        mNormalColor = ContextCompat.getColor(context, R.color.common_txt_color);
        mDividerPaint.setColor(Color.parseColor("#E5E5E5"));
        // The divider is at least 1 px wide, and one dp on denser screens.
        mDividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
    }

    public int getValue() {
        return mValue;
    }

    /** Values outside minValue..maxValue are moved to the nearer end. */
    public void setValue(int value) {
        // With min 1 and max 31, 40 becomes 31 and 0 becomes 1. This only redraws and does not
        // call the listener.
        mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
        invalidate();
    }

    public int getMinValue() {
        return mMinValue;
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        // Keeps min <= max by lifting the maximum, then clamps the value into the new range.
        if (mMaxValue < minValue) {
            mMaxValue = minValue;
        }
        setValue(mValue);
        requestLayout();
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        // Keeps min <= max by lowering the minimum, then clamps the value.
        if (mMinValue > maxValue) {
            mMinValue = maxValue;
        }
        setValue(mValue);
        requestLayout();
    }

    /**
     * Texts shown for minValue, minValue + 1, ...; a value without a text shows its number.
     */
    public void setDisplayedValues(String[] displayedValues) {
        mDisplayedValues = displayedValues;
        requestLayout();
        invalidate();
    }

    /** Text size in sp. */
    public void setmTextSize(int size) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    private boolean wraps() {
        // True when there are more values than rows: 1..31 wraps, while 0..2 (three values) does
        // not and stops at the ends.
        return mMaxValue - mMinValue + 1 > VISIBLE_ROWS;
    }

    /** The value delta rows from the middle, or null when the wheel does not reach that far. */
    private Integer valueAt(int delta) {
        int count = mMaxValue - mMinValue + 1;
        int v = mValue + delta;
        if (wraps()) {
            // The double modulo keeps the index non-negative for negative steps. On 1..31 at value
            // 1, delta -1 gives v = 0, and ((0-1)%31+31)%31 = 30, so the result is 31.
            return mMinValue + ((v - mMinValue) % count + count) % count;
        }
        // Without wrapping, a value outside the range means that row is empty.
        return v < mMinValue || v > mMaxValue ? null : v;
    }

    private String textOf(int value) {
        int index = value - mMinValue;
        // The index is bounds-checked, so a labels array shorter than the range falls back to the
        // number.
        if (mDisplayedValues != null && index >= 0 && index < mDisplayedValues.length) {
            return mDisplayedValues[index];
        }
        // Zero-padded to two digits, so 5 shows as 05; larger numbers print in full.
        return String.format(Locale.US, "%02d", value);
    }

    private int rowHeight() {
        // Rows are 2.4 times the text size: 16 sp at density 3 is 48 px of text, giving 115 px
        // rows.
        return (int) (mTextSize * 2.4f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize);
        float maxWidth = 0;
        // Only the first 200 values are measured, so a wider label further up the range does not
        // count.
        for (int v = mMinValue; v <= mMaxValue && v - mMinValue < 200; v++) {
            maxWidth = Math.max(maxWidth, mPaint.measureText(textOf(v)));
        }
        // Adds twice the text size as side room on top of the widest label and the padding.
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight() + (int) mTextSize * 2;
        // The height fits VISIBLE_ROWS rows, and resolveSize then applies the parent's
        // constraints.
        int height = rowHeight() * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rowH = rowHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Shift from the row centre to the text baseline that centres the glyphs vertically;
        // ascent is negative, so this is minus half of ascent + descent.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // One extra row is drawn beyond each edge (i from -2 to 2 with three rows), so a row
        // sliding in during a turn is already painted.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            Integer value = valueAt(i);
            if (value == null) {
                continue;
            }
            // Row i sits i rows from the centre plus the current offset, so a positive offset
            // moves every row down.
            float y = centerY + i * rowH + mOffset;
            // distance runs from 0 at the centre to 1 at two rows away, so alpha falls from 255 to
            // 76.
            float distance = Math.min(1f, Math.abs(y - centerY) / (rowH * (half)));
            // The middle row gets the selected colour only while the wheel is within half a row of
            // rest.
            mPaint.setColor(i == 0 && Math.abs(mOffset) < rowH / 2 ? mSelectedColor : mNormalColor);
            mPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(textOf(value), centerX, y + baselineShift, mPaint);
        }
        // The dividers frame the middle row, half a row above and below the centre.
        canvas.drawLine(0, centerY - rowH / 2f, getWidth(), centerY - rowH / 2f, mDividerPaint);
        canvas.drawLine(0, centerY + rowH / 2f, getWidth(), centerY + rowH / 2f, mDividerPaint);
    }

    /** Turns the wheel by dy px, stepping the value every row; stops at the ends unless it wraps. */
    private void scrollWheel(int dy) {
        int rowH = rowHeight();
        mOffset += dy;
        // Each half row past the centre steps the value once. With 115 px rows, an offset of 60
        // steps to the smaller neighbour and leaves -55.
        while (mOffset > rowH / 2 && valueAt(-1) != null) {
            stepValue(-1);
            mOffset -= rowH;
        }
        while (mOffset < -rowH / 2 && valueAt(1) != null) {
            stepValue(1);
            mOffset += rowH;
        }
        // At an end of a non-wrapping wheel, any offset toward the missing neighbour is dropped,
        // so the wheel cannot be dragged past it.
        if ((mOffset > 0 && valueAt(-1) == null) || (mOffset < 0 && valueAt(1) == null)) {
            mOffset = 0;
        }
        invalidate();
    }

    private void stepValue(int delta) {
        int old = mValue;
        // scrollWheel checks the neighbour before each step, so valueAt does not return null here.
        mValue = valueAt(delta);
        // The listener fires once per step, so a turn over five rows reports five changes, each
        // with its own old and new value.
        if (mListener != null && old != mValue) {
            mListener.onValueChange(this, old, mValue);
        }
    }

    private void startWheel(int dy, int duration) {
        // The Scroller counts from 0 and computeScroll applies the differences, so the wheel moves
        // by dy in total over duration ms.
        mLastScrollerY = 0;
        mScroller.startScroll(0, 0, 0, dy, duration);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (!mScroller.computeScrollOffset()) {
            return;
        }
        int y = mScroller.getCurrY();
        // Only the movement since the last frame is applied, through the same stepping a drag
        // uses.
        scrollWheel(y - mLastScrollerY);
        mLastScrollerY = y;
        if (mScroller.isFinished()) {
            // A fling that stops between rows starts a snap to rest; mSnapping keeps the end of
            // that snap from starting yet another.
            if (!mSnapping && mOffset != 0) {
                mSnapping = true;
                startWheel(-mOffset, SNAP_DURATION);
            }
        } else {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (mVelocityTracker == null) {
            // One tracker per gesture, obtained on the first event and recycled on up or cancel.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap in progress where it is.
                mScroller.forceFinished(true);
                mDownY = mLastY = event.getY();
                mDragging = false;
                // Keeps a scrolling parent from taking over the vertical gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move counts as a drag only once it exceeds the touch slop. mLastY is still the
                // down position at that point, so the first drag step includes the slop distance.
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollWheel((int) (event.getY() - mLastY));
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                mSnapping = false;
                if (mDragging) {
                    // Velocity in px per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFling) {
                        mLastScrollerY = 0;
                        // Flings over a practically unlimited range. scrollWheel stops the wheel
                        // at the ends of a non-wrapping wheel, and computeScroll snaps once the
                        // fling finishes.
                        mScroller.fling(0, 0, 0, velocity, 0, 0, -1000000, 1000000);
                        ViewCompat.postInvalidateOnAnimation(this);
                    } else {
                        mSnapping = true;
                        startWheel(-mOffset, SNAP_DURATION);
                    }
                } else {
                    // A tap picks the row under the finger: a tap 1.2 rows below the centre rounds
                    // to 1. The wheel is then turned up one row, less any current offset, so the
                    // next value reaches the middle.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / rowHeight());
                    mSnapping = true;
                    startWheel(-rows * rowHeight() - mOffset, SNAP_DURATION);
                    performClick();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only snaps back to rest, with no fling.
                mSnapping = true;
                startWheel(-mOffset, SNAP_DURATION);
                recycleTracker();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void recycleTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Called only from stepValue, that is, while the wheel turns.
     */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }
}
