/*
 * Holds one gravity reading of a project, kept as either a device-measured value or a manual value
 * with a unit name, and turns it into a RawValue through getRawValue. calculateAbv and
 * formatEnergy take an earlier reading as the original gravity and use this one as the final
 * gravity. Both values are corrected or converted to Plato, and then handed to a calculation
 * method. getValueInUnit uses the same raw value to convert a reading into any ReadingsUnit. The
 * sync and deletion timestamps come through the constructor, and equality and hashing cover every
 * stored field.
 */
package app.brewing.project

import android.util.Log
import calculation.CalculationException
import calculation.calculate
import calculation.CalculationContext
import com.jalrezo.library.methods.*
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.common2.BeerEnergyMode
import conversion.ConversionParameters
import conversion.ConvertedValue
import conversion.RawValue
import conversion.WortAlcoholCorrectionBuilder as UnitConversion
import conversion.WortAlcoholCorrectionParameters
import com.jalrezo.masterapp.enums.JalreZoApp as AppFlavour
import formatting.format
import core.AppContextHolder
import methodlib.MethodLibType
import app.measurement.units.UnitRegistry
import app.animation.visible.AppSettingsHolder
import java.util.UUID

/**
 * deviceType is stored as the Int code of a DeviceType and is resolved by matching
 * DeviceType.type, so a code with no matching entry makes a measured value unusable. When both
 * values are set, measuredValue takes priority over manualValue.
 */
