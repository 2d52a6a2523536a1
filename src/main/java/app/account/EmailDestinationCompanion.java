/*
 * Supplies EmailNavigationSerializer.INSTANCE as the serializer for EmailDestination, returning
 * that one shared instance on every call.
 */
package app.account;

public final class EmailDestinationCompanion {
    public final xd.b_2 serializer() {
        return EmailNavigationSerializer.INSTANCE;
    }
}
