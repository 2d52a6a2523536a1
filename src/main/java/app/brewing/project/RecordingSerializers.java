package app.brewing.project;

import kotlinx.serialization.KSerializer;

/** Companion that exposes the generated serializer. */
public final class RecordingSerializers {

    /**
     * Returns the singleton generated serializer.
     *
     * @return the generated serializer.
     */
    public final KSerializer serializer() {
        // Always returns the same shared serializer rather than making a new one.
        return RecordingSerializer.INSTANCE;
    }
}
