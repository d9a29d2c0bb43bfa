package com.evrotia.common.widget.bottomdialog;

/**
 * BottomDialog's listener: a tapped item, the cancel button and the OK button.
 */
public interface OnItemClickListener {

    void onItemClick(Item item);

    void onCancel();

    void onConfirm();
}
