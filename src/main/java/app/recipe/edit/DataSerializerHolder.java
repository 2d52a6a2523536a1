/*
 * Hands out the single ChooseStyleSerializer instance as a KSerializer.
 */
package app.recipe.edit;

import kotlinx.serialization.KSerializer;

public final class DataSerializerHolder {
    public final KSerializer serializer() {
        return ChooseStyleSerializer.INSTANCE;
    }
}
