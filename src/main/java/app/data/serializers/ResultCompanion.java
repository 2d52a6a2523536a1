/*
 * Returns the static ApiProjectSerializer.INSTANCE as this companion's wildcard-typed KSerializer.
 */
package app.data.serializers;

public final class ResultCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return ApiProjectSerializer.INSTANCE;
    }
}
