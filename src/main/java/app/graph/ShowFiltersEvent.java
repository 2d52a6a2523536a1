/*
 * Event carrying a single show flag. It is compared by value, so two events with the same flag are
 * equal, hash alike and print as ShowFilters(show=…).
 */
package app.graph;

public final class ShowFiltersEvent extends UiEvent {
    public final boolean show;

    public ShowFiltersEvent(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowFiltersEvent)) {
            return false;
        }
        ShowFiltersEvent that = (ShowFiltersEvent) other;
        return this.show == that.show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return "ShowFilters(show=" + this.show + ")";
    }
}
