package cn.nekocode.itempool;

import android.support.annotation.NonNull;

/**
 * Item's event handler interface
 */

public interface ItemEventHandler {
    /**
     * Called directly from Item.dispatchEvent, on whatever thread dispatched the event.
     */
    void onEvent(@NonNull ItemEvent event);
}
