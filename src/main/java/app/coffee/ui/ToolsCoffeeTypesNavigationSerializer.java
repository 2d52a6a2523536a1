/*
 * Returns the serializer cached lazily in ToolsCoffeeTypesNavigation, so every call yields the
 * same instance once it has been built.
 */
package app.coffee.ui;

import com.jalrezo.masterapp.tools.items.coffee.ToolsCoffeeTypesNavigation;

import kotlinx.serialization.KSerializer;

public final class ToolsCoffeeTypesNavigationSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ToolsCoffeeTypesNavigation.$cachedSerializer$delegate.getValue();
    }
}
