/*
 * Email destination carrying one isRegistering flag, which alone decides equality and hash. One
 * constructor takes the flag directly; the other first checks bit 0 of a mask of present fields.
 */
package app.account;

@xd.g_2
public final class EmailDestination extends AccountDestination {
    public static final EmailDestinationCompanion Companion = new EmailDestinationCompanion();
    public final boolean isRegistering;

    public EmailDestination(int seenFields, boolean isRegistering) {
        // Bit 0 must be set. For example, seenFields 3 passes, while 2 hands the descriptor, the
        // mask and the required mask 1 to Bd.f0_2.k; if that call returns, throw null raises a
        // NullPointerException.
        if (1 != (seenFields & 1)) {
            Bd.f0_2.k(EmailNavigationSerializer.INSTANCE.getDescriptor(), seenFields, 1);
            throw null;
        }
        super();
        this.isRegistering = isRegistering;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailDestination)) {
            return false;
        }
        return this.isRegistering == ((EmailDestination) obj).isRegistering;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRegistering);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.auth.a_2.l(new StringBuilder("Email(isRegistering="), this.isRegistering, ")");
    }

    public EmailDestination(boolean isRegistering) {
        this.isRegistering = isRegistering;
    }
}
