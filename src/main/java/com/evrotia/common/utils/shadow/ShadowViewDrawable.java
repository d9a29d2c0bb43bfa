/*
 * Paints a filled circle or rounded rectangle with a paint shadow layer, then paints the same
 * shape again in SRC_OUT mode to erase the shape's own pixels, so mostly the shadow is left. The
 * constructor fixes the colour, shadow layer, corner radii and inset from a ShadowProperty.
 * onBoundsChange rebuilds shadowRect from the drawable's size and the property's side flags, and
 * draw renders into that rectangle. shadowRect starts empty, so draw shows nothing useful until
 * bounds with a positive width and height have been set.
 */
package com.evrotia.common.utils.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShadowViewDrawable extends Drawable {

    /**
     * A single paint serves both passes of draw; its xfermode is switched between the passes.
     */
    private Paint paint;

    private ShadowProperty shadowProperty;

    /**
     * Corner radii are used only for the rounded rectangle; a circle takes its radius from
     * shadowRect's width.
     */
    private float cornerRx;

    private float cornerRy;

    private int viewWidth;

    private int viewHeight;

    /**
     * Copied once in the constructor, so a later setShadowOffset on the property does not reach
     * this drawable.
     */
    private int shadowOffset;

    private RectF bounds = new RectF();

    /**
     * Drawing area in coordinates that start at 0,0; it is replaced on every accepted bounds
     * change.
     */
    private RectF shadowRect;

    private boolean circular = false;

    /**
     * SRC_OUT gives result alpha = source alpha × (1 − destination alpha), so where the
     * destination is opaque the result is clear.
     */
    private PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

    public ShadowViewDrawable(ShadowProperty shadowProperty, boolean circular, int paintColor, float cornerRx, float cornerRy) {

        this.shadowProperty = shadowProperty;

        shadowOffset = this.shadowProperty.getShadowOffset();

        this.circular = circular;

        this.cornerRx = cornerRx;

        this.cornerRy = cornerRy;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(paintColor);

        // The radius, offsets and colour are read only here; later changes to the ShadowProperty
        // leave the paint as it is.
        paint.setShadowLayer(shadowProperty.getShadowRadius(), shadowProperty.getShadowDx(), shadowProperty.getShadowDy(), shadowProperty.getShadowColor());

        shadowRect = new RectF();

    }

    @Override
    public void draw(Canvas canvas) {
        // Clears the SRC_OUT mode left by the previous draw so that the first pass paints
        // normally.
        paint.setXfermode(null);

        // 绘制阴影区域
        float r = (shadowRect.right - shadowRect.left)/2;
        // r is half the width only, so a rect taller than it is wide still gets a circle sized by
        // its width.
        if(circular){
            // Centre is the centre of shadowRect. Example: width 100 with offset 10 on left
            // and right gives shadowRect 10..90, r = 40 and centre x 50.
            canvas.drawCircle(shadowRect.centerX(), shadowRect.centerY(), r, paint);
        }else{
            canvas.drawRoundRect(shadowRect, cornerRx, cornerRy, paint);
        }

        // Same shape again: over the opaque pixels from the first pass the result alpha is 0,
        // which cuts out the filled shape.
        paint.setXfermode(clearMode);

        // 不绘制阴影区域
        if(circular){
            canvas.drawCircle(shadowRect.centerX(), shadowRect.centerY(), r, paint);
        }else{
            canvas.drawRoundRect(shadowRect, cornerRx, cornerRy, paint);
        }

    }


    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Empty or inverted bounds are ignored, and the previous shadowRect stays in use.
        if(bounds.right - bounds.left > 0 && bounds.bottom - bounds.top >0 ){
            this.bounds.left = bounds.left;
            this.bounds.right = bounds.right;
            this.bounds.top = bounds.top;
            this.bounds.bottom = bounds.bottom;

            // Only the size is taken, so shadowRect below is measured from 0,0 and not from
            // bounds.left and bounds.top.
            viewWidth = (int) (this.bounds.right - this.bounds.left);
            viewHeight = (int) (this.bounds.bottom - this.bounds.top);

            // Unlike the offset, side flags are read again on each bounds change. Example:
            // 200×100, offset 12, SIDE_LEFT | SIDE_BOTTOM (0x1001) gives l 12, t 0, r 200, b 88.
            int shadowSide = shadowProperty.getShadowSide();

            // 各边的阴影标志位：左 0x1，上 0x10，右 0x100，下 0x1000
            int l = (shadowSide & 0x1) == 0x1 ? shadowOffset : 0;

            int t = (shadowSide & 0x10) == 0x10 ? shadowOffset : 0;

            int r = viewWidth - ((shadowSide & 0x100) == 0x100 ? shadowOffset : 0);

            int b = viewHeight - ((shadowSide & 0x1000) == 0x1000 ? shadowOffset : 0);

            shadowRect = new RectF(l, t, r, b);

            invalidateSelf();
        }

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    /**
     * Returns this for chaining; the colour is used from the next draw, which this method does not
     * request.
     */
    public ShadowViewDrawable setPaintColor(int color){
        paint.setColor(color);
        return this;
    }

    /**
     * What ShadowViewDrawable paints: the shadow colour, blur radius and dx/dy of the paint's
     * shadow layer, and on which sides (a sum of the SIDE_ flags) the shape is inset by
     * shadowOffset px to leave room for the shadow.
     */
    public static class ShadowProperty {
        /**
         * Each side has its own hex digit, so flags combine with | and are tested with &; SIDE_ALL
         * is 0x1111.
         */
        public static final int SIDE_LEFT = 0x1;
        public static final int SIDE_TOP = 0x10;
        public static final int SIDE_RIGHT = 0x100;
        public static final int SIDE_BOTTOM = 0x1000;
        public static final int SIDE_ALL = SIDE_LEFT | SIDE_TOP | SIDE_RIGHT | SIDE_BOTTOM;

        private int shadowColor;
        private int shadowRadius;
        private int shadowDx;
        private int shadowDy;
        private int shadowOffset;
        private int shadowSide = SIDE_ALL;

        public int getShadowColor() {
            return shadowColor;
        }

        public ShadowProperty setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public int getShadowRadius() {
            return shadowRadius;
        }

        public ShadowProperty setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public int getShadowDx() {
            return shadowDx;
        }

        public ShadowProperty setShadowDx(int shadowDx) {
            this.shadowDx = shadowDx;
            return this;
        }

        public int getShadowDy() {
            return shadowDy;
        }

        public ShadowProperty setShadowDy(int shadowDy) {
            this.shadowDy = shadowDy;
            return this;
        }

        public int getShadowOffset() {
            return shadowOffset;
        }

        public ShadowProperty setShadowOffset(int shadowOffset) {
            this.shadowOffset = shadowOffset;
            return this;
        }

        public int getShadowSide() {
            return shadowSide;
        }

        public ShadowProperty setShadowSide(int shadowSide) {
            this.shadowSide = shadowSide;
            return this;
        }
    }
}
