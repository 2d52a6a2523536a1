/*
 * Converts AppPreferences to and from a kotlinx.serialization format by hand, using one class
 * descriptor whose element indices 0 to 11 tie together the descriptor, deserialize and serialize.
 * deserialize either reads every index in order or loops over whatever indices the decoder
 * reports, recording arrivals in the seen bit mask and rejecting input that lacks any element.
 * serialize writes all twelve elements in index order, nulls included. Adding, removing or
 * reordering a property means changing the descriptor, both decode paths, the full mask 0xfff and
 * serialize together.
 */
package app.data.serializers

import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

import app.common2.BeerEnergyMode
import app.serialization.AbvCalculationMethodSerializer
import app.serialization.FermentationEnumSerializer
import app.serialization.ZalvezaCorrectionSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

/**
 * Serializer for AppPreferences
 */
object AppPreferencesSerializer : KSerializer<AppPreferences> {
    /**
     * Every element is declared with isOptional = false, so a nullable property must still appear
     * in the input, where an explicit null counts as present; only readingsUnit has a non-nullable
     * descriptor. The order of these calls fixes the indices used below: abvCalculationMethod is 0
     * and zalvezaAlcoholCorrection is 11.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalrezo.masterapp.data.model.remote.UserPreferences.App") {
        element("abvCalculationMethod", AbvCalculationMethodSerializer.nullable.descriptor, isOptional = false)
        element("colorUnit", serializer<ColorUnit>().nullable.descriptor, isOptional = false)
        element("pressureUnit", serializer<PressureUnit>().nullable.descriptor, isOptional = false)
        element("readingsUnit", serializer<ReadingsUnit>().descriptor, isOptional = false)
        element("energyUnit", serializer<EnergyUnit>().nullable.descriptor, isOptional = false)
        element("energyCalculationMethod", serializer<BeerEnergyMode>().nullable.descriptor, isOptional = false)
        element("fermentationCalculationMethod", FermentationEnumSerializer.nullable.descriptor, isOptional = false)
        element("alphaValue", Double.serializer().nullable.descriptor, isOptional = false)
        element("wineStandardConstant", Double.serializer().nullable.descriptor, isOptional = false)
        element("zalraNex", Double.serializer().nullable.descriptor, isOptional = false)
        element("unitParameters", MapSerializer(String.serializer(), Double.serializer()).nullable.descriptor, isOptional = false)
        element("zalvezaAlcoholCorrection", ZalvezaCorrectionSerializer.nullable.descriptor, isOptional = false)
    }

    /**
     * Each property starts as null in a local var and is filled as its element is decoded; the
     * AppPreferences instance is built only after the seen check passes.
     */
    override fun deserialize(decoder: Decoder): AppPreferences {
        return decoder.decodeStructure(descriptor) {
            var abvCalculationMethod: ABVCalculationMethod? = null
            var colorUnit: ColorUnit? = null
            var pressureUnit: PressureUnit? = null
            var readingsUnit: ReadingsUnit? = null
            var energyUnit: EnergyUnit? = null
            var energyCalculationMethod: BeerEnergyMode? = null
            var fermentationCalculationMethod: FermentationEnum? = null
            var alphaValue: Double? = null
            var wineStandardConstant: Double? = null
            var zalraNex: Double? = null
            var unitParameters: Map<String, Double>? = null
            var zalvezaAlcoholCorrection: ZalvezaCorrection? = null
            // Bit i of seen is set once element i has been read, so all twelve elements make the
            // complete mask 0xfff, which is twelve one bits.
            var seen = 0

            // This path is taken only when the decoder reports that it yields elements in
            // descriptor order, so no index lookup is done and each element is read exactly once.
            if (decodeSequentially()) {
                abvCalculationMethod = decodeNullableSerializableElement(descriptor, 0, AbvCalculationMethodSerializer)
                colorUnit = decodeNullableSerializableElement(descriptor, 1, serializer<ColorUnit>())
                pressureUnit = decodeNullableSerializableElement(descriptor, 2, serializer<PressureUnit>())
                readingsUnit = decodeSerializableElement(descriptor, 3, serializer<ReadingsUnit>())
                energyUnit = decodeNullableSerializableElement(descriptor, 4, serializer<EnergyUnit>())
                energyCalculationMethod = decodeNullableSerializableElement(descriptor, 5, serializer<BeerEnergyMode>())
                fermentationCalculationMethod = decodeNullableSerializableElement(descriptor, 6, FermentationEnumSerializer)
                alphaValue = decodeNullableSerializableElement(descriptor, 7, Double.serializer())
                wineStandardConstant = decodeNullableSerializableElement(descriptor, 8, Double.serializer())
                zalraNex = decodeNullableSerializableElement(descriptor, 9, Double.serializer())
                unitParameters = decodeNullableSerializableElement(descriptor, 10, MapSerializer(String.serializer(), Double.serializer()))
                zalvezaAlcoholCorrection = decodeNullableSerializableElement(descriptor, 11, ZalvezaCorrectionSerializer)
                // All twelve elements were read unconditionally above, so the mask is set complete
                // at once instead of bit by bit.
                seen = 0xfff
            } else {
                // Each turn asks the decoder which element comes next, so elements may arrive in
                // any order; any index other than 0 to 11 or DECODE_DONE ends decoding with
                // UnknownFieldException.
                loop@ while (true) {
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        // Passing the current value as the previous value hands an earlier result
                        // to the serializer when a key repeats; whatever the later read returns is
                        // what gets assigned.
                        0 -> abvCalculationMethod = decodeNullableSerializableElement(descriptor, 0, AbvCalculationMethodSerializer, abvCalculationMethod)
                        1 -> colorUnit = decodeNullableSerializableElement(descriptor, 1, serializer<ColorUnit>(), colorUnit)
                        2 -> pressureUnit = decodeNullableSerializableElement(descriptor, 2, serializer<PressureUnit>(), pressureUnit)
                        3 -> readingsUnit = decodeSerializableElement(descriptor, 3, serializer<ReadingsUnit>(), readingsUnit)
                        4 -> energyUnit = decodeNullableSerializableElement(descriptor, 4, serializer<EnergyUnit>(), energyUnit)
                        5 -> energyCalculationMethod = decodeNullableSerializableElement(descriptor, 5, serializer<BeerEnergyMode>(), energyCalculationMethod)
                        6 -> fermentationCalculationMethod = decodeNullableSerializableElement(descriptor, 6, FermentationEnumSerializer, fermentationCalculationMethod)
                        7 -> alphaValue = decodeNullableSerializableElement(descriptor, 7, Double.serializer(), alphaValue)
                        8 -> wineStandardConstant = decodeNullableSerializableElement(descriptor, 8, Double.serializer(), wineStandardConstant)
                        9 -> zalraNex = decodeNullableSerializableElement(descriptor, 9, Double.serializer(), zalraNex)
                        10 -> unitParameters = decodeNullableSerializableElement(descriptor, 10, MapSerializer(String.serializer(), Double.serializer()), unitParameters)
                        11 -> zalvezaAlcoholCorrection = decodeNullableSerializableElement(descriptor, 11, ZalvezaCorrectionSerializer, zalvezaAlcoholCorrection)
                        // DECODE_DONE leaves the loop before the shift below, so 1 shl index only
                        // ever runs with an index from 0 to 11.
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                    // Setting a bit twice changes nothing, so a duplicate key leaves the mask as
                    // it was; reading indices 0 and 3 gives 0b1001, which is 9.
                    seen = seen or (1 shl index)
                }
            }
            // Every element is required
            if (seen != 0xfff) {
                // Collects the name of every index whose bit is still clear. For input lacking
                // zalraNex and unitParameters, seen is 0xfff without bits 9 and 10, which is
                // 0x9ff, and the list is zalraNex then unitParameters, in index order.
                val missingFields = (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) }
                // The exception carries all missing names at once together with the descriptor's
                // serial name, so no partly filled AppPreferences is built.
                throw MissingFieldException(missingFields, descriptor.serialName)
            }
            // readingsUnit!! holds because bit 3 is set only after decodeSerializableElement
            // returned a non-nullable ReadingsUnit; the other properties may legitimately stay
            // null.
            AppPreferences(
                abvCalculationMethod = abvCalculationMethod,
                colorUnit = colorUnit,
                pressureUnit = pressureUnit,
                readingsUnit = readingsUnit!!,
                energyUnit = energyUnit,
                energyCalculationMethod = energyCalculationMethod,
                fermentationCalculationMethod = fermentationCalculationMethod,
                alphaValue = alphaValue,
                wineStandardConstant = wineStandardConstant,
                zalraNex = zalraNex,
                unitParameters = unitParameters,
                zalvezaAlcoholCorrection = zalvezaAlcoholCorrection
            )
        }
    }

    /**
     * Writes the elements in the descriptor's index order with the same element serializers as
     * deserialize, so reading the output back sets every bit. Null properties go through
     * encodeNullableSerializableElement rather than being skipped, which leaves it to the format
     * how a null is written.
     */
    override fun serialize(encoder: Encoder, value: AppPreferences) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, AbvCalculationMethodSerializer, value.abvCalculationMethod)
            encodeNullableSerializableElement(descriptor, 1, serializer<ColorUnit>(), value.colorUnit)
            encodeNullableSerializableElement(descriptor, 2, serializer<PressureUnit>(), value.pressureUnit)
            encodeSerializableElement(descriptor, 3, serializer<ReadingsUnit>(), value.readingsUnit)
            encodeNullableSerializableElement(descriptor, 4, serializer<EnergyUnit>(), value.energyUnit)
            encodeNullableSerializableElement(descriptor, 5, serializer<BeerEnergyMode>(), value.energyCalculationMethod)
            encodeNullableSerializableElement(descriptor, 6, FermentationEnumSerializer, value.fermentationCalculationMethod)
            encodeNullableSerializableElement(descriptor, 7, Double.serializer(), value.alphaValue)
            encodeNullableSerializableElement(descriptor, 8, Double.serializer(), value.wineStandardConstant)
            encodeNullableSerializableElement(descriptor, 9, Double.serializer(), value.zalraNex)
            encodeNullableSerializableElement(descriptor, 10, MapSerializer(String.serializer(), Double.serializer()), value.unitParameters)
            encodeNullableSerializableElement(descriptor, 11, ZalvezaCorrectionSerializer, value.zalvezaAlcoholCorrection)
        }
    }
}
