/*
 * Serializes StyleGuide as a structure with one element, beerjson, whose value is handled by
 * BeerJsonSerializer. Decoding opens and closes the structure by hand, tracks the single element
 * in a bitmask, and passes it with null as a third argument to the StyleGuide constructor.
 * Encoding leaves the element writing to StyleGuide's own write method, called between
 * beginStructure and endStructure.
 */
package app.navigation

import com.jalrezo.masterapp.styles.StyleGuide
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StyleGuideSerializer : GeneratedSerializer<StyleGuide> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.jalrezo.masterapp.styles.StyleGuide",
        this,
        1
    ).apply {
        addElement("beerjson", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BeerJsonSerializer)

    override fun deserialize(decoder: Decoder): StyleGuide {
        val composite = decoder.beginStructure(descriptor)
        var input0: BeerJson? = null
        var valueSet = 0
        // In sequential mode the one element is read directly and marked present.
        if (composite.decodeSequentially()) {
            input0 = composite.decodeSerializableElement(descriptor, 0, BeerJsonSerializer, null)
            valueSet = 1
        } else {
            var done = false
            // Loops until DECODE_DONE. A repeated beerjson key passes the earlier value as the
            // previous one, and any other index throws.
            while (!done) {
                val idx = composite.decodeElementIndex(descriptor)
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        input0 = composite.decodeSerializableElement(
                            descriptor,
                            0,
                            BeerJsonSerializer,
                            input0
                        )
                        valueSet = valueSet or 0x1
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // endStructure must pair with the beginStructure above before the object is built.
        composite.endStructure(descriptor)
        // If beerjson never appeared, valueSet is 0 and input0 is null.
        return StyleGuide(valueSet, input0, null)
    }

    override fun serialize(encoder: Encoder, value: StyleGuide) {
        val composite = encoder.beginStructure(descriptor)
        StyleGuide.`write$Self$app_winemeisterRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
