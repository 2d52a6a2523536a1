/*
 * Export outcome that holds the exception from a failed log export, with equality and hashing
 * based on that exception.
 */
package app.logs;

public final class ExportFailed extends ExportState {
    public final Exception error;

    public ExportFailed(Exception exc) {
        this.error = exc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ExportFailed)) {
            return false;
        }

        ExportFailed other = (ExportFailed) obj;
        // Throwable does not override equals, so two failures match only when they hold the same
        // object, unless the exception type overrides equals. A null error makes equals and
        // hashCode throw NullPointerException.
        if (!error.equals(other.error)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "ExportFailed(error=" + error + ")";
    }
}
