/*
 * Returns the single PasswordNavigationSerializer.INSTANCE on every call to serializer().
 */
package app.account;

public final class SerializerHolderCompanion {
    public final xd.b_2 serializer() {
        return PasswordNavigationSerializer.INSTANCE;
    }
}
