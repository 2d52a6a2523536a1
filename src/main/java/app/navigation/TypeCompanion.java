package app.navigation;

import kotlinx.serialization.KSerializer;

public final class TypeCompanion {

    public TypeCompanion() {}

    /**
     * Returns the generated {@link BeerJsonSerializer} instance.
     */
    public final KSerializer serializer() {
        // The same shared serializer object is returned on every call.
        return BeerJsonSerializer.INSTANCE;
    }

}
