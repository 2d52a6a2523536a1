/*
 * Converts BeerJson values to and from any kotlinx.serialization format as a two-element
 * structure: a float at index 0 and a styles list at index 1. Decoding fills local variables and a
 * bitmask of seen elements, then passes all three to the BeerJson constructor. Encoding writes
 * both elements in index order. The list serializer is taken from BeerJson.childSerializers, so
 * the descriptor, childSerializers and both directions must use the same indices.
 */
package app.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BeerJsonSerializer : GeneratedSerializer<BeerJson> {
    /**
     * Element order fixes the indices used below, and both elements are marked non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.styles.StyleGuide.BeerJson", this, 2)
            .apply {
                addElement("version", false)
                addElement("styles", false)
            }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entries must line up with the descriptor indices: slot 0 holds the float and slot 1 the
     * list.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf(
        Float.serializer(),
        BeerJson.childSerializers[1],
    )

    override fun deserialize(decoder: Decoder): BeerJson = decoder.decodeStructure(descriptor) {
        // Bit 0 marks version as read and bit 1 marks styles; with only styles present the result
        // is 0x2 and version stays 0f.
        var flags = 0
        val childSerializers = BeerJson.childSerializers
        var version = 0f
        var styles: List<Style2>? = null

        if (decodeSequentially()) { // sequential decoding protocol
            version = decodeFloatElement(descriptor, 0)
            styles = decodeSerializableElement(
                descriptor,
                1,
                childSerializers[1],
                null
            )
            // Both elements were read, so both bits are set.
            flags = 3
        } else {
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        version = decodeFloatElement(descriptor, 0)
                        flags = flags or 0x1
                    }

                    1 -> {
                        styles = decodeSerializableElement(
                            descriptor,
                            1,
                            childSerializers[1],
                            styles
                        )
                        flags = flags or 0x2
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }

        BeerJson(flags, version, styles)
    }

    override fun serialize(encoder: Encoder, value: BeerJson) {
        // Both elements are encoded unconditionally, in index order.
        val structureEncoder = encoder.beginStructure(descriptor)
        structureEncoder.encodeFloatElement(descriptor, 0, value.version)
        structureEncoder.encodeSerializableElement(
            descriptor,
            1,
            BeerJson.childSerializers[1],
            value.styles
        )
        structureEncoder.endStructure(descriptor)
    }

}
