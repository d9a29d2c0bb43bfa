package com.evrotia.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Read-only "title: description" row, e.g. a remark. The title comes from TitleTextView's
 * headline attribute; setCause fills the description.
 */
public class TitleDescriptionDetailView extends TitleTextView {

    public TitleDescriptionDetailView(Context context) {
        super(context);
    }

    public TitleDescriptionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleDescriptionDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TitleDescriptionDetailView setCause(String cause) {
        setValue(cause);
        return this;
    }
}
