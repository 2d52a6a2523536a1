package app.navigation;

import kotlinx.serialization.KSerializer;

public final class DetailCompanion {

    /**
     * Returns the generated {@link DetailSerializer} instance.
     */
    public final KSerializer serializer() {
        return DetailSerializer.INSTANCE;
    }

}
