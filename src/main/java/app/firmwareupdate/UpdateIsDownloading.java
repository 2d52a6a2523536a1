/*
 * Immutable UpdateDialogEvent carrying one isDownloading flag; equals, hashCode and toString
 * depend only on that flag, so two events with the same flag are interchangeable as values.
 */
package app.firmwareupdate;

public final class UpdateIsDownloading extends UpdateDialogEvent {
    public final boolean isDownloading;

    public UpdateIsDownloading(boolean isDownloading) {
        this.isDownloading = isDownloading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateIsDownloading)) {
            return false;
        }
        UpdateIsDownloading updateIsDownloading = (UpdateIsDownloading) other;
        return this.isDownloading == updateIsDownloading.isDownloading;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, matching equals.
        return Boolean.hashCode(this.isDownloading);
    }

    @Override
    public final String toString() {
        return EventText.appendTail(new StringBuilder("UpdateIsDownloading(isDownloading="),
                this.isDownloading, ")");
    }
}
