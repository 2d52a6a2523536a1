/*
 * Compares objects by their localized title strings. The index picks the kind of object being
 * compared: 0 for BrewingMethod, 1 for CoffeeType, and any other value for Tool. Both titles are
 * resolved through the stored context and compared with CollectionUtils.compareNullable.
 */
package app.coffee.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.collection.CollectionUtils;
import app.common2.BrewingMethod;

import com.jalrezo.masterapp.enums.CoffeeType;
import com.jalrezo.masterapp.tools.definitions.Tool;

import java.util.Comparator;

public final class LocalizedTitleComparator implements Comparator {
    public final int index;
    public final Context context;

    @Override
    public final int compare(Object obj, Object obj2) {
        // Passing objects of a different type than index expects fails with ClassCastException.
        switch (this.index) {
            case 0:
                return CollectionUtils.compareNullable(ContextCompat.getString(this.context, ((BrewingMethod) obj).getTitleResId()), ContextCompat.getString(this.context, ((BrewingMethod) obj2).getTitleResId()));
            case 1:
                return CollectionUtils.compareNullable(ContextCompat.getString(this.context, ((CoffeeType) obj).getTitle()), ContextCompat.getString(this.context, ((CoffeeType) obj2).getTitle()));
            default:
                return CollectionUtils.compareNullable(this.context.getString(((Tool) obj).getTitleResId()), this.context.getString(((Tool) obj2).getTitleResId()));
        }
    }

    /**
     * Arguments come in the order context, then index.
     */
    public LocalizedTitleComparator(Context context, int i) {
        this.index = i;
        this.context = context;
    }
}
