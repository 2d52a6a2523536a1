/*
 * Serializable singleton DebugNavigation route whose toString is "Login". Every instance of the
 * class equals every other and hashes to the same constant. serializer() returns the value held in
 * a lazy built from NavigationProvider(4).
 */
package app.route;

import app.base.LazyThreadSafetyMode;

import app.batch.NavigationProvider;

import app.util4.NavControllerFinder;

@app.serialization.Serializable
public final class DebugLoginDestination extends DebugNavigation {
    public static final DebugLoginDestination INSTANCE = new DebugLoginDestination();

    public static final Object selfSerializerLazy = NavControllerFinder.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationProvider(4));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebugLoginDestination)) {
            return false;
        }
        // Any DebugLoginDestination counts as equal, which matches the single shared INSTANCE.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1763518971;
    }

    public final app.serialization.KSerializer serializer() {
        return (app.serialization.KSerializer) ((app.base.LazyValue) selfSerializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "Login";
    }
}
