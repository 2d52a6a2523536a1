/*
 * Field-less UpdateDialogEvent: every instance equals every other, hashCode is the constant 1231
 * from Boolean.hashCode(true), and toString is fixed.
 */
package app.firmwareupdate;

public final class UpdateShowBatteryLowAlert extends UpdateDialogEvent {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateShowBatteryLowAlert)) {
            return false;
        }
        UpdateShowBatteryLowAlert updateShowBatteryLowAlert = (UpdateShowBatteryLowAlert) other;
        updateShowBatteryLowAlert.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        // The text always reads show=true because the class stores no flag to vary it.
        return "UpdateShowBatteryLowAlert(show=true)";
    }
}
