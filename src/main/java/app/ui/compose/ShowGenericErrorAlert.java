/*
 * Event asking for the generic error alert, carrying whether to show it. Equality and hash both
 * depend only on show, so two instances with the same flag count as the same event.
 */
package app.ui.compose;

public final class ShowGenericErrorAlert extends ViewEvent {
    public final boolean show;

    public ShowGenericErrorAlert(boolean z) {
        this.show = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ShowGenericErrorAlert can be equal; an instance of another event type with
        // the same flag is not.
        return (obj instanceof ShowGenericErrorAlert) && this.show == ((ShowGenericErrorAlert) obj).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.auth.a_2.l(new StringBuilder("ShowGenericErrorAlert(show="), this.show, ")");
    }
}
