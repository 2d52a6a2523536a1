/*
 * Binds the single reading RefractiveIndexAt20C to the key "refractiveIndexATC" and a raw range of
 * 1.3157 to 1.5073. Each raw index and temperature is converted through the sucrose ndAt20DegreesC
 * library call, and params is ignored.
 */
package app.zalveza.legacy

import app.measurement.methods.ZalvezaMethod
import com.jalrezo.library.methods.*
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters

class RefractiveIndexAt20CMethod : ZalvezaMethod() {

    override val unit: ReadingsUnit = ReadingsUnit.RefractiveIndexAt20C
    override val legacyRefractiveIndexUnit: String = "refractiveIndexATC"
    override val rawRefractiveIndexValueMax: Double = 1.5073
    override val rawRefractiveIndexValueMin: Double = 1.3157

    override fun convertFromRawRefractiveIndex(
        rawRefractiveIndex: Double,
        temperature: Double,
        params: ConversionParameters,
    ): Double = `MethodsWrapper$RefractiveIndex$Sucrose$Concentration`.ndAt20DegreesC(rawRefractiveIndex, temperature)
}
