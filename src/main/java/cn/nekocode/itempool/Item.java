package cn.nekocode.itempool;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The ItemAdapter's item, dispatches its click event and custom events to an ItemEventHandler
 *
 * @param <T> item data model
 */

public abstract class Item<T> {

    // Event type dispatched when the item view is clicked
    public static final int CLICK_EVENT_TYPE = -1201;

    /**
     * Set only by createViewHolder; until that runs, these fields and their getters hold null.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private T data;
    private ItemEventHandler eventHandler;
    private ViewHolder viewHolder;


    /**
     * Create item's ViewHolder, this method should only invoke by owner adapter
     */
    RecyclerView.ViewHolder createViewHolder(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, ItemEventHandler eventHandler, ViewGroup viewGroup) {
        // The adapter and handler are kept here so that later getAdapter and dispatchEvent calls
        // reach the adapter that created this item.
        this.adapter = adapter;
        this.eventHandler = eventHandler;

        viewHolder = new ViewHolder(createItemView(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        // The listener reads getData() when the click happens, so it reports the data bound most
        // recently, not the data present at creation.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dispatch click event
                dispatchEvent(CLICK_EVENT_TYPE, getData());
            }
        });
        return viewHolder;
    }

    /**
     * Called on every bind. The field is stored before bindData runs, so getData() inside bindData
     * already returns the new value.
     */
    void setData(T data) {
        this.data = data;
        bindData(data); // bind data change
    }

    @NonNull
    public RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return adapter;
    }

    @NonNull
    public T getData() {
        return data;
    }

    /**
     * Sends an event with the given type and data to the item's event handler, if one is set
     */
    public void dispatchEvent(int type, @Nullable Object data) {
        // When no handler is set, events, clicks included, are dropped without notice.
        if (eventHandler != null) {
            eventHandler.onEvent(new ItemEvent(this, type, data));
        }
    }

    /**
     * Create item's view
     */
    @NonNull
    public abstract View createItemView(@NonNull LayoutInflater inflater,
                                        @NonNull ViewGroup parent);

    /**
     * Set data to binder
     */
    public abstract void bindData(@NonNull T data);


    // ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Lets the adapter get from a recycled holder back to the Item that built it, as
         * onBindViewHolder does.
         */
        final Item owner = Item.this;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
