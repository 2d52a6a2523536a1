/*
 * Serializes MinMax<T> as a structure of two elements, minimum and maximum, each handled by
 * Content.serializer(typeSerial0). The element-type serializer is supplied at construction, so one
 * instance serves one T. Decoding records which elements arrived in a bitmask that is passed to
 * the MinMax constructor, and encoding always writes both.
 */
package app.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class MinMaxSerializer<T>(
    val typeSerial0: KSerializer<T>,
) : GeneratedSerializer<MinMax<T>> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.jalrezo.masterapp.styles.StyleGuide.BeerJson.Style.MinMax", this,
        2
    ).apply {
        addElement("minimum", false)
        addElement("maximum", false)
    }

    /**
     * Builds a fresh Content serializer for each slot, and slot order matches the descriptor
     * indices.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> {
        return arrayOf(
            Content.serializer(typeSerial0),
            Content.serializer(typeSerial0)
        )
    }

    /**
     * Reports typeSerial0 as the serializer for MinMax's single type argument.
     */
    override fun typeParametersSerializers(): Array<KSerializer<out Any?>> {
        return arrayOf(typeSerial0)
    }

    override fun deserialize(decoder: Decoder): MinMax<T> = decoder.decodeStructure(descriptor) {
        var flags = 0
        var minimum: Content<T>? = null
        var maximum: Content<T>? = null

        // When the format promises every element in order, each index is read once with no
        // previous value and both bits are set (0b11).
        if (decodeSequentially()) { // sequential decoding protocol
            minimum = decodeSerializableElement(
                descriptor, 0,
                Content.serializer(typeSerial0), null
            )
            maximum = decodeSerializableElement(
                descriptor, 1,
                Content.serializer(typeSerial0), null
            )
            flags = 0b11
        } else {
            while (true) {
                // Otherwise indices arrive in any order. A repeated key hands the earlier value to
                // the decoder as its previous value, and any index other than 0 or 1 throws.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        minimum = decodeSerializableElement(
                            descriptor, 0,
                            Content.serializer(typeSerial0), minimum
                        )
                        flags = flags or 0x1
                    }

                    1 -> {
                        maximum = decodeSerializableElement(
                            descriptor, 1,
                            Content.serializer(typeSerial0), maximum
                        )
                        flags = flags or 0x2
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // With only maximum present, flags is 0x2 and minimum stays null.
        MinMax(flags, minimum, maximum)
    }

    /**
     * Writes minimum and then maximum between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: MinMax<T>) {
        val compositeEncoder = encoder.beginStructure(
            descriptor
        )
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0, Content.serializer(typeSerial0), value.minimum
        )
        compositeEncoder.encodeSerializableElement(
            descriptor, 1,
            Content.serializer(typeSerial0), value.maximum
        )
        compositeEncoder.endStructure(descriptor)
    }
}
