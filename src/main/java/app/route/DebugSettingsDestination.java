/*
 * Serializable singleton DebugNavigation route whose toString is "Settings". All instances are
 * equal and hash to one constant. serializer() unwraps a lazy value built from
 * NavigationProvider(6).
 */
package app.route;

import app.base.LazyThreadSafetyMode;

import app.batch.NavigationProvider;

import app.util4.NavControllerFinder;

@app.serialization.Serializable
public final class DebugSettingsDestination extends DebugNavigation {
    public static final DebugSettingsDestination INSTANCE = new DebugSettingsDestination();
    public static final Object selfSerializerLazy = NavControllerFinder.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationProvider(6));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebugSettingsDestination)) {
            return false;
        }
        // Any DebugSettingsDestination counts as equal, matching the shared INSTANCE.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1541734393;
    }

    public final app.serialization.KSerializer serializer() {
        return (app.serialization.KSerializer) ((app.base.LazyValue) selfSerializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "Settings";
    }
}
