/*
 * Returns AssociateInstrumentDialogSerializer.instance as the companion's serializer.
 */
package app.batch;

import kotlinx.serialization.KSerializer;

public final class RecipeItemSerializerCompanion {

    public final KSerializer serializer() {
        return AssociateInstrumentDialogSerializer.instance;
    }
}
