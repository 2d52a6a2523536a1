/*
 * Returns the static APIRecipeSerializer.INSTANCE as this companion's wildcard-typed KSerializer.
 */
package app.data.serializers;

public final class ReadingCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return APIRecipeSerializer.INSTANCE;
    }
}
