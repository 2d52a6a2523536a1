package units;

import com.jalrezo.library.methods.MethodsWrapper$Density$Brix;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import conversion.ConversionParameters;
import app.measurement.methods.CorrectedMeasurementMethod;

/**
 * Plato unit whose value is computed by the density Brix routine from the density and its temperature.
 */
public final class PlatoDensityUnit extends CorrectedMeasurementMethod {
    public final ReadingsUnit unit = ReadingsUnit.Plato;
    public final String legacyDensityUnit = "plato";
    public final String legacyRefractiveIndexUnit = "platoByND";

    public PlatoDensityUnit() {
        super(0);
    }

    @Override
    public final double convertDensityValue(double density, double temperature, ConversionParameters parameters) {
        // The Plato reading is the degrees Brix returned for this density at this temperature.
        return MethodsWrapper$Density$Brix.INSTANCE.degreesBrix(density, temperature);
    }

    @Override
    public final double convertAlcoholValue(double refractiveIndex, double temperature, ConversionParameters parameters) {
        // A wort unit converts refractometer readings through the wort correction, never directly.
        return Double.NaN;
    }

    @Override
    public final String getLegacyDensityUnit() {
        return this.legacyDensityUnit;
    }

    @Override
    public final String getLegacyRefractiveIndexUnit() {
        return this.legacyRefractiveIndexUnit;
    }

    @Override
    public final ReadingsUnit getUnit() {
        return this.unit;
    }
}
