/*
 * Converts MeasureDevice by hand as three required elements: a string serialNumber, a nullable
 * string name and an integer type. It follows the same pattern as the other hand-written
 * serializers here: either a sequential or an indexed decode, a three-bit mask 0x7 to detect
 * missing elements, and an encode that writes all three in index order.
 */
package app.data.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializer for MeasureDevice
 */
object MeasureDeviceSerializer : KSerializer<MeasureDevice> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalrezo.masterapp.data.model.remote.UserPreferences.Global.MeasureDevice") {
        element("serialNumber", String.serializer().descriptor, isOptional = false)
        element("name", String.serializer().nullable.descriptor, isOptional = false)
        element("type", Int.serializer().descriptor, isOptional = false)
    }

    override fun deserialize(decoder: Decoder): MeasureDevice {
        return decoder.decodeStructure(descriptor) {
            var serialNumber: String? = null
            var name: String? = null
            var type: Int? = null
            var seen = 0

            if (decodeSequentially()) {
                serialNumber = decodeStringElement(descriptor, 0)
                name = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                type = decodeIntElement(descriptor, 2)
                seen = 0x7
            } else {
                loop@ while (true) {
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        // Primitive string and int reads take no previous value, so if
                        // serialNumber or type repeats, only the last value read is kept.
                        0 -> serialNumber = decodeStringElement(descriptor, 0)
                        // name is still a required element; an explicit null sets bit 1 and leaves
                        // name null.
                        1 -> name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                        2 -> type = decodeIntElement(descriptor, 2)
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                    seen = seen or (1 shl index)
                }
            }
            // Every element is required
            if (seen != 0x7) {
                // If type is absent, seen is 0b011, which is 3, and type is the only missing name
                // reported.
                val missingFields = (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) }
                throw MissingFieldException(missingFields, descriptor.serialName)
            }
            // serialNumber and type are non-null once their bits are set, since both were read
            // with non-nullable primitive decodes.
            MeasureDevice(
                serialNumber = serialNumber!!,
                name = name,
                type = type!!
            )
        }
    }

    /**
     * Element indices and encode kinds match those used in deserialize, so the output decodes back
     * with all three bits set.
     */
    override fun serialize(encoder: Encoder, value: MeasureDevice) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.serialNumber)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
            encodeIntElement(descriptor, 2, value.type)
        }
    }
}
