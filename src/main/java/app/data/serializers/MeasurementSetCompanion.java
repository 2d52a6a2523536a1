/*
 * Returns the static LabelSerializer.INSTANCE as this companion's wildcard-typed KSerializer.
 */
package app.data.serializers;

public final class MeasurementSetCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return LabelSerializer.INSTANCE;
    }
}
