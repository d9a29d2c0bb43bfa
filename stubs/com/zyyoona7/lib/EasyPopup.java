// Stand-in for EasyPopup (com.zyyoona7.lib, not served here): a PopupWindow built from a layout and
// shown beside an anchor view. The callers use these members under single letters, kept here:
//   a(@LayoutRes): content layout;  h(@StyleRes): animation style;  c(boolean): focusable, and a touch
//   outside dismisses;  d(): creates the window;  j(@IdRes): a view of the content;  j(): dismiss;
//   a(anchor, vertGravity, horizGravity, x, y): show beside the anchor, the gravities being
//   0 centre, 1 above/left of it, 2 below/right of it, 3 aligned with its top/left, 4 with its bottom/right.
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final Context context;
    private PopupWindow popup;
    private View contentView;
    private int layoutId;
    private int animationStyle = -1;
    private boolean focusAndOutsideEnable;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup a(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup h(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup c(boolean focusAndOutsideEnable) {
        this.focusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    public EasyPopup d() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != -1) {
            popup.setAnimationStyle(animationStyle);
        }
        popup.setFocusable(focusAndOutsideEnable);
        popup.setOutsideTouchable(focusAndOutsideEnable);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public View j(int viewId) {
        return contentView == null ? null : contentView.findViewById(viewId);
    }

    public void j() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public void a(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popup == null) {
            d();
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        switch (vertGravity) {
            case 0: y -= anchor.getHeight() / 2 + height / 2; break;
            case 1: y -= anchor.getHeight() + height; break;
            case 3: y -= anchor.getHeight(); break;
            case 4: y -= height; break;
            default: break;
        }
        switch (horizGravity) {
            case 0: x += anchor.getWidth() / 2 - width / 2; break;
            case 1: x -= width; break;
            case 2: x += anchor.getWidth(); break;
            case 4: x -= width - anchor.getWidth(); break;
            default: break;
        }
        popup.showAsDropDown(anchor, x, y);
    }
}
