/*
 * Declares a single operation that builds a RawValue from two doubles and conversion parameters.
 */
package app.shape.factory;

import conversion.ConversionParameters;
import conversion.RawValue;

public interface ShapeFactory {
    RawValue createShape(
            double first,
            double second,
            ConversionParameters conversionParameters
    );
}
