/*
 * Feed list event carrying the loading flag. Two instances are equal when their flags match, the
 * hash is Boolean.hashCode of the flag, and toString gives UpdateLoading(isLoading=true) or
 * UpdateLoading(isLoading=false).
 */
package app.feed3;

public final class UpdateLoading extends FeedUpdate {
    public final boolean isLoading;

    public UpdateLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UpdateLoading) && this.isLoading == ((UpdateLoading) other).isLoading;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    public String toString() {
        return "UpdateLoading(isLoading=" + this.isLoading + ")";
    }
}
