package app.data.serializers;

public final class ReadingCompanion {
    /**
     * Returns the shared APIRecipeSerializer instance.
     */
    public final xd.b_2 serializer() {
        return APIRecipeSerializer.INSTANCE;
    }
}
