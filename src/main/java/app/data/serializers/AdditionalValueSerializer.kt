/*
 * Converts AdditionalValue to and from a structure of three elements: type and value are required,
 * and unit is optional and nullable. The descriptor, childSerializers and both directions share
 * indices 0–2. Encoding drops a null unit unless the format asks for defaults. Decoding records
 * each element in a bitmask and fails unless both type and value were read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.remote.AdditionalValue
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [AdditionalValue].
 */
@OptIn(InternalSerializationApi::class)
object AdditionalValueSerializer : GeneratedSerializer<AdditionalValue> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.jalrezo.masterapp.data.model.remote.AdditionalValue") {
            element("type", String.serializer().descriptor)
            element("value", Double.serializer().descriptor)
            element("unit", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Double.serializer(), String.serializer().nullable)
    }

    override fun serialize(
        encoder: Encoder,
        value: AdditionalValue,
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.type)
        composite.encodeDoubleElement(descriptor, 1, value.value)
        // A null unit is written only when the format requests defaults. Otherwise it is omitted,
        // and decoding restores it as null, which is the same value.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.unit != null) composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.unit)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AdditionalValue {
        val composite = decoder.beginStructure(descriptor)
        var type: String? = null
        var value: Double = 0.0
        var unit: String? = null

        // Bit i is set once element i has been read; passed on to the serialization constructor.
        var seen = 0

        if (composite.decodeSequentially()) {
            type = composite.decodeStringElement(descriptor, 0)
            value = composite.decodeDoubleElement(descriptor, 1)
            unit = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            // 7 is binary 111, meaning all three elements were read.
            seen = 7
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)

                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        type = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        value = composite.decodeDoubleElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The unit read so far is passed as the previous value, so a repeated key
                        // hands the decoder the earlier result.
                        unit = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), unit)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // Mask 3 covers type and value. For example, input holding only type gives seen = 1, and 1
        // and 3 = 1, so decoding fails. A missing unit leaves bit 2 clear, which the mask ignores.
        if (seen and 3 != 3) throwMissingFieldException(seen, 3, descriptor)
        // Bit 0 passed the check, so type was assigned and !! holds.
        return AdditionalValue(type!!, value, unit)
    }
}
