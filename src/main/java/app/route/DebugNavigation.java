/*
 * Serializable base of the debug routes. Companion.serializer() returns the value held in
 * serializerLazy, which is built from NavigationProvider(3).
 */
package app.route;

import app.base.LazyThreadSafetyMode;

import app.batch.NavigationProvider;

import app.util4.NavControllerFinder;

@app.serialization.Serializable
public abstract class DebugNavigation {
    public static final RouteCompanion Companion = new RouteCompanion();
    public static final Object serializerLazy = NavControllerFinder.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationProvider(3));
}
