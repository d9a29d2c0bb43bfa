/*
 * Text view that draws one optional bitmap icon beside its text, on the side held in mLocation.
 * The icon, its target size and its side come from XML attributes in the constructor or from the
 * setDrawable overloads. drawDrawable turns the stored bitmap into a compound drawable and scales
 * it through scaleBitmap when both sizes are non-zero. hiddenImg and setImageInView set compound
 * drawables directly and leave the stored icon fields alone, so a later drawDrawable call puts the
 * stored icon back.
 */
package com.evrotia.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.lorsatix.widget.R;

/**
 * 带图标文本框
 */
public class ExtendTextView extends AppCompatTextView {

    private Context mContext;

    // 图标大小
    private int mWidth;
    /**
     * Target icon size in pixels; zero in either one means drawDrawable keeps the bitmap's own
     * size.
     */
    private int mHeight;

    private Drawable mDrawable; // 图标
    /**
     * One of LEFT, TOP, RIGHT or BOTTOM; any other value makes drawDrawable place nothing.
     */
    private int mLocation; // 图标位置

    public final static int LEFT = 1;
    public final static int TOP = 2;
    public final static int RIGHT = 3;
    public final static int BOTTOM = 4;

    public ExtendTextView(Context context) {
        this(context, null);
    }

    public ExtendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        // Attributes not set in XML fall back to size 0, no drawable and LEFT, so a view without
        // drawable_src shows only text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExtendTextView);
        mWidth = typedArray.getDimensionPixelSize(R.styleable.ExtendTextView_drawable_width, 0);
        mHeight = typedArray.getDimensionPixelSize(R.styleable.ExtendTextView_drawable_height, 0);
        mDrawable = typedArray.getDrawable(R.styleable.ExtendTextView_drawable_src);
        mLocation = typedArray.getInt(R.styleable.ExtendTextView_drawable_location, LEFT);
        typedArray.recycle();

        drawDrawable();
    }

    public ExtendTextView setTitle(int resId) {
        show();
        setText(resId);
        return this;
    }

    public ExtendTextView setTitle(String text) {
        show();
        setText(text);
        return this;
    }

    /**
     * Size and side are stored even when drawableId or position is 0; in that case nothing is
     * redrawn, and the new values only take effect on the next drawDrawable call.
     */
    public ExtendTextView setDrawable(int drawableId, int position, int width, int height) {
        mWidth = width;
        mHeight = height;
        mLocation = position;

        show();

        if (drawableId != 0 && position != 0) {
            mDrawable = ContextCompat.getDrawable(mContext, drawableId);
            drawDrawable();
        }

        return this;
    }

    /**
     * Keeps the width and height stored earlier, so an icon last set at 24x24 pixels is drawn at
     * that size again.
     */
    public ExtendTextView setDrawable(int drawableId, int position) {
        mLocation = position;

        show();

        if (drawableId != 0 && position != 0) {
            mDrawable = ContextCompat.getDrawable(mContext, drawableId);
            drawDrawable();
        }

        return this;
    }

    private void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 不设置图标
     */
    public ExtendTextView hiddenImg() {
        // Only clears what is drawn; mDrawable and mLocation stay, so drawDrawable can restore the
        // icon.
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        return this;
    }

    /**
     * 给文本框的位置设置图片
     *
     * @param location 位置id
     * @param resId 图片id
     */
    public void setImageInView(int location, int resId) {
        Resources res = mContext.getResources();
        Drawable drawable = res.getDrawable(resId);
        // setCompoundDrawables uses the bounds as they are, so they are set here from the
        // intrinsic width and minimum height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());

        // Each case replaces all four compound drawables, so an icon on another side disappears;
        // an unknown location leaves them untouched.
        switch (location) {
            case LEFT: // 左边
                setCompoundDrawables(drawable, null, null, null);
                break;
            case TOP:// 上
                setCompoundDrawables(null, drawable, null, null);
                break;
            case RIGHT: // 右边
                setCompoundDrawables(null, null, drawable, null);
                break;
            case BOTTOM: // 底部
                setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                break;
        }
    }

    public void drawDrawable() {
        Log.i("drawDrawable===", mLocation + "---");
        BitmapDrawable bitmapDrawable = null;
        if (mDrawable != null) {
            // The cast requires mDrawable to be a BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable) mDrawable).getBitmap();
            if (mWidth != 0 && mHeight != 0) {
                bitmapDrawable = new BitmapDrawable(getResources(), scaleBitmap(bitmap, mWidth, mHeight));
            } else {
                // Without a target size the bitmap is copied at its own width and height.
                bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() , bitmap.getHeight(), true));
            }

            switch (mLocation) {
                case LEFT: // 左边
                    setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, null, null);
                    break;
                case TOP:// 上
                    setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawable, null, null);
                    break;
                case RIGHT: // 右边
                    setCompoundDrawablesWithIntrinsicBounds(null, null, bitmapDrawable, null);
                    break;
                case BOTTOM: // 底部
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, bitmapDrawable);
                    break;
                default:
                    break;
            }
        }
    }

    // 按照指定的宽高缩放图片
    public Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {

        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();

        // Each axis gets its own factor, so the aspect ratio is not kept: a 48x48 bitmap with w=24
        // and h=32 gets factors 0.5 and about 0.667 and comes out about 24x32.
        float scaleWith = ((float) w / bitWidth);
        float scaleHeight = ((float) h / bitHeight);

        matrix.postScale(scaleWith, scaleHeight); //长和宽放大缩小的比例

        return Bitmap.createBitmap(bitmap, 0, 0, bitWidth, bitHeight, matrix, true);
    }

    public String getTitle() {
        return getText() == null ? "" : getText().toString();
    }

    public interface ExtendTextViewCallback {
        void onComplete();
    }
    
}
