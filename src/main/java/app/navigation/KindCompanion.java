package app.navigation;

import kotlinx.serialization.KSerializer;

public final class KindCompanion {

    /**
     * Returns the generated {@link StyleSerializer} instance.
     */
    public final KSerializer serializer() {
        // Always returns the one shared serializer instance.
        return StyleSerializer.INSTANCE;
    }

}
