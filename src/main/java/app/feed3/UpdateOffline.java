/*
 * Feed list event carrying the offline flag from each collected state. Equality compares only that
 * flag, the hash follows Boolean.hashCode, and toString prints, for example,
 * UpdateOffline(isOffline=false).
 */
package app.feed3;

public final class UpdateOffline extends FeedUpdate {
    public final boolean isOffline;

    public UpdateOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UpdateOffline) && this.isOffline == ((UpdateOffline) other).isOffline;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isOffline);
    }

    public String toString() {
        return "UpdateOffline(isOffline=" + this.isOffline + ")";
    }
}
