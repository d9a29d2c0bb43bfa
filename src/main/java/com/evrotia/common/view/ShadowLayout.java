/*
 * A FrameLayout that draws a rounded-rectangle drop shadow as its own background bitmap. At
 * construction it reads corner radius, shadow radius, offsets and colour from XML attributes and
 * pads the left, right and bottom so children stay clear of the shadow. When the view gets a
 * non-zero size, or after invalidateShadow, it renders a transparent rounded rect with a shadow
 * layer into a bitmap of the view's size and sets that bitmap as the background.
 */
package com.evrotia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorsatix.widget.R;

/**
 * TextView、FrameLayout的阴影效果
 */
public class ShadowLayout extends FrameLayout{

    /**
     * Dimension fields are in pixels, as returned by TypedArray.getDimension.
     */
    private int mShadowColor;
    private float mShadowRadius;
    private float mDx;
    private float mDy;
    private float mCornerRadius;

    /**
     * When true, every size change re-renders the shadow; when false, re-rendering happens only if
     * there is no background yet or a refresh was forced.
     */
    private boolean mInvalidateShadowOnSizeChanged = true;
    /**
     * Set by invalidateShadow and cleared by whichever of onSizeChanged or onLayout renders first.
     */
    private boolean mForceInvalidateShadow = false;

    public ShadowLayout(Context context) {
        super(context);
        initView(context,null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * Returning 0 keeps the bitmap background's size from raising the view's measured minimum,
     * which View otherwise derives from the background.
     */
    @Override
    protected int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped because a bitmap cannot be created with zero width or height.
        if(w>0&&h>0){
             if(getBackground()==null||mInvalidateShadowOnSizeChanged||mForceInvalidateShadow){
                 // 需要更新ShadowBitmap的状态
                  mForceInvalidateShadow=false;
                 // 设置背景
                  setBackgroundCompat(w,h);
             }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This covers a forced refresh when the size did not change, since onSizeChanged is not
        // called in that case.
        if(mForceInvalidateShadow&&right-left>0&&bottom-top>0){
            mForceInvalidateShadow=false;
            setBackgroundCompat(right-left,bottom-top);
        }
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged){
        this.mInvalidateShadowOnSizeChanged=invalidateShadowOnSizeChanged;
    }

    /**
     * requestLayout leads to onLayout, where the flag is consumed and the bitmap redrawn.
     */
    public void invalidateShadow(){
        mForceInvalidateShadow=true;
        requestLayout();
        invalidate();
    }

    private void initView(Context context,AttributeSet attributeSet){
        initAttributes(context,attributeSet);

        // For shadow radius 8, dx -3 and dy 4 this gives padding 11 left and right and 12 at the
        // bottom; the top gets none, and the cast truncates fractions.
        int xPadding = (int) (mShadowRadius + Math.abs(mDx));
        int yPadding = (int) (mShadowRadius + Math.abs(mDy));
        setPadding(xPadding, 0, xPadding, yPadding);
    }

    @SuppressWarnings("deprecation")
    private void setBackgroundCompat(int w,int h){
        // A transparent fill means the rect itself adds no colour and only its shadow layer shows.
        Bitmap bitmap =createShadowBitmap(w,h,mCornerRadius,mShadowRadius,mDx,mDy,mShadowColor,Color.TRANSPARENT);
        BitmapDrawable drawable =new BitmapDrawable(getResources(),bitmap);
        // The deprecated setter is used up to and including API 16, and setBackground above that.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.JELLY_BEAN){
            setBackgroundDrawable(drawable);
        }else{
            setBackground(drawable);
        }
    }

    private void initAttributes(Context context,AttributeSet attrs){
        TypedArray attr = getTypedArray(context, attrs, R.styleable.ShadowLayout);
        // If no attributes are obtained, every dimension stays 0, so there is no padding and no
        // shadow offset.
        if (attr == null) {
            return;
        }
        try{
            // Radii fall back to dimension resources, offsets to 0, and the colour to a colour
            // resource; recycle runs in finally even if a lookup throws.
            mCornerRadius =attr.getDimension(R.styleable.ShadowLayout_sl_cornerRadius,
                     getResources().getDimension(R.dimen.default_corner_radius));
            mShadowRadius =attr.getDimension(R.styleable.ShadowLayout_sl_shadowRadius,
                    getResources().getDimension(R.dimen.default_shadow_radius));
            mDx =attr.getDimension(R.styleable.ShadowLayout_sl_dx,0);
            mDy=attr.getDimension(R.styleable.ShadowLayout_sl_dy,0);
            mShadowColor=attr.getColor(R.styleable.ShadowLayout_sl_shadowColor,getResources().getColor(R.color.default_shadow_color));
        }finally {
            attr.recycle();
        }
    }

    private TypedArray getTypedArray(Context context,  AttributeSet attributeSet, int[] attr) {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
    }

    private Bitmap createShadowBitmap(int w,int h,float cornerRadius,float shadowRadius,float dx,float dy,int shadowColor,int fillColor){
        // ARGB_8888 keeps both the colour and the alpha of whatever is drawn.
        Bitmap output =Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
        Canvas canvas =new Canvas(output);
        // The rect is inset by the shadow radius on every side, then by |dy| top and bottom and
        // |dx| left and right; both sign branches do the same, so the inset is symmetric. For
        // w=200, h=100, radius 8, dx 0 and dy 4 the rect is (8, 12, 192, 88), leaving room for the
        // shadow shifted by dx and dy.
        RectF rectF =new RectF(shadowRadius,shadowRadius,w-shadowRadius,h-shadowRadius);
        if(dy>0){
            rectF.top+=dy;
            rectF.bottom-=dy;
        }else if(dy<0){
            rectF.top+=Math.abs(dy);
            rectF.bottom-=Math.abs(dy);
        }
        if (dx > 0) {
            rectF.left += dx;
            rectF.right -= dx;
        } else if (dx < 0) {
            rectF.left += Math.abs(dx);
            rectF.right -= Math.abs(dx);
        }
        // Draw shadow
        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);

        // 编辑模式下不设置阴影层
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, shadowPaint);
        return output;
    }
}
