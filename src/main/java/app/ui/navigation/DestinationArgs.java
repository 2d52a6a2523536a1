/*
 * Pairs a destination id with its argument bundle; both fields are final and set once.
 */
package app.ui.navigation;

import android.os.Bundle;

public final class DestinationArgs {
    public final int destinationId;
    public final Bundle arguments;

    public DestinationArgs(int destinationId, Bundle arguments) {
        this.destinationId = destinationId;
        this.arguments = arguments;
    }
}
