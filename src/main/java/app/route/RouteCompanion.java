/*
 * Returns the base DebugNavigation serializer by unwrapping its shared serializerLazy value.
 */
package app.route;

public final class RouteCompanion {
    public final app.serialization.KSerializer serializer() {
        return (app.serialization.KSerializer) ((app.base.LazyValue) DebugNavigation.serializerLazy).getValue();
    }
}
