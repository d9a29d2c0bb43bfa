/*
 * Draws four concentric outlined circles, centred in the view, over a white background. onMeasure
 * stores the measured width and height, and onDraw reads them to place the centre and to scale
 * every radius from the width alone.
 */
package com.evrotia.common.widget.radar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.lorsatix.widget.R;

@SuppressLint("DrawAllocation")
public class RadarView extends View {

    private Paint mPaintLine;

    private int viewWidth;
    private int viewHeight;


    private Matrix matrix;
    private Bitmap bitmap;

    private int degrees;

    private Handler mHandler = new Handler();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The background comes from a colour resource, and the circles are drawn over it.
        setBackgroundResource (R.color.white);
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    private void initPaint() {
        mPaintLine = new Paint();
        mPaintLine.setColor(Color.parseColor("#DAE2FF"));
        mPaintLine.setStrokeWidth(3);
        mPaintLine.setAntiAlias(true);
        mPaintLine.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The radii are the width times 7, 9.5, 13 and 17.5 over 36. A width of 360 gives 70, 95,
        // 130 and 175, with the first and third found by integer division. Height never scales
        // them, so a view much shorter than it is wide clips the outer ring.
        canvas.drawCircle(viewWidth/2, viewHeight/2, viewWidth*7/36, mPaintLine);
        canvas.drawCircle(viewWidth/2, viewHeight/2, viewWidth*9.5f/36, mPaintLine);
        canvas.drawCircle(viewWidth/2, viewHeight/2, viewWidth*13/36, mPaintLine);
        canvas.drawCircle(viewWidth/2, viewHeight/2, viewWidth*17.5f/36, mPaintLine);
        super.onDraw(canvas);
    }
}
