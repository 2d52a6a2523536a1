/*
 * Field-less UpdateDialogEvent: any two instances are equal, hashCode is the fixed
 * Boolean.hashCode(true) value 1231, and toString always reports isAvailable=true.
 */
package app.firmwareupdate;

public final class UpdateIsFirmwareAvailable extends UpdateDialogEvent {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateIsFirmwareAvailable)) {
            return false;
        }
        UpdateIsFirmwareAvailable updateIsFirmwareAvailable = (UpdateIsFirmwareAvailable) other;
        updateIsFirmwareAvailable.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        // The text is constant because the class holds no field; this event has no false form.
        return "UpdateIsFirmwareAvailable(isAvailable=true)";
    }
}
