/*
 * Converts GlobalSettings by hand using a four-element descriptor: highResolution,
 * measurementMode, temperatureUnit and a nullable devices list whose items go through
 * MeasureDevice.serializer(). Decoding either reads each element in order or loops over reported
 * indices, tracks received elements in a four-bit mask and throws when any is absent. Encoding
 * writes the four elements in index order.
 */
package app.data.serializers

import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
 * Serializer for GlobalSettings
 */
object GlobalPreferencesSerializer : KSerializer<GlobalSettings> {
    /**
     * All four elements are required; only devices may carry a null, while the boolean and the two
     * enums must have real values.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalrezo.masterapp.data.model.remote.UserPreferences.Global") {
        element("highResolution", Boolean.serializer().descriptor, isOptional = false)
        element("measurementMode", serializer<MeasurementMode>().descriptor, isOptional = false)
        element("temperatureUnit", serializer<TemperatureUnit>().descriptor, isOptional = false)
        element("devices", ListSerializer(MeasureDevice.serializer()).nullable.descriptor, isOptional = false)
    }

    override fun deserialize(decoder: Decoder): GlobalSettings {
        return decoder.decodeStructure(descriptor) {
            // The local needs an initial value, so it starts as false; if the element never
            // arrives, the mask check throws before this value is used.
            var highResolution = false
            var measurementMode: MeasurementMode? = null
            var temperatureUnit: TemperatureUnit? = null
            var devices: List<MeasureDevice>? = null
            var seen = 0

            if (decodeSequentially()) {
                highResolution = decodeBooleanElement(descriptor, 0)
                measurementMode = decodeSerializableElement(descriptor, 1, serializer<MeasurementMode>())
                temperatureUnit = decodeSerializableElement(descriptor, 2, serializer<TemperatureUnit>())
                devices = decodeNullableSerializableElement(descriptor, 3, ListSerializer(MeasureDevice.serializer()))
                // 0xf is binary 1111, one bit for each of the four elements read above.
                seen = 0xf
            } else {
                loop@ while (true) {
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        // Booleans are read with no previous value, so a repeated key simply
                        // overwrites the earlier one.
                        0 -> highResolution = decodeBooleanElement(descriptor, 0)
                        1 -> measurementMode = decodeSerializableElement(descriptor, 1, serializer<MeasurementMode>(), measurementMode)
                        2 -> temperatureUnit = decodeSerializableElement(descriptor, 2, serializer<TemperatureUnit>(), temperatureUnit)
                        3 -> devices = decodeNullableSerializableElement(descriptor, 3, ListSerializer(MeasureDevice.serializer()), devices)
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                    // Reached only for indices 0 to 3, since DECODE_DONE breaks out first and any
                    // other index throws.
                    seen = seen or (1 shl index)
                }
            }
            // Every element is required
            if (seen != 0xf) {
                // For example, input carrying only highResolution and devices gives seen 0b1001,
                // so the list is measurementMode then temperatureUnit.
                val missingFields = (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) }
                throw MissingFieldException(missingFields, descriptor.serialName)
            }
            // Both !! hold because bits 1 and 2 are set only after non-nullable decodes of those
            // enums; devices stays null if the input gave null.
            GlobalSettings(
                highResolution = highResolution,
                measurementMode = measurementMode!!,
                temperatureUnit = temperatureUnit!!,
                devices = devices
            )
        }
    }

    /**
     * Writes the four elements in index order with the same element serializers as deserialize and
     * passes a null devices list through the nullable encode call.
     */
    override fun serialize(encoder: Encoder, value: GlobalSettings) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.highResolution)
            encodeSerializableElement(descriptor, 1, serializer<MeasurementMode>(), value.measurementMode)
            encodeSerializableElement(descriptor, 2, serializer<TemperatureUnit>(), value.temperatureUnit)
            encodeNullableSerializableElement(descriptor, 3, ListSerializer(MeasureDevice.serializer()), value.devices)
        }
    }
}
