/*
 * A loading dialog that wraps an AlertDialog and places a prebuilt view, with a title text and a
 * progress bar, into its window on each show. The constructor inflates the view and creates the
 * dialog. show or showDialog then sets the hint text and checks that the context is an Activity
 * that is not finishing. It posts the real show to the main thread, which places the window at the
 * bottom for hint type 1 and in the center otherwise. dismissDialog is posted the same way, and a
 * null context leaves no view or dialog, so show does nothing.
 */
package com.evrotia.common.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.finalteam.toolsfinal.ResourceUtils;

import com.lorsatix.widget.R;
import com.evrotia.common.utils.log.AppLog;
import com.github.ybq.android.spinkit.style.Circle;

public class CommonGressDialog {


    private Context context;
    private AlertDialog dialog;
    private TextView titleText;
    private View contentView;
    private LayoutInflater inflater;
    private Circle spinner;
    private ProgressBar progressBar;
    private boolean canceledOnTouchOutside = false;
    public final static int HINT_LEVEL_TWO = 2;
    /**
     * Hint type 1 gives the bottom placement with the first loading text, and HINT_LEVEL_TWO gives
     * the second text. Any other value leaves the title as it is and centers the window.
     */
    private int hintType;
    private FrameLayout.LayoutParams topLayoutParams;
    private LinearLayout topLayout;

    public void setHintType(int hintType) {
    }

    public CommonGressDialog(Context cxt) {
        if (cxt != null) {
            this.context = cxt;
            // hintType stays 0 on this path, so initView adds no bottom margin and showDialog
            // centers the window.
            initView();
            createDialog();
        }
    }


    public CommonGressDialog(Context cxt, int hintType) {
        this.context = cxt;
        if (cxt == null) return;
        // Must be set before initView, which reads it to decide the bottom margin.
        this.hintType = hintType;
        initView();
        if (hintType == 1) {
            titleText.setText(cxt.getString(R.string.progress_loading_hint1));
        } else if (hintType == HINT_LEVEL_TWO) {
            titleText.setText(cxt.getString(R.string.progress_loading_hint2));
        }
        createDialog();
    }

    private void initView() {
        try {
            inflater = LayoutInflater.from(context);
            // Inflated with no parent, so the top layout's params come from its own parent inside
            // this layout. The cast below requires that parent to be a FrameLayout.
            contentView = inflater.inflate(R.layout.dialog_common_gress, null);
            titleText = contentView.findViewById(R.id.text_title);
            progressBar = contentView.findViewById(R.id.pb_dialog_progressBar1);
            topLayout = contentView.findViewById(R.id.ll_top_layout);
            topLayoutParams = (FrameLayout.LayoutParams) topLayout.getLayoutParams();
            if (hintType == 1) {
                // The bottom margin is the ResourceUtils.b value divided by 8, and integer
                // division drops any remainder.
                topLayoutParams.setMargins(0, 0, 0, ResourceUtils.b(context) / 8);
                topLayout.setLayoutParams(topLayoutParams);
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, which can leave the view fields null.
            AppLog.logException(e);
        }
    }

    public void createDialog() {
        // A new AlertDialog replaces any earlier one without dismissing it.
        dialog = new AlertDialog.Builder(context, R.style.CommProgressDialog).create();
    }

    public void show() {
        showDialog(hintType);
    }

    /**
     * The parameter shadows the field. show passes the stored type, while direct callers can pick
     * a type for one call without changing the field.
     */
    public void showDialog(final int hintType) {
        if (context != null) {
            if (hintType == HINT_LEVEL_TWO) {
                titleText.setText(context.getString(R.string.progress_loading_hint2));
            } else if (hintType == 1) {
                titleText.setText(context.getString(R.string.progress_loading_hint1));
            }
            if (context == null || dialog == null || dialog.getWindow() == null) {
                return;
            }
            // Only an Activity context that is not finishing gets a dialog. Any other context
            // returns here silently.
            if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                return;
            }
            try {
                // Posting lets any thread call this, but the work runs later on the main looper,
                // so isShowing can still be false right after this returns.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        if (dialog != null) {
                            // A dialog already showing is dismissed and shown again, so each call
                            // runs the full setup below.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            dialog.show();
                            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                            // The content view is set after show() because AlertDialog installs
                            // its own layout during its first show, which would replace a view set
                            // earlier. canceledOnTouchOutside is read at this point, so a change
                            // to it applies from the next show.
                            dialog.getWindow().setContentView(contentView);
                            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                            // Alpha 0.8 makes the whole window 80 percent opaque, and WRAP_CONTENT
                            // sizes it to the content view.
                            params.alpha = 0.8f;
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            if (hintType == 1) {
                                params.gravity = Gravity.BOTTOM;
                                // The margin is set again here because initView applies it only
                                // when type 1 is known at construction, as with the two-argument
                                // constructor.
                                topLayoutParams.setMargins(0, 0, 0, ResourceUtils.b(context) / 8);
                                topLayout.setLayoutParams(topLayoutParams);
                            } else {
                                params.gravity = Gravity.CENTER;
                            }
                            dialog.getWindow().setAttributes(params);
                        }

                    }
                });
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    public void dismissDialog() {
        // Posted to the main looper like showDialog, so a dismiss requested from the same thread
        // after a show runs after that queued show.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Skipped for a destroyed or non-Activity context. A finishing Activity still has its
                // dialog dismissed.
                if (context == null || !(context instanceof Activity) || ((Activity) context).isDestroyed()) {
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void setTitleRes(int resid) {
        // showDialog resets this text when the hint type is 1 or HINT_LEVEL_TWO, so a custom title
        // lasts only with another type.
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(resid);
    }

    public void setTitle(CharSequence title) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    public AlertDialog getDialog() {
        if (dialog != null) {
            return dialog;
        }
        return null;
    }

    public void releaseDialog() {
        // Drops the reference without dismissing the dialog. Afterwards show does nothing and
        // isShowing returns false until createDialog runs again.
        if (dialog != null) {
            dialog = null;
        }
    }

    public boolean isShowing() {
        if (dialog == null) {
            return false;
        } else {
            return dialog.isShowing();
        }
    }


    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
}
