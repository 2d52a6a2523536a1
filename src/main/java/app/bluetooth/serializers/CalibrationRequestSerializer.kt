/*
 * Converts a calibration request to and from a structure with a required string "op" at index 0
 * and an optional nullable string "p1" at index 1. Encoding writes op every time and writes p1
 * only when it is non-null or the format asks for defaults. Decoding tracks seen elements as bits
 * in label, demands only the op bit, and falls back to null for p1 when it was absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.bluetooth.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.bluetooth.models.helpers.CalibrationRequest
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** Calibration request serializer. */
object CalibrationRequestSerializer : GeneratedSerializer<CalibrationRequest> {
    /**
     * The second argument of addElement marks p1 optional, which lets formats accept input without
     * it, while op stays required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.jalrezo.masterapp.bluetooth.models.helpers.CalibrationRequest", this, 2
    ).apply {
        addElement("op", false)
        addElement("p1", true)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun serialize(encoder: Encoder, value: CalibrationRequest) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.op)
        // With a format that skips defaults, CalibrationRequest("x", null) is written as op alone,
        // and deserialize maps that back to p1 = null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.p1 != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.p1)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CalibrationRequest {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var label: Int
        var decodeStringElementAtOp: String?
        var decodeNullableSerializableElementAtP1: String?
        if (composite.decodeSequentially()) {
            decodeStringElementAtOp = composite.decodeStringElement(descriptor, 0)
            // The last argument is the previous value. The sequential path has none, so it passes
            // null, while the loop below passes the value it already holds.
            decodeNullableSerializableElementAtP1 = composite.decodeNullableSerializableElement(
                descriptor, 1, StringSerializer, null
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
                            descriptor, 1, StringSerializer, decodeNullableSerializableElementAtP1
                        )
                        label = label or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Only bit 0x1 is required. Label 0x1 (op alone) passes, while label 0x2 (p1 alone) gives
        // 2 and 1 = 0 and fails with a missing-field error.
        if (label and 1 != 1) throwMissingFieldException(label, 1, descriptor)
        // p1 is used only when bit 0x2 is set, and is otherwise null, which is also the loop's
        // initial value. op is non-null here because the check passed.
        return CalibrationRequest(decodeStringElementAtOp!!, if (label and 2 != 0) decodeNullableSerializableElementAtP1 else null)
    }

    /**
     * Element serializers in index order. p1 uses the nullable form of StringSerializer to match
     * its nullable element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer.nullable)
}
