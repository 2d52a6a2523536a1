/*
 * Converts a DrareFenRequest to and from a structure whose two elements are both optional: a
 * string "op" at index 0 that defaults to "blestandby", and a nullable int "p1" at index 1.
 * Encoding omits each element that equals its default unless the format requests defaults.
 * Decoding records seen elements as bits in label and fills every missing element with its
 * default, so missing elements never cause an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.bluetooth.serializers

import com.jalrezo.masterapp.bluetooth.models.helpers.DrareFenRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DrareFenRequestSerializer : GeneratedSerializer<DrareFenRequest> {
    /**
     * Both elements are flagged optional, which is why deserialize has no missing-field check.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.jalrezo.masterapp.bluetooth.models.helpers.DrareFenRequest", this, 2
    ).apply {
        addElement("op", true)
        addElement("p1", true)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun serialize(encoder: Encoder, value: DrareFenRequest) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The default "blestandby" here must stay equal to the one in deserialize, or a skipped op
        // would decode to a different value. Example: DrareFenRequest("blestandby", 30) without
        // forced defaults writes only p1 = 30, and decoding sets label to 0x2, so op comes back as
        // "blestandby".
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.op != "blestandby") output.encodeStringElement(descriptor, 0, value.op)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.p1 != null) output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.p1)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DrareFenRequest {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var label: Int
        var decodeStringElementAtOp: String?
        var decodeNullableSerializableElementAtP1: Int?
        if (composite.decodeSequentially()) {
            decodeStringElementAtOp = composite.decodeStringElement(descriptor, 0)
            decodeNullableSerializableElementAtP1 = composite.decodeNullableSerializableElement(
                descriptor, 1, IntSerializer, null
            )
            label = 3
        } else {
            var readAll = true
            label = 0
            decodeStringElementAtOp = null
            decodeNullableSerializableElementAtP1 = null
            while (readAll) {
                // An empty structure ends the loop with label 0, which yields
                // DrareFenRequest("blestandby", null).
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> readAll = false
                    0 -> {
                        decodeStringElementAtOp = composite.decodeStringElement(descriptor, 0)
                        label = label or 0x1
                    }
                    1 -> {
                        decodeNullableSerializableElementAtP1 = composite.decodeNullableSerializableElement(
                            descriptor, 1, IntSerializer, decodeNullableSerializableElementAtP1
                        )
                        label = label or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Bit 0x1 guards the non-null assertion on op, which holds because the string was decoded
        // whenever that bit is set. Bit 0x2 selects the decoded p1, and otherwise p1 is null.
        return DrareFenRequest(if (label and 1 != 0) decodeStringElementAtOp!! else "blestandby", if (label and 2 != 0) decodeNullableSerializableElementAtP1 else null)
    }

    /**
     * Serializers in index order: a non-null string for op and the nullable form of IntSerializer
     * for the Int? p1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, IntSerializer.nullable)
}
