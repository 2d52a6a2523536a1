/*
 * Converts EmailNavigation to and from a structure with one Boolean element, isRegistering, at
 * index 0. serialize always writes that element. deserialize reads it either in one sequential
 * pass, when the decoder allows this, or through an index loop that accepts the element being
 * absent. Both paths end by passing a presence mask together with the value to the EmailNavigation
 * constructor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializer for [EmailNavigation]. */
object EmailNavigationSerializer : GeneratedSerializer<EmailNavigation> {
    /**
     * The descriptor declares one element, marked not optional by the false argument; index 0 in
     * both methods refers to it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.account.AccountNavigation.Email", this, 1).apply {
            addElement("isRegistering", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): EmailNavigation {
        val composite = decoder.beginStructure(descriptor)
        // Bit 0 of the mask is set once "isRegistering" has been read.
        var seen = 1
        val isRegistering: Boolean
        if (composite.decodeSequentially()) {
            isRegistering = composite.decodeBooleanElement(descriptor, 0)
        } else {
            var reading = true
            var decoded = false
            seen = 0
            while (reading) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        decoded = composite.decodeBooleanElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            isRegistering = decoded
        }
        composite.endStructure(descriptor)
        // An absent element is not rejected here: seen, 0 or 1, is passed on with the value, which
        // is false when the element was absent.
        return EmailNavigation(seen, isRegistering)
    }

    override fun serialize(encoder: Encoder, value: EmailNavigation) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.isRegistering)
        composite.endStructure(descriptor)
    }
}
