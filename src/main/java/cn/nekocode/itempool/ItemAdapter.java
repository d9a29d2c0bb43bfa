package cn.nekocode.itempool;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * ItemAdapter in ItemPool, responsible for creating and binding ViewHolder for RecyclerView
 */

class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ItemPool pool;

    ItemAdapter(ItemPool pool) {
        this.pool = pool;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value returned by getItemViewType, and the pool maps it back to an Item
        // class.
        Class itemClass = pool.getItemClass(viewType);
        // Get item config from pool, to new a item instance
        ItemPool.ItemType t = pool.getItemType(itemClass);
        // A new Item is created for every ViewHolder, so each Item instance serves exactly one
        // holder.
        return newItemInstance(itemClass).createViewHolder(this, t.getEventHandler(), parent); // create ViewHolder
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder above.
        Object data = pool.get(position);
        // Set data for ViewHolder
        // bindData method will not been called here directly, it will been called in Item.setData
        ((Item.ViewHolder) holder).owner.setData(data);
    }

    @Override
    public int getItemCount() {
        return pool.size();
    }

    @Override
    public int getItemViewType(int position) {
        return pool.getItemType(position);
    }

    private static <T extends Item> T newItemInstance(Class<T> itemClass) {
        try {
            // Needs an accessible no-argument constructor. Any failure is rethrown keeping only
            // the message, without the original cause.
            return itemClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
