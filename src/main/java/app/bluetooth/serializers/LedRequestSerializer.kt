/*
 * Converts an LED request to and from a structure with two optional elements: a string "op" at
 * index 0 defaulting to "led", and a nullable int "p1" at index 1 defaulting to null. Encoding
 * skips an element that holds its default unless the format asks for defaults. Decoding restores
 * the default for any element not seen, tracked by bits 0x1 and 0x2 in label. Because no element
 * is required, decoding never raises a missing-field error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.bluetooth.serializers

import com.jalrezo.masterapp.bluetooth.models.helpers.LedRequest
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

/** LED request serializer. */
object LedRequestSerializer : GeneratedSerializer<LedRequest> {
    /**
     * Both elements are optional, so input may omit either or both. The indices set here are the
     * ones serialize and deserialize pass.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.jalrezo.masterapp.bluetooth.models.helpers.LedRequest", this, 2
    ).apply {
        addElement("op", true)
        addElement("p1", true)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun serialize(encoder: Encoder, value: LedRequest) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // op is compared with "led", the same default deserialize falls back to, so changing one
        // without the other breaks round trips. Example: LedRequest("led", 1) normally writes only
        // p1 = 1, and decoding that sets label to 0x2 and restores op as "led".
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.op != "led") output.encodeStringElement(descriptor, 0, value.op)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.p1 != null) output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.p1)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LedRequest {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var label: Int
        var decodeStringElementAtOp: String?
        var decodeNullableSerializableElementAtP1: Int?
        if (composite.decodeSequentially()) {
            // Sequential formats supply both elements in order, so label is set to 3 and no
            // default applies.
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
        // Bit 0x1 chooses the decoded op, which is non-null whenever that bit is set, and
        // otherwise "led". Bit 0x2 chooses the decoded p1, and otherwise null.
        return LedRequest(if (label and 1 != 0) decodeStringElementAtOp!! else "led", if (label and 2 != 0) decodeNullableSerializableElementAtP1 else null)
    }

    /**
     * Element serializers in index order, with the nullable IntSerializer matching p1's Int? type.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, IntSerializer.nullable)
}
