package app.recipe.edit;

import kotlinx.serialization.KSerializer;

/**
 * Exposes the add-recipe serializer singleton.
 */
public final class ToolSerializerHolder {
    public final KSerializer serializer() {
        return AddRecipeSerializer.INSTANCE;
    }
}
