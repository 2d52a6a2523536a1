/*
 * Serializable singleton DebugNavigation route whose toString is "Subscription". All instances are
 * equal and share one constant hash. serializer() unwraps a lazy value built from
 * NavigationProvider(7).
 */
package app.route;

import app.base.LazyThreadSafetyMode;

import app.batch.NavigationProvider;

import app.util4.NavControllerFinder;

@app.serialization.Serializable
public final class DebugSubscriptionDestination extends DebugNavigation {
    public static final DebugSubscriptionDestination INSTANCE = new DebugSubscriptionDestination();
    public static final Object selfSerializerLazy = NavControllerFinder.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationProvider(7));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebugSubscriptionDestination)) {
            return false;
        }
        // Any DebugSubscriptionDestination counts as equal, matching the shared INSTANCE.
        return true;
    }

    @Override
    public final int hashCode() {
        return 329386753;
    }

    public final app.serialization.KSerializer serializer() {
        return (app.serialization.KSerializer) ((app.base.LazyValue) selfSerializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "Subscription";
    }
}
