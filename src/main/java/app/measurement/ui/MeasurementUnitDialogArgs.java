/*
 * Holds the unit picker dialog's arguments, a measure type and a secondary-unit flag, and rebuilds
 * them from a navigation Bundle. fromBundle requires both keys and a non-null type, throwing
 * IllegalArgumentException otherwise. equals and hashCode use both values.
 */
package app.measurement.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.jalrezo.masterapp.enums.MeasureType;

import java.io.Serializable;

public final class MeasurementUnitDialogArgs
        implements androidx.navigation.NavArgs {
    public final MeasureType measureType;

    public final boolean isSecondaryUnit;

    public MeasurementUnitDialogArgs(MeasureType measureType, boolean isSecondaryUnit) {
        this.measureType = measureType;
        this.isSecondaryUnit = isSecondaryUnit;
    }

    public static final MeasurementUnitDialogArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading, so a Parcelable or Serializable value can be
        // resolved with this app's classes.
        bundle.setClassLoader(MeasurementUnitDialogArgs.class.getClassLoader());
        if (!bundle.containsKey("measureType"))
            throw new IllegalArgumentException("Required argument \"measureType\" is missing and does not have an android:defaultValue");
        MeasureType measureType;
        // Both branches read the value the same way. The check only ensures that MeasureType is a
        // type a Bundle can carry, and otherwise throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(MeasureType.class)) {
            measureType = (MeasureType) bundle.get("measureType");
        } else {
            if (!Serializable.class.isAssignableFrom(MeasureType.class))
                throw new UnsupportedOperationException(MeasureType.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            measureType = (MeasureType) bundle.get("measureType");
        }
        if (measureType == null)
            throw new IllegalArgumentException("Argument \"measureType\" is marked as non-null but was passed a null value.");
        if (!bundle.containsKey("isSecondaryUnit"))
            throw new IllegalArgumentException("Required argument \"isSecondaryUnit\" is missing and does not have an android:defaultValue");
        // Key presence was checked first because getBoolean returns false for a missing key, which
        // would otherwise hide an absent argument.
        boolean isSecondaryUnit = bundle.getBoolean("isSecondaryUnit");
        return new MeasurementUnitDialogArgs(measureType, isSecondaryUnit);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof MeasurementUnitDialogArgs))
            return false;
        MeasurementUnitDialogArgs that = (MeasurementUnitDialogArgs) other;
        if (this.measureType != that.measureType)
            return false;
        return (this.isSecondaryUnit == that.isSecondaryUnit);
    }

    @Override
    public int hashCode() {
        // For example, a false flag contributes 1237 and a true flag 1231, to which 31 times the
        // measure type's hash is added.
        return Boolean.hashCode(this.isSecondaryUnit) + this.measureType.hashCode() * 31;
    }

    @Override
    public String toString() {
        MeasureType type = this.measureType;
        boolean secondary = this.isSecondaryUnit;
        return "MeasurementUnitDialogFragmentArgs(measureType=" + type + ", isSecondaryUnit=" + secondary + ")";
    }
}
