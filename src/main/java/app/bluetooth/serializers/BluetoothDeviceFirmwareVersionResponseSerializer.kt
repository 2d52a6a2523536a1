/*
 * Converts a firmware version response to and from any kotlinx.serialization format as a
 * two-element structure: a string "fwver" at index 0 and an int "pid" at index 1. The descriptor
 * fixes those names and indices, and serialize and deserialize address elements by the same
 * indices, so all three must change together. Decoding either reads both elements in order or
 * loops over whatever indices the format reports, recording each seen element as a bit in label.
 * It then rejects the result unless both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.bluetooth.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.bluetooth.models.helpers.BluetoothDeviceFirmwareVersionResponse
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
import kotlinx.serialization.internal.StringSerializer

/** Firmware version response serializer. */
object BluetoothDeviceFirmwareVersionResponseSerializer : GeneratedSerializer<BluetoothDeviceFirmwareVersionResponse> {
    /**
     * Both elements are added as required (false), and the order of addElement calls defines the
     * indices 0 and 1 used below. The descriptor is given this serializer so it can take element
     * types from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.jalrezo.masterapp.bluetooth.models.helpers.BluetoothDeviceFirmwareVersionResponse", this, 2
    ).apply {
        addElement("fwver", false)
        addElement("pid", false)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun serialize(encoder: Encoder, value: BluetoothDeviceFirmwareVersionResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.fwver)
        output.encodeIntElement(descriptor, 1, value.pid)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BluetoothDeviceFirmwareVersionResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var label: Int
        var decodeStringElementAtFwver: String?
        var decodeIntElementAtPid: Int
        // Sequential formats deliver every element in index order, so both are read directly and
        // label is set to 3, meaning both bits, without looping.
        if (composite.decodeSequentially()) {
            decodeStringElementAtFwver = composite.decodeStringElement(descriptor, 0)
            decodeIntElementAtPid = composite.decodeIntElement(descriptor, 1)
            label = 3
        } else {
            var readAll = true
            label = 0
            decodeStringElementAtFwver = null
            decodeIntElementAtPid = 0
            // Loops until the format returns -1 for end of structure, and a repeated index
            // overwrites the earlier value. Example: input with only fwver leaves label at 0x1,
            // and 1 and 3 is 1, not 3, so the check below fails.
            while (readAll) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> readAll = false
                    0 -> {
                        decodeStringElementAtFwver = composite.decodeStringElement(descriptor, 0)
                        label = label or 0x1
                    }
                    1 -> {
                        decodeIntElementAtPid = composite.decodeIntElement(descriptor, 1)
                        label = label or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The check runs after endStructure and reports the elements whose bits are clear. Passing
        // it guarantees fwver was decoded, which is what makes the non-null assertion below hold.
        if (label and 3 != 3) throwMissingFieldException(label, 3, descriptor)
        return BluetoothDeviceFirmwareVersionResponse(decodeStringElementAtFwver!!, decodeIntElementAtPid)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, IntSerializer)
}
