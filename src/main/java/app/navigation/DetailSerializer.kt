/*
 * Writes and reads Detail as a structure with one required string element, id, at index 0.
 * serialize emits that element between beginStructure and endStructure. deserialize reads it
 * either directly, in sequential mode, or through an index loop. It then hands the presence mask
 * and the value to Detail's mask constructor, which rejects a missing id.
 */
package app.navigation

import Bd.f0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DetailSerializer : GeneratedSerializer<Detail> {
    override val descriptor: SerialDescriptor

    init {
        // The descriptor takes a fixed serial name string and declares exactly one element, which
        // matches the single index that deserialize accepts.
        val generatedDescriptor = PluginGeneratedSerialDescriptor(
            "com.jalrezo.masterapp.styles.StylesNavigation.Detail",
            DetailSerializer,
            1,
        )
        // false marks id as required rather than optional.
        generatedDescriptor.addElement("id", false)
        descriptor = generatedDescriptor
    }

    override fun serialize(encoder: Encoder, value: Detail) {
        val descriptor2 = descriptor
        val composite = encoder.beginStructure(descriptor2)
        composite.encodeStringElement(descriptor2, 0, value.id)
        composite.endStructure(descriptor2)
    }

    override fun deserialize(decoder: Decoder): Detail {
        val id: String?
        // Bit 0 marks the "id" element as decoded.
        var seen = 1
        val descriptor2 = descriptor
        val composite = decoder.beginStructure(descriptor2)
        // In sequential mode elements arrive in declaration order without indices, so id is read
        // at index 0 and the mask stays 1.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor2, 0)
        } else {
            var decodedId: String? = null
            var reading = true
            // The mask is cleared here and set again only when index 0 is read; for an empty input
            // the loop ends at once, leaving seen 0 and a null id.
            seen = 0
            while (reading) {
                val index = composite.decodeElementIndex(descriptor2)
                // -1 is the decoder's end-of-structure signal.
                if (index == -1) {
                    reading = false
                } else if (index == 0) {
                    decodedId = composite.decodeStringElement(descriptor2, 0)
                    seen = 1
                } else {
                    throw UnknownFieldException(index)
                }
            }
            id = decodedId
        }
        composite.endStructure(descriptor2)
        return Detail(seen, id)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return f0_2.b
    }
}
