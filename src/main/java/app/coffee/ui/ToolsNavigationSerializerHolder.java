/*
 * Hands out the shared ImmersionBrewingMethodSerializer instance as this type's serializer.
 */
package app.coffee.ui;

import kotlinx.serialization.KSerializer;

public final class ToolsNavigationSerializerHolder {
    public final KSerializer serializer() {
        return ImmersionBrewingMethodSerializer.INSTANCE;
    }
}
