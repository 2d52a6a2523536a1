package app.navigation;

import kotlinx.serialization.KSerializer;

/**
 * Companion exposing the generated {@link StyleGuideSerializer}.
 */
public final class StatusCompanion {

    public StatusCompanion() {}

    /* Returns the generated serializer instance. */
    public final KSerializer serializer() {
        // Always returns the shared singleton serializer; no new instance is made per call.
        return StyleGuideSerializer.INSTANCE;
    }

}
