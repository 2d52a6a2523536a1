/*
 * Serializable singleton DebugNavigation route whose toString is "Upgrade". All instances are
 * equal and hash to one constant. serializer() unwraps a lazy value built from
 * NavigationProvider(8).
 */
package app.route;

import app.base.LazyThreadSafetyMode;

import app.batch.NavigationProvider;

import app.util4.NavControllerFinder;

@app.serialization.Serializable
public final class DebugUpgradeDestination extends DebugNavigation {
    public static final DebugUpgradeDestination INSTANCE = new DebugUpgradeDestination();
    public static final Object selfSerializerLazy = NavControllerFinder.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationProvider(8));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebugUpgradeDestination)) {
            return false;
        }
        // Any DebugUpgradeDestination counts as equal, matching INSTANCE.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1196837304;
    }

    public final app.serialization.KSerializer serializer() {
        return (app.serialization.KSerializer) ((app.base.LazyValue) selfSerializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "Upgrade";
    }
}
