package app.navigation;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

/* Companion of NavRoute. */
public final class SectionCompanion {

    public SectionCompanion() {}

    /* Returns the lazily created KSerializer held by NavRoute. */
    public final KSerializer serializer() {
        // The serializer is built on the first call and the same instance is returned afterward.
        return (KSerializer) ((Lazy) NavRoute.serializerLazy)
            .getValue();
    }

}
