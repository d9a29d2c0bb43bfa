package com.evrotia.ygzj.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.evrotia.common.adapter.popup.PopupAdapter;
import com.evrotia.common.model.CommonItemVo;
import com.evrotia.common.view.CommonListPopup;

import java.util.List;

/**
 * One-level filter list dropped from the top right (the upper-right layout of CommonListPopup).
 * The item whose display name equals selectedName starts highlighted.
 */
public class TopRightPopup extends CommonListPopup<CommonItemVo, CommonItemVo, CommonItemVo> {

    @SuppressWarnings("unchecked")
    public TopRightPopup(Context context, int width, int height, AdapterView.OnItemClickListener listener,
                         List<?> items, String selectedName) {
        super(context, width, height, MODE_LEFT_AND_RIGHT, listener, (List<CommonItemVo>) items, selectedName);
    }

    public PopupAdapter getAdapter() {
        return getLeftAdapter();
    }

    public void showAt(View anchor) {
        showDropDown(anchor);
    }
}
