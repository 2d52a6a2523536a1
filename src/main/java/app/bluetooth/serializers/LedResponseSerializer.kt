/*
 * Converts an LED response to and from a structure with two required elements: a boolean "led" at
 * index 0 and an int "int" at index 1. Decoding reads both in order for sequential formats, and
 * otherwise scans the reported indices and marks each arrival with a bit in label. Both bits must
 * be set after endStructure, or a missing-field error is thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.bluetooth.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.bluetooth.models.helpers.LedResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** LED response serializer. */
object LedResponseSerializer : GeneratedSerializer<LedResponse> {
    /**
     * Both elements are required, and their order here defines the indices 0 and 1 used by the
     * encode and decode calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.jalrezo.masterapp.bluetooth.models.helpers.LedResponse", this, 2
    ).apply {
        addElement("led", false)
        addElement("int", false)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun serialize(encoder: Encoder, value: LedResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Both elements are written every time, since neither has a default to omit.
        output.encodeBooleanElement(descriptor, 0, value.led)
        output.encodeIntElement(descriptor, 1, value.int)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LedResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var label: Int
        var decodeBooleanElementAtLed: Boolean
        var decodeIntElementAtInt: Int
        if (composite.decodeSequentially()) {
            decodeBooleanElementAtLed = composite.decodeBooleanElement(descriptor, 0)
            decodeIntElementAtInt = composite.decodeIntElement(descriptor, 1)
            label = 3
        } else {
            var readAll = true
            // false and 0 only initialise the primitive variables. They never reach the result,
            // because the check below throws unless both elements were read.
            decodeBooleanElementAtLed = false
            decodeIntElementAtInt = 0
            label = 0
            while (readAll) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> readAll = false
                    0 -> {
                        decodeBooleanElementAtLed = composite.decodeBooleanElement(descriptor, 0)
                        label = label or 0x1
                    }
                    1 -> {
                        decodeIntElementAtInt = composite.decodeIntElement(descriptor, 1)
                        label = label or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input with led only leaves label at 0x1, and 1 and 3 = 1, not 3, so decoding
        // fails. Input with both elements gives 0x3 and passes.
        if (label and 3 != 3) throwMissingFieldException(label, 3, descriptor)
        return LedResponse(decodeBooleanElementAtLed, decodeIntElementAtInt)
    }

    /**
     * Serializers in index order, matching the boolean and int elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, IntSerializer)
}
