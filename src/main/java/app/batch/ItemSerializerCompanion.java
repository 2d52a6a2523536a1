/*
 * Returns AddBatchSerializer.INSTANCE, cast to KSerializer, as the companion serializer.
 */
package app.batch;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerCompanion {

    public final KSerializer serializer() {
        return (KSerializer)AddBatchSerializer.INSTANCE;
    }
}
