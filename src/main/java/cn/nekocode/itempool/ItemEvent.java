/*
 * Carries one event from Item.dispatchEvent to an ItemEventHandler: the source item, an int type
 * such as Item.CLICK_EVENT_TYPE, and an optional payload.
 */
package cn.nekocode.itempool;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Event sent by Item.dispatchEvent for ItemEventHandler
 */

public class ItemEvent {
    private Item item;
    private int type;
    private Object data;

    /**
     * No setters exist, so each event keeps exactly the three values it was built with.
     */
    public ItemEvent(@NonNull Item item, int type, @Nullable Object data) {
        this.type = type;
        this.data = data;
        this.item = item;
    }

    @NonNull
    public Item getItem() {
        return item;
    }

    public int getType() {
        return type;
    }

    @Nullable
    public Object getData() {
        return data;
    }
}
