package cn.nekocode.itempool;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The list of a RecyclerView: its elements are the data, and each element is drawn by the Item
 * type registered for its class. A type handles the data class given as Item's type argument: the
 * exact class first, otherwise the first registered type the data is an instance of.
 */
public class ItemPool extends ArrayList<Object> {

    private final ArrayList<ItemType> types = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter(this);

    public void addType(@NonNull Class<? extends Item> itemClass) {
        typeOf(itemClass);
    }

    /**
     * Events of the items of this class (clicks and Item.dispatchEvent) go to handler.
     */
    public void onEvent(@NonNull Class<? extends Item> itemClass, ItemEventHandler handler) {
        typeOf(itemClass).eventHandler = handler;
    }

    @NonNull
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return adapter;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    public void notifyItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }

    Class getItemClass(int viewType) {
        return types.get(viewType).itemClass;
    }

    ItemType getItemType(Class itemClass) {
        return typeOf(itemClass);
    }

    /**
     * The view type of the data at position: the index of its ItemType.
     */
    int getItemType(int position) {
        Object data = get(position);
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).dataClass == data.getClass()) return i;
        }
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).dataClass.isInstance(data)) return i;
        }
        throw new IllegalStateException("No item type added for " + data.getClass().getName());
    }

    private ItemType typeOf(Class<? extends Item> itemClass) {
        for (ItemType t : types) {
            if (t.itemClass == itemClass) return t;
        }
        ItemType t = new ItemType(itemClass);
        types.add(t);
        return t;
    }

    /**
     * An Item class, the data class it draws and the handler of its events.
     */
    public static class ItemType {
        final Class<? extends Item> itemClass;
        final Class dataClass;
        ItemEventHandler eventHandler;

        ItemType(Class<? extends Item> itemClass) {
            this.itemClass = itemClass;
            this.dataClass = dataClassOf(itemClass);
        }

        public ItemEventHandler getEventHandler() {
            return eventHandler;
        }

        private static Class dataClassOf(Class<?> cls) {
            for (; cls != null && cls != Item.class; cls = cls.getSuperclass()) {
                Type t = cls.getGenericSuperclass();
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Item.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                    return arg instanceof Class ? (Class) arg : Object.class;
                }
            }
            return Object.class;
        }
    }
}
