/*
 * Converts a response to and from a one-element structure holding the required int "blestandby" at
 * index 0. Decoding reads it directly for sequential formats, or scans the reported indices and
 * sets bit 0x1 in label when the element arrives. It throws a missing-field error if the bit stays
 * clear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.bluetooth.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.bluetooth.models.helpers.DrareFenResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Stand-by time response serializer. */
object DrareFenResponseSerializer : GeneratedSerializer<DrareFenResponse> {
    /**
     * The element is required, and its index 0 is the one every encode and decode call uses.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.jalrezo.masterapp.bluetooth.models.helpers.DrareFenResponse", this, 1
    ).apply {
        addElement("blestandby", false)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun serialize(encoder: Encoder, value: DrareFenResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.blestandby)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DrareFenResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Initialised to 1 so that the sequential branch, which always reads the element, passes
        // the check. The scanning branch resets it to 0.
        var label = 1
        var decodeIntElementAtBlestandby: Int
        if (composite.decodeSequentially()) {
            decodeIntElementAtBlestandby = composite.decodeIntElement(descriptor, 0)
        } else {
            var readAll = true
            // The 0 placeholder keeps the Int variable assigned but can never reach the result,
            // because without index 0 the bit stays clear and the check throws. Example: an empty
            // structure ends the loop with label 0, and 0 and 1 != 1.
            decodeIntElementAtBlestandby = 0
            label = 0
            while (readAll) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> readAll = false
                    0 -> {
                        decodeIntElementAtBlestandby = composite.decodeIntElement(descriptor, 0)
                        label = label or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        if (label and 1 != 1) throwMissingFieldException(label, 1, descriptor)
        return DrareFenResponse(decodeIntElementAtBlestandby)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)
}
