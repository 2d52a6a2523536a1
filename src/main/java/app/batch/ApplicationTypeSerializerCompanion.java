/*
 * Hands out the shared ChooseIconDialogSerializer instance as this type's serializer.
 */
package app.batch;

import kotlinx.serialization.KSerializer;

public final class ApplicationTypeSerializerCompanion {

    public final KSerializer serializer() {
        return ChooseIconDialogSerializer.instance;
    }
}
