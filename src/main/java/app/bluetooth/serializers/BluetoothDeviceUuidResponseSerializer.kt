/*
 * Converts a UUID response to and from a one-element structure holding the string "uuid" at index
 * 0. Decoding either reads that element directly or scans the reported indices, and a bit in label
 * records whether it was seen. The result is built only when that bit is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.bluetooth.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.bluetooth.models.helpers.BluetoothDeviceUuidResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** UUID response serializer. */
object BluetoothDeviceUuidResponseSerializer : GeneratedSerializer<BluetoothDeviceUuidResponse> {
    /**
     * The single element is required, so input without it fails in deserialize. Its index 0 must
     * match the index used by the encode and decode calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.jalrezo.masterapp.bluetooth.models.helpers.BluetoothDeviceUuidResponse", this, 1
    ).apply {
        addElement("uuid", false)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun serialize(encoder: Encoder, value: BluetoothDeviceUuidResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.uuid)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BluetoothDeviceUuidResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Starts at 1 because the sequential branch always reads the element and never touches
        // label. The scanning branch resets it to 0 and sets bit 0x1 only when index 0 arrives.
        var label = 1
        var decodeStringElementAtUuid: String?
        if (composite.decodeSequentially()) {
            decodeStringElementAtUuid = composite.decodeStringElement(descriptor, 0)
        } else {
            var readAll = true
            label = 0
            decodeStringElementAtUuid = null
            while (readAll) {
                // Example: input without uuid reaches -1 with label 0, so 0 and 1 is 0, and the
                // check below throws a missing-field error before the non-null assertion is
                // reached.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> readAll = false
                    0 -> {
                        decodeStringElementAtUuid = composite.decodeStringElement(descriptor, 0)
                        label = label or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        if (label and 1 != 1) throwMissingFieldException(label, 1, descriptor)
        return BluetoothDeviceUuidResponse(decodeStringElementAtUuid!!)
    }

    /**
     * Element serializers in index order: a plain String here, matching the non-null
     * encodeStringElement call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
