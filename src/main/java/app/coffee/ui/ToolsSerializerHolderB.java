/*
 * Returns the shared ToolsSerializerB instance as this type's serializer.
 */
package app.coffee.ui;

import kotlinx.serialization.KSerializer;

public final class ToolsSerializerHolderB {
    public final KSerializer serializer() {
        return ToolsSerializerB.INSTANCE;
    }
}
