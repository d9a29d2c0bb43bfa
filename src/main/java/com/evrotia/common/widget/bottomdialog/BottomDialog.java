/*
 * Shows a dialog anchored to the bottom of the screen that lists Items in a RecyclerView, as a
 * five-column icon grid, a horizontal strip of icon-over-text cells, or a vertical list with a
 * selection mark on each row. BottomDialog is a chaining wrapper that forwards each setter to the
 * inner CustomDialog, which owns the views and builds the adapter. getItems, getSelectedItems,
 * refreshItem and replaceItems work directly on that adapter's list. Layout type and orientation
 * should be set before setItems or addItems, because buildList reads them once to pick the layout
 * manager. Item clicks, the cancel button and the ok button are reported through
 * OnItemClickListener.
 */
package com.evrotia.common.widget.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.ResourceUtils;
import cn.finalteam.toolsfinal.StringUtils;

import com.lorsatix.widget.R;
import com.evrotia.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class BottomDialog {

    private CustomDialog dialog;
    /**
     * Values for setLayoutType; any value other than LAYOUT_GRID is treated as linear by both
     * buildList and the adapter.
     */
    public static final int LAYOUT_LINEAR = 0;
    public static final int LAYOUT_GRID = 1;

    /**
     * Passed unchanged to LinearLayoutManager and GridLayoutManager as their orientation, so 0 and
     * 1 line up with RecyclerView's horizontal and vertical constants.
     */
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    public BottomDialog(Context context){
        dialog = new CustomDialog(context);
    }

    public BottomDialog setTitle(String title){
        dialog.setTitleText(title);
        return this;
    }

    public BottomDialog setTitle(int titleId){
        dialog.setTitleRes(titleId);
        return this;
    }

    public BottomDialog setBackground(int resId){
        dialog.setBackgroundRes(resId);
        return this;
    }

    /**
     * setItems and addItems both end in buildList, and each call adds another RecyclerView to the
     * container and replaces the adapter. Calling either twice shows two lists, while only the
     * newest one is reachable through getItems.
     */
    public BottomDialog setItems(List<Item> items, OnItemClickListener itemClickListener){
        dialog.setItems(items, itemClickListener);
        return this;
    }

    public BottomDialog setLayoutType(int type) {
        this.dialog.setLayoutType(type);
        return this;
    }

    public BottomDialog setOrientation(int orientation) {
        this.dialog.setOrientation(orientation);
        return this;
    }

    public BottomDialog addItems(List<Item> list, OnItemClickListener itemClickListener){
        dialog.buildList(list, itemClickListener);
        return this;
    }

    /**
     * Precondition: setItems or addItems must come first, since the adapter is null until
     * buildList runs. Only the adapter's listener changes; the cancel and ok buttons keep the
     * listener given to buildList.
     */
    public BottomDialog setOnItemClickListener(OnItemClickListener listener){
        dialog.setOnItemClickListener(listener);
        return this;
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * Rows are found through Item.equals, which compares ids, so a different Item object with the
     * same id refreshes that row. Nothing happens while there is no adapter or its list is empty.
     */
    public void refreshItem(Item item) {
        if(dialog.adapter != null && !CollectionUtils.isListEmpty(dialog.adapter.items)) {
            int position = dialog.adapter.items.indexOf(item);
            dialog.adapter.notifyItemChanged(position);
        }
    }

    /**
     * Returns the adapter's own list rather than a new one, so edits to it change what the dialog
     * shows after a refresh; with no adapter or an empty list, a new empty list is returned.
     */
    public List<Item> getItems() {
        if(dialog.adapter != null && !CollectionUtils.isListEmpty(dialog.adapter.items)) {
            return dialog.adapter.items;
        }
        return new ArrayList<>();
    }

    /**
     * Keeps list order, and because Item equality is by id, selected items sharing an id count
     * once, e.g. selected ids 3, 7, 3 give a set holding 3 and 7.
     */
    public LinkedHashSet<Item> getSelectedItems() {
        List<Item> list = getItems();
        LinkedHashSet<Item> selectedSet = new LinkedHashSet<>();
        for (Item item : list) {
            if(item.isSelected()) {
                selectedSet.add(item);
            }
        }
        return selectedSet;
    }

    /**
     * The list is swapped only when a non-empty list is already shown; with no adapter or an empty
     * current list the call is ignored.
     */
    public void replaceItems(List<Item> items) {
        if(dialog.adapter != null && !CollectionUtils.isListEmpty(dialog.adapter.items)) {
            dialog.adapter.items = items;
            dialog.adapter.notifyDataSetChanged();
        }
    }


    final class CustomDialog extends Dialog {
        private LinearLayout background;
        private TextView title;
        private LinearLayout container;
        /**
         * Pixel sizes read once in init from dimension resources and reused by every holder.
         */
        private int normalMargin, tinyMargin, verticalPadding;
        private int topIconSize;
        private int leftIconSize;
        private int layoutType;
        private int orientation;
        /**
         * Set by buildList and read by the cancel button; setOnItemClickListener does not update
         * it.
         */
        private OnItemClickListener itemClickListener;

        CustomDialog(Context context) {
            super(context, R.style.BottomDialog);
            init();
        }

        private void init() {
            normalMargin = getContext().getResources().getDimensionPixelSize(R.dimen.app_normal_margin);
            tinyMargin = getContext().getResources().getDimensionPixelSize(R.dimen.app_tiny_margin);
            verticalPadding = getContext().getResources().getDimensionPixelSize(R.dimen.app_normal_margin);
            topIconSize = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_dialog_top_icon);
            leftIconSize = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_dialog_left_icon);

            // The content view must be set before the findViewById lookups below can find
            // anything.
            setContentView(R.layout.bottom_dialog);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // Anchors the window to the bottom of the screen and stretches it to full width, while
            // its height follows the content.
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            background = findViewById(R.id.background);
            title = findViewById(R.id.title);
            container = findViewById(R.id.container);
            findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then reports onCancel, so the listener runs after the
                    // dialog is closed.
                    CustomDialog.this.dismiss();
                    if(itemClickListener != null) {
                        itemClickListener.onCancel();
                    }
                }
            });
        }

        /**
         * Reads the current layoutType and orientation; changing them later updates only the
         * adapter, not the layout manager chosen here.
         */
        void buildList(final List<Item> items, final OnItemClickListener listener){
            this.itemClickListener = listener;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adapter = new DialogAdapter(items, layoutType, orientation);
            adapter.setOnItemClickListener(listener);
            RecyclerView.LayoutManager layoutManager;
            if(layoutType == LAYOUT_LINEAR) {
                layoutManager = new LinearLayoutManager(getContext(), orientation, false);
            } else if(layoutType == LAYOUT_GRID) {
                // Fixed at five columns, the same count TopHolder divides by for its cell width.
                int spanCount = 5;
                layoutManager = new GridLayoutManager(getContext(), spanCount, orientation, false);
            } else {
                layoutManager = new LinearLayoutManager(getContext(), orientation, false);
            }
            RecyclerView view = new RecyclerView(getContext());
            view.setLayoutParams(params);
            view.setLayoutManager(layoutManager);
            view.setAdapter(adapter);
            container.addView(view);
            // The ok button calls onConfirm on the listener captured here and does not close the
            // dialog.
            findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onConfirm();
                    }
                }
            });
        }

        public void setTitleRes(int resId){
            setTitleText(getContext().getString(resId));
        }

        /**
         * Makes the title visible for any text, including null or empty.
         */
        public void setTitleText(String text){
            title.setText(text);
            title.setVisibility(View.VISIBLE);
        }

        /**
         * Before buildList this only records the value; afterwards it also rebinds all rows
         * through the adapter, but the existing layout manager stays as it was.
         */
        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
            if(adapter != null) {
                adapter.setLayoutType(this.layoutType);
            }
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
            if(adapter != null) {
                adapter.setOrientation(this.orientation);
            }
        }

        public void setBackgroundRes(int resId){
            background.setBackgroundResource(resId);
        }

        void setItems(List<Item> items, OnItemClickListener listener) {
            buildList(items, listener);
        }

        void setOnItemClickListener(OnItemClickListener l) {
            adapter.setOnItemClickListener(l);
        }

        private DialogAdapter adapter;

        class DialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            /**
             * Starts empty so getItemCount works before setItems, and setItems replaces a null
             * list with a new empty one.
             */
            private List<Item> items = Collections.emptyList();
            private OnItemClickListener itemClickListener;
            private int layoutType;
            private int orientation;

            DialogAdapter(List<Item> items, int layoutType, int orientation) {
                setItems(items);
                this.layoutType = layoutType;
                this.orientation = orientation;
            }

            private void setItems(List<Item> items) {
                this.items = items != null ? items : new ArrayList<Item>();
            }


            void setOnItemClickListener(OnItemClickListener l) {
                this.itemClickListener = l;
            }

            public void setOrientation(int orientation) {
                this.orientation = orientation;
                notifyDataSetChanged();
            }

            public void setLayoutType(int layoutType) {
                this.layoutType = layoutType;
                notifyDataSetChanged();
            }


            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Grid rows and horizontal linear rows both use a TopHolder built in code; only
                // vertical linear rows inflate the layout with a title and selection mark. The
                // choice reads the fields rather than viewType, and getItemViewType applies the
                // same test.
                if(layoutType == LAYOUT_GRID) {
                    return new TopHolder(new LinearLayout(parent.getContext()));
                } else {
                    if(orientation == ORIENTATION_HORIZONTAL) {
                        return new TopHolder(new LinearLayout(parent.getContext()));
                    } else {
                        return new LeftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repeated_cycle, parent, false));
                    }
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Each cast below relies on getItemViewType using this same condition, so a holder
                // of the other class never reaches that branch.
                final Item item = items.get(position);
                if(layoutType == LAYOUT_GRID) {
                    TopHolder topHolder = (TopHolder) holder;
                    topHolder.textView.setText(item.getTitle());
                    topHolder.textView.setCompoundDrawablesWithIntrinsicBounds(null, topHolder.scaleIcon(item.getIcon()), null, null);
                    // A new listener on every bind captures the Item being bound, so a recycled
                    // view reports the item it shows now.
                    topHolder.textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(itemClickListener != null) {
                                itemClickListener.onItemClick(item);
                            }
                        }
                    });
                } else {
                    if(orientation == ORIENTATION_HORIZONTAL) {
                        TopHolder topHolder = (TopHolder) holder;
                        topHolder.textView.setText(item.getTitle());
                        topHolder.textView.setCompoundDrawablesWithIntrinsicBounds(null, topHolder.scaleIcon(item.getIcon()), null, null);
                        topHolder.textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(itemClickListener != null) {
                                    itemClickListener.onItemClick(item);
                                }
                            }
                        });
                    } else {
                        LeftHolder leftHolder = (LeftHolder) holder;
                        leftHolder.bind(item);
                        leftHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(itemClickListener != null) {
                                    itemClickListener.onItemClick(item);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public int getItemViewType(int position) {
                // Returns 0 for TopHolder rows and 1 for LeftHolder rows, so after a layout or
                // orientation change a holder of one class is not recycled into a row that needs
                // the other.
                return (layoutType == LAYOUT_GRID || orientation == ORIENTATION_HORIZONTAL) ? 0 : 1;
            }

            class TopHolder extends RecyclerView.ViewHolder {

                private TextView textView;


                TopHolder(View itemView) {
                    super(itemView);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The cell width is one fifth of the value from ResourceUtils.a, the same
                    // count as the grid span.
                    params.width = ResourceUtils.a(getContext()) / 5;
                    textView = new TextView(itemView.getContext());
                    textView.setLayoutParams(params);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray_font_dark));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.font_small));
                    textView.setCompoundDrawablePadding(tinyMargin);
                    textView.setPadding(0, normalMargin, 0, normalMargin);

                    // Resolves the theme's selectableItemBackground so each cell shows the
                    // standard touch feedback.
                    TypedValue value = new TypedValue();
                    itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
                    textView.setBackgroundResource(value.resourceId);

                    ((LinearLayout)itemView).addView(textView);
                }

                /**
                 * Precondition: a non-null icon must be a BitmapDrawable, otherwise the cast
                 * throws. The bitmap is scaled to a topIconSize square, and the copy made from its
                 * constant state is mutated so later changes do not reach drawables sharing that
                 * state. A null icon leaves the cell without a drawable.
                 */
                private Drawable scaleIcon(Drawable drawable) {
                    if (drawable != null) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        Drawable newDrawable = new BitmapDrawable(getContext().getResources(), Bitmap.createScaledBitmap(bitmap, topIconSize, topIconSize, true));
                        Drawable.ConstantState constantState = newDrawable.getConstantState();
                        return DrawableCompat.wrap(constantState != null ? constantState.newDrawable().mutate() : newDrawable);
                    }
                    return null;
                }
            }

            class LeftHolder extends RecyclerView.ViewHolder {

                private TextView titleView;
                private ImageView selectedIcon;

                LeftHolder(View itemView) {
                    super(itemView);
                    titleView = itemView.findViewById(R.id.tvTitle);
                    selectedIcon = itemView.findViewById(R.id.ivSelected);
                }

                /**
                 * Shows the selected or normal mark from isSelected; a click does not toggle it,
                 * so callers change the Item and then call refreshItem.
                 */
                void bind(Item item) {
                    titleView.setText(StringUtils.P(item.getTitle()));
                    if(item.isSelected()) {
                        selectedIcon.setImageResource(R.mipmap.ic_mutli_choose_selected);
                    } else {
                        selectedIcon.setImageResource(R.mipmap.ic_mutli_choose_normal);
                    }
                }

                private Drawable scaleIcon(Drawable drawable) {
                    if (drawable != null) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        Drawable newDrawable = new BitmapDrawable(getContext().getResources(), Bitmap.createScaledBitmap(bitmap, leftIconSize, leftIconSize, true));
                        Drawable.ConstantState constantState = newDrawable.getConstantState();
                        return DrawableCompat.wrap(constantState != null ? constantState.newDrawable().mutate() : newDrawable);
                    }
                    return null;
                }
            }
        }
    }

}
