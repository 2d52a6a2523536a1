/*
 * Returns the shared ToolsSerializerC instance as this type's serializer.
 */
package app.coffee.ui;

import kotlinx.serialization.KSerializer;

public final class ToolsSerializerHolderC {
    public final KSerializer serializer() {
        return ToolsSerializerC.INSTANCE;
    }
}
