/*
 * Converts PasswordNavigation to and from a structure with isRegistering at index 0 and email at
 * index 1. serialize writes both elements in that order. deserialize either reads them
 * sequentially or loops over decoded indexes, recording each one as a bit in a mask. After closing
 * the structure, it builds the object only if both bits are set, and otherwise throws a missing
 * field exception.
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
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [PasswordNavigation]. */
object PasswordNavigationSerializer : GeneratedSerializer<PasswordNavigation> {
    /**
     * The order of the elements fixes the indexes 0 and 1 used by both methods; both elements are
     * declared with false, that is, as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.account.AccountNavigation.Password", this, 2).apply {
            addElement("isRegistering", false)
            addElement("email", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): PasswordNavigation {
        val composite = decoder.beginStructure(descriptor)
        val isRegistering: Boolean
        val email: String?
        // Bit 0 marks "isRegistering", bit 1 marks "email" as read.
        var seen: Int
        if (composite.decodeSequentially()) {
            isRegistering = composite.decodeBooleanElement(descriptor, 0)
            email = composite.decodeStringElement(descriptor, 1)
            // The sequential path reads both elements in order, so the mask is set to 3 directly.
            seen = 3
        } else {
            var decodedEmail: String? = null
            var reading = true
            var decodedFlag = false
            seen = 0
            while (reading) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        decodedFlag = composite.decodeBooleanElement(descriptor, 0)
                        // A repeated index overwrites the earlier value, while or leaves the bit
                        // as it was, so duplicates do not change the mask.
                        seen = seen or 1
                    }
                    1 -> {
                        decodedEmail = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            isRegistering = decodedFlag
            email = decodedEmail
        }
        composite.endStructure(descriptor)
        // Both elements are required; a missing one is reported before construction.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // email is non-null here, because bit 1 is set only right after decodedEmail receives a
        // decoded String.
        return PasswordNavigation(isRegistering, email!!)
    }

    override fun serialize(encoder: Encoder, value: PasswordNavigation) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.isRegistering)
        composite.encodeStringElement(descriptor, 1, value.email)
        composite.endStructure(descriptor)
    }
}
