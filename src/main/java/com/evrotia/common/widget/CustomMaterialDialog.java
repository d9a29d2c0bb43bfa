package com.evrotia.common.widget;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Keeps a MaterialDialog.Builder and builds a fresh dialog from it on every show(), so settings
 * added to getBuilder() after construction still apply.
 */
public class CustomMaterialDialog {

    private final MaterialDialog.Builder builder;

    private MaterialDialog dialog;

    public CustomMaterialDialog(MaterialDialog.Builder builder) {
        this.builder = builder;
    }

    public MaterialDialog.Builder getBuilder() {
        return builder;
    }

    public void show() {
        dialog = builder.build();
        dialog.show();
    }
}
