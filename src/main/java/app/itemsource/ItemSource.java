package app.itemsource;

import android.content.Context;

import java.util.List;

/**
 * A source of items.
 */
public interface ItemSource {
    /**
     * Loads the item using the given context.
     * @param context The context.
     * @return The loaded item.
     */
    Object load(Context context);

    /**
     * Gets the list of items.
     * @return The list of items.
     */
    List getItems();
}
