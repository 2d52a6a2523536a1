/*
 * Returns the base destination serializer by reading AccountDestination.cachedSerializer through
 * Hb.h.getValue and casting the result to xd.b_2.
 */
package app.account;

public final class AccountDestinationCompanion {
    public final xd.b_2 serializer() {
        return (xd.b_2) ((Hb.h) AccountDestination.cachedSerializer).getValue();
    }
}
