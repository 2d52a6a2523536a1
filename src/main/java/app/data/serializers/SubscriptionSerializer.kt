/*
 * Converts Subscription to and from structured form as three String elements: productId and
 * googlePurchaseToken are required, and bundleId is optional. Decoding records a bit per element
 * read, requires the first two, and overrides bundleId only when it was present. Encoding omits
 * bundleId when it equals a fixed literal, unless the format asks for defaults, so an omitted
 * bundleId decodes to whatever default Subscription's constructor supplies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.remote.Subscription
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
 * Serializer for [Subscription]; element indices follow the order of the descriptor.
 */
@OptIn(InternalSerializationApi::class)
object SubscriptionSerializer : GeneratedSerializer<Subscription> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.Subscription", this, 3).apply {
            addElement("productId", isOptional = false)
            addElement("googlePurchaseToken", isOptional = false)
            addElement("bundleId", isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): Subscription {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        // One bit per element that was read, handed to the constructor to check required fields.
        var flags = 0
        var f0: String? = null
        var f1: String? = null
        var f2: String? = null
        // Sequential decoding reads all three elements, so flags becomes 0x7 and bundleId always
        // comes from the input.
        if (c.decodeSequentially()) {
            f0 = c.decodeStringElement(desc, 0)
            f1 = c.decodeStringElement(desc, 1)
            f2 = c.decodeStringElement(desc, 2)
            flags = 0x7
        } else {
            var more = true
            while (more) {
                // Elements may arrive in any order. A repeated one overwrites the earlier string,
                // and an unknown index throws UnknownFieldException.
                when (val ix = c.decodeElementIndex(desc)) {
                    DECODE_DONE -> more = false
                    0 -> {
                        f0 = c.decodeStringElement(desc, 0)
                        flags = flags or 0x1
                    }
                    1 -> {
                        f1 = c.decodeStringElement(desc, 1)
                        flags = flags or 0x2
                    }
                    2 -> {
                        f2 = c.decodeStringElement(desc, 2)
                        flags = flags or 0x4
                    }
                    else -> throw UnknownFieldException(ix)
                }
            }
        }
        c.endStructure(desc)
        // Only bits 0x1 and 0x2 are required. Example: productId and token without bundleId give
        // flags 0x3, so the check passes and bit 0x4 stays clear.
        if (flags and 0x3 != 0x3) throwMissingFieldException(flags, 0x3, desc)
        // The assertions on f0 and f1 hold after the mask check. f2 is used only when bit 0x4
        // shows it was read; otherwise the constructor's bundleId default is kept.
        return Subscription(f0!!, f1!!).let { if (flags and 0x4 != 0) it.copy(bundleId = f2!!) else it }
    }

    override fun serialize(encoder: Encoder, value: Subscription) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeStringElement(desc, 0, value.productId)
        c.encodeStringElement(desc, 1, value.googlePurchaseToken)
        // bundleId is written when the format encodes defaults or when it differs from the
        // literal. A value equal to the literal is otherwise skipped.
        if (c.shouldEncodeElementDefault(desc, 2) || value.bundleId != "com.example.app") c.encodeStringElement(desc, 2, value.bundleId)
        c.endStructure(desc)
    }
}
