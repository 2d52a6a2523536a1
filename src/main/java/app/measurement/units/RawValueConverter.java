package app.measurement.units;

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import conversion.ConversionParameters;
import conversion.ConvertedValue;
import conversion.RawValue;
import methodlib.MethodLibType;

/**
 * Converts between the two values a unit reading can be entered with and a RawValue, and back
 * again, for one ReadingsUnit.
 */
public interface RawValueConverter {
    ReadingsUnit getUnit();

    /**
     * Tells which kind of raw value this converter stores.
     */
    MethodLibType getSaveRawValueAs();

    /**
     * The second value is needed only by units that take two inputs. The ConversionParameters
     * supply the settings the conversion depends on.
     */
    RawValue toRawValue(double legacyValue, double secondLegacyValue, ConversionParameters parameters);

    /**
     * Inverse of toRawValue for the same unit and parameters.
     */
    ConvertedValue fromRawValue(RawValue rawValue, ConversionParameters parameters);

    /**
     * Unit text used when a density is shown in the legacy format.
     */
    String getLegacyDensityUnit();

    String getLegacyRefractiveIndexUnit();
}
