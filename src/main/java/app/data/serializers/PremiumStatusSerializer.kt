/*
 * Converts PremiumStatus to and from structured form as two required elements: isPremium as a
 * Boolean and expiresAt as a Long. Both are read and written with the direct primitive calls
 * rather than nested serializers. deserialize fills placeholders, records a bit per element read,
 * and refuses to build the object unless both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.remote.PremiumStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [PremiumStatus]; element indices follow the order of the descriptor.
 */
@OptIn(InternalSerializationApi::class)
object PremiumStatusSerializer : GeneratedSerializer<PremiumStatus> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.PremiumStatus", this, 2).apply {
            addElement("isPremium", isOptional = false)
            addElement("expiresAt", isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Long.serializer())

    override fun deserialize(decoder: Decoder): PremiumStatus {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        // One bit per element that was read, handed to the constructor to check required fields.
        var flags = 0
        var f0 = false
        var f1 = 0L
        // Sequential decoding reads both elements in index order and sets both bits at once.
        if (c.decodeSequentially()) {
            f0 = c.decodeBooleanElement(desc, 0)
            f1 = c.decodeLongElement(desc, 1)
            flags = 0x3
        } else {
            var more = true
            // Index-driven decoding accepts the two elements in either order. A repeated index
            // overwrites the earlier value, and any other index throws UnknownFieldException.
            while (more) {
                when (val ix = c.decodeElementIndex(desc)) {
                    DECODE_DONE -> more = false
                    0 -> {
                        f0 = c.decodeBooleanElement(desc, 0)
                        flags = flags or 0x1
                    }
                    1 -> {
                        f1 = c.decodeLongElement(desc, 1)
                        flags = flags or 0x2
                    }
                    else -> throw UnknownFieldException(ix)
                }
            }
        }
        c.endStructure(desc)
        // Example: input with only isPremium leaves flags at 0x1, which masked with 0x3 is not
        // 0x3. The missing-field error is thrown before the false and 0 placeholders can reach the
        // constructor.
        if (flags and 0x3 != 0x3) throwMissingFieldException(flags, 0x3, desc)
        return PremiumStatus(f0, f1)
    }

    /**
     * Both elements are always written, in descriptor order.
     */
    override fun serialize(encoder: Encoder, value: PremiumStatus) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeBooleanElement(desc, 0, value.isPremium)
        c.encodeLongElement(desc, 1, value.expiresAt)
        c.endStructure(desc)
    }
}
