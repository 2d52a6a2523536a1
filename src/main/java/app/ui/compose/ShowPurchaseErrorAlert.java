/*
 * Event asking for the purchase error alert, holding one show flag. Value equality and a hash
 * taken from that flag alone make instances with the same flag interchangeable wherever events are
 * compared.
 */
package app.ui.compose;

public final class ShowPurchaseErrorAlert extends ViewEvent {
    public final boolean show;

    public ShowPurchaseErrorAlert(boolean z) {
        this.show = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another ShowPurchaseErrorAlert with the same show value. A
        // ShowGenericErrorAlert with that flag never matches.
        return (obj instanceof ShowPurchaseErrorAlert) && this.show == ((ShowPurchaseErrorAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.auth.a_2.l(new StringBuilder("ShowPurchaseErrorAlert(show="), this.show, ")");
    }
}
