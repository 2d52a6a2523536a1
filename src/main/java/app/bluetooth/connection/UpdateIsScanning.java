/*
 * Immutable feed action carrying the scanning flag, compared by that flag alone.
 */
package app.bluetooth.connection;

public final class UpdateIsScanning extends FeedAction {
    public final boolean isScanning;

    public UpdateIsScanning(boolean isScanning) {
        this.isScanning = isScanning;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible instances hash
     * differently.
     */
    public int hashCode() {
        return Boolean.hashCode(this.isScanning);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UpdateIsScanning) && this.isScanning == ((UpdateIsScanning) other).isScanning;
    }

    public String toString() {
        return com.google.android.gms.internal.auth.a_2.l(new StringBuilder("UpdateIsScanning(isScanning="), this.isScanning, ")");
    }
}