class ProjectData(
    id: UUID = UUID.randomUUID(),
    var projectId: UUID,
    var temperature: Double = 0.0,
    var measuredValue: Double? = null,
    var manualValue: Double? = null,
    var manualUnit: String? = null,
    var deviceType: Int = DeviceType.NONE.type,
    var createdAt: Long = AppSettingsHolder.now(),
    updatedAt: Long? = null,
    deletedAt: Long? = null,
    val archivedAt: Long? = null,
    var notes: String? = null,
    var label: String? = null,
    syncState: SyncState = SyncState.created
) : SyncableEntity(), Timestamped, Deletable {
    override val id: UUID = id
    override var syncState: SyncState = syncState
    override var updatedAt: Long? = updatedAt
        set(updatedAt) {
            field = updatedAt
        }
    override var deletedAt: Long? = deletedAt
        set(deletedAt) {
            field = deletedAt
        }

    /**
     * Calculates the alcohol content with [og] as the original gravity reading and this reading as the final one.
     */
    fun calculateAbv(
        og: ProjectData,
        conversionParameters: ConversionParameters,
        fe: FermentationEnum?,
        context: CalculationContext
    ): Result<Double> {
        // With no fermentation method given there is nothing to calculate with, so the call fails
        // before any conversion happens.
        if (fe == null) {
            return Result.failure(CalculationException(2))
        }
        // The original reading must not be newer than this one; for example, og.createdAt 2000
        // against createdAt 1000 fails.
        if (og.createdAt > createdAt) {
            return Result.failure(CalculationException(2))
        }
        // Using the same reading as both original and final gravity gives 0.0 without any
        // conversion.
        if (og.id == id) return Result.success(0.0)
        val or = og.getRawValue(conversionParameters)
        if (or == null) return Result.failure(CalculationException(2))
        val cor = conversionParameters.wortAlcoholCorrection
        // The original value is corrected using the optional correction factor and method, and a
        // failed correction ends the calculation.
        val correctedOgRawValue = or.correctOg(
            cor?.zalvezaCorrectionMethod,
            cor?.zalraNexFactor
        ) ?: return Result.failure(CalculationException(2))
        // The corrected value is rewrapped as a densitymeter value, so both inputs reach the
        // calculation with the same measure type whatever device they came from.
        val ogRawValue = RawValue(
            correctedOgRawValue.value,
            correctedOgRawValue.temperature,
            MethodLibType.densitymeter
        )
        val fr = getRawValue(conversionParameters)
        if (fr == null) return Result.failure(CalculationException(2))
        // The correction of the final value takes the corrected original value as its reference,
        // so the original value has to be corrected first.
        val correctedFgRawValue = fr.correctFg(
            ogRawValue,
            cor?.zalvezaCorrectionMethod,
            cor?.zalraNexFactor
        )
        if (correctedFgRawValue == null) return Result.failure(CalculationException(2))
        val fgRawValue = RawValue(
            correctedFgRawValue.value,
            correctedFgRawValue.temperature,
            MethodLibType.densitymeter
        )
        // The Result from the calculation is returned unchanged, success or failure, after the
        // debug lines below.
        val abv = fe.getMethod().calculate(ogRawValue, fgRawValue, context)

        Log.d("WCorr", "---")
        Log.d("WCorr", "conversionParameters: $conversionParameters")
        Log.d("WCorr", "ogRawValue: $ogRawValue")
        Log.d("WCorr", "fgRawValue: $fgRawValue")
        Log.d("WCorr", "abv: ${abv.stringify()}")
        Log.d("WCorr", "---")
        return abv
    }

    /**
     * Returns null when no raw value can be made or when no converter exists for the desired unit
     * under the current app's method library flavour.
     */
    fun getValueInUnit(
        desiredUnit: ReadingsUnit,
        conversionParameters: ConversionParameters
    ): ConvertedValue? {
        // A manual value in a different unit is converted through its raw value, like a measured
        // value.
        if (manualValue != null) {
            // The stored unit string is compared with the enum name; for example, manualUnit
            // "Plato" with desiredUnit Plato returns manualValue and temperature without any
            // conversion.
            if (manualUnit == desiredUnit.name) {
                val manualRawValue = manualValue!!
                val temp = temperature
                return ConvertedValue(manualRawValue, temp, desiredUnit)
            }
        }

        val mvr = measuredValue
        // A measured value whose device type, measure type or method library type cannot be
        // resolved ends the whole method with null; it does not fall back to the manual value.
        val mv = if (mvr != null) {
            val temp = temperature
            val deviceType = DeviceType.entries.find { it.type == deviceType } ?: return null
            val measureType = deviceType.measureType ?: return null
            val methodLibValue = measureType.getMethodLibType() ?: return null
            RawValue(mvr, temp, methodLibValue)
        } else {
            // With no measured value, a manual value in another unit is first converted to a raw
            // value by getRawValue.
            getRawValue(conversionParameters)
        }
        val converter = UnitRegistry.getUnitForCalculation(
            desiredUnit,
            JalreZoApp.currentApp.getMethodLibFlavour()
        )
        if (mv != null && converter != null) {
            return converter.fromRawValue(mv, conversionParameters)
        }
        return null
    }

    /**
     * Energy of the beer from [og] and this reading, both converted to Plato; "0" when it can't be calculated.
     */
    fun formatEnergy(
        og: ProjectData,
        appFlavour: AppFlavour,
        conversionParameters: ConversionParameters,
        energyMode: BeerEnergyMode,
        energyUnit: EnergyUnit
    ): String {
        // The energy function depends on three things: the unit, the current app and the energy
        // mode. Apps other than brewMeister and masterApp get no function, so the result stays
        // "0".
        val energyMethod = `MethodsWrapper$Density$Alcohol$Energy`
        val calculation: ((Double, Double) -> Double)? = when (energyUnit) {
            EnergyUnit.Kcal -> when (JalreZoApp.currentApp) {
                JalreZoApp.brewMeister, JalreZoApp.masterApp -> when (energyMode) {
                    BeerEnergyMode.OXFORD -> energyMethod::beerKcalOxford
                    BeerEnergyMode.MEBAK -> energyMethod::beerKcalMebak
                }
                else -> null
            }
            EnergyUnit.Kj -> when (JalreZoApp.currentApp) {
                JalreZoApp.brewMeister, JalreZoApp.masterApp -> when (energyMode) {
                    BeerEnergyMode.OXFORD -> energyMethod::beerKjOxford
                    BeerEnergyMode.MEBAK -> energyMethod::beerKjMebak
                }
                else -> null
            }
        }
        // "0" is returned unchanged on every path where a value, conversion or function is
        // missing.
        var energy = "0"
        val ogRawValue = og.getRawValue(conversionParameters)
        if (ogRawValue != null) {
            // The original gravity is converted to Plato, starting from its raw value, temperature
            // and measure type.
            val ogConversion = UnitConversion(ReadingsUnit.Plato, appFlavour)
                .createFormatter()
                .withValue(ogRawValue.value)
                .andTemperature(ogRawValue.temperature)
                .fromMeasureType(ogRawValue.measureType)
                .buildRawValue()
            val correction = conversionParameters.wortAlcoholCorrection
            val zalraNexFactor = correction?.zalraNexFactor
            val correctionMethod = correction?.zalvezaCorrectionMethod
            // The correction needs both the wort factor and the zalveza method; if either is
            // missing the conversion runs uncorrected and only a debug line is logged.
            val ogCorrection = if (zalraNexFactor == null) {
                if (AppContextHolder.context != null) {
                    Log.d(
                        "WortAlcoholCorrectionBuilder",
                        "Error whilst building WortAlcoholCorrection parameters: wort correction factor must be set!"
                    )
                }
                null
            } else if (correctionMethod != null) {
                WortAlcoholCorrectionParameters(zalraNexFactor, ogRawValue, correctionMethod)
            } else {
                if (AppContextHolder.context != null) {
                    Log.d(
                        "WortAlcoholCorrectionBuilder",
                        "Error whilst building WortAlcoholCorrection parameters: alcohol correction factor must be set!"
                    )
                }
                null
            }
            val primaryFactor = conversionParameters.alphaCoefficient
            val secondaryFactor = conversionParameters.customFactor
            // The conversion gets fresh parameters that keep the alpha coefficient and custom
            // factor but replace the correction with the one just built, or with null.
            ogConversion.conversionParameters = ConversionParameters(primaryFactor, secondaryFactor, ogCorrection)
            // A null result from build skips the final value entirely and leaves "0".
            val ogValue = ogConversion.build()
            if (ogValue != null) {
                val fgRawValue = getRawValue(conversionParameters)
                if (fgRawValue != null) {
                    // The final gravity goes through the same Plato conversion as the original
                    // gravity, using the same primary and secondary factors.
                    val fgConversion = UnitConversion(ReadingsUnit.Plato, appFlavour)
                        .createFormatter()
                        .withValue(fgRawValue.value)
                        .andTemperature(fgRawValue.temperature)
                        .fromMeasureType(fgRawValue.measureType)
                        .buildRawValue()
                    val fgZalraNexFactor = correction?.zalraNexFactor
                    val fgCorrectionMethod = correction?.zalvezaCorrectionMethod
                    // The correction of the final value refers to the OG raw value as well.
                    val fgCorrection = if (fgZalraNexFactor == null) {
                        if (AppContextHolder.context != null) {
                            Log.d(
                                "WortAlcoholCorrectionBuilder",
                                "Error whilst building WortAlcoholCorrection parameters: wort correction factor must be set!"
                            )
                        }
                        null
                    } else if (fgCorrectionMethod != null) {
                        WortAlcoholCorrectionParameters(fgZalraNexFactor, ogRawValue, fgCorrectionMethod)
                    } else {
                        if (AppContextHolder.context != null) {
                            Log.d(
                                "WortAlcoholCorrectionBuilder",
                                "Error whilst building WortAlcoholCorrection parameters: alcohol correction factor must be set!"
                            )
                        }
                        null
                    }
                    fgConversion.conversionParameters = ConversionParameters(primaryFactor, secondaryFactor, fgCorrection)
                    val fgValue = fgConversion.build()
                    if (fgValue != null) {
                        // A missing energy function becomes NaN, so a missing function and a NaN
                        // result both leave the output at "0".
                        val energyValue = calculation?.invoke(ogValue.value, fgValue.value) ?: Double.NaN
                        if (!energyValue.isNaN()) {
                            energy = energyValue.format()
                        }
                    }
                }
            }
        }
        return energy
    }

    /**
     * Returns null when neither value is set; a manual value also needs a unit name.
     */
    fun getRawValue(conversionParameters: ConversionParameters): RawValue? {
        val mvr = measuredValue
        if (mvr != null) {
            // Resolving a measured value runs through device type, then measure type, then method
            // library type. Any missing step returns null without trying the manual value.
            val deviceType = DeviceType.entries.find { it.type == deviceType } ?: return null
            val measureType = deviceType.measureType ?: return null
            val methodLibType = measureType.getMethodLibType() ?: return null
            return RawValue(mvr, temperature, methodLibType)
        }
        val manualUnit = manualUnit
        val mv = manualValue
        if (mv != null && manualUnit != null) {
            // An unknown unit name makes ReadingsUnit.valueOf throw IllegalArgumentException,
            // which is caught here and turned into null, so the method returns null.
            val unit = try {
                ReadingsUnit.valueOf(manualUnit)
            } catch (e: Throwable) {
                null
            }
            val converter = unit?.let { unitIt ->
                UnitRegistry.getUnitForCalculation(
                    unitIt,
                    JalreZoApp.currentApp.getMethodLibFlavour()
                )
            }
            // The manual value is turned back into a raw value through the converter for its own
            // unit, using the reading's temperature.
            return converter?.toRawValue(mv, temperature, conversionParameters)
        }
        return null
    }

    /**
     * Two readings are equal only if every stored field matches, id and syncState included, so the
     * same reading with a different sync state is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProjectData) return false

        if (id != other.id) return false
        if (projectId != other.projectId) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches Double.hashCode as used in hashCode.
        if (temperature.compareTo(other.temperature) != 0) return false
        if (measuredValue != other.measuredValue) return false
        if (manualValue != other.manualValue) return false
        if (manualUnit != other.manualUnit) return false
        if (deviceType != other.deviceType) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (deletedAt != other.deletedAt) return false
        if (archivedAt != other.archivedAt) return false
        if (notes != other.notes) return false
        if (label != other.label) return false
        if (syncState != other.syncState) return false

        return true
    }

    /**
     * Mixes the same fields as equals, in the same order, with multiplier 31 and 0 for null.
     * Objects that are equal therefore always hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + projectId.hashCode()
        result = 31 * result + temperature.hashCode()
        result = 31 * result + (measuredValue?.hashCode() ?: 0)
        result = 31 * result + (manualValue?.hashCode() ?: 0)
        result = 31 * result + (manualUnit?.hashCode() ?: 0)
        result = 31 * result + deviceType
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (deletedAt?.hashCode() ?: 0)
        result = 31 * result + (archivedAt?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + syncState.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProjectData(id=$id, projectId=$projectId, temperature=$temperature, measuredValue=$measuredValue" +
            ", manualValue=$manualValue, manualUnit=$manualUnit, deviceType=$deviceType, createdAt=$createdAt" +
            ", updatedAt=$updatedAt, deletedAt=$deletedAt, archivedAt=$archivedAt, notes=$notes, label=$label" +
            ", syncState=$syncState)"
    }
}
