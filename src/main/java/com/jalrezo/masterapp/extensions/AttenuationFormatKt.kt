/*
 * Computes fermentation attenuation from an original and a final gravity reading and formats it as
 * text, with "—" for any input that can't be used. Both readings are converted to Plato through
 * the unit registry. The two Plato values then go to the fermentation attenuation method.
 */
package com.jalrezo.masterapp.extensions

import app.measurement.units.UnitRegistry
import com.jalrezo.library.methods.*
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters
import conversion.RawValue
import formatting.formatDecimal
import com.jalrezo.masterapp.enums.JalreZoApp as AppFlavour
import methodlib.MethodLibType
import java.util.Locale

fun getAttenuationStringified(
    OGRaw: RawValue?,
    FGRaw: RawValue?,
    OGCorrection: ConversionParameters?,
    FGCorrection: ConversionParameters?,
    locale: Locale = Locale.getDefault()
): String {
    if (OGRaw == null || FGRaw == null) return "—"
    // A correction is needed for each reading unless it came from a densitymeter. Densitymeter
    // readings fall back to default ConversionParameters below.
    if (OGCorrection == null && OGRaw.measureType != MethodLibType.densitymeter) return "—"
    if (FGCorrection == null && FGRaw.measureType != MethodLibType.densitymeter) return "—"

    val plato = UnitRegistry.getUnitForCalculation(ReadingsUnit.Plato, AppFlavour.brewMeister)

    val platoOG = plato?.fromRawValue(OGRaw, OGCorrection ?: ConversionParameters())?.value
        ?: return "—"
    val platoFG = plato.fromRawValue(FGRaw, FGCorrection ?: ConversionParameters())?.value
        ?: return "—"

    val attenuation = `MethodsWrapper$Fermentation`.attenuation(platoOG, platoFG)
    // NaN from the attenuation method shows as "—". Other values keep one decimal in the given
    // locale.
    return if (attenuation.isNaN()) "—" else attenuation.formatDecimal(1, locale)
}
