package app.recipe.edit;

import kotlinx.serialization.KSerializer;

/**
 * Exposes the choose-icon serializer singleton.
 */
public final class SecondarySerializerHolder {
    public final KSerializer serializer() {
        return ChooseIconSerializer.INSTANCE;
    }
}
