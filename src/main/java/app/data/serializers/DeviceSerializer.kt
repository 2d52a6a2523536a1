/*
 * Converts Device to and from a four-element structure: a UUID id handled by UuidSerializer, a
 * string deviceName, a Long registeredAt and an optional nullable Long lastSeenAt. The first three
 * elements are required and tracked by bits 0x1, 0x2 and 0x4 of a mask. lastSeenAt sets 0x8 but is
 * never demanded. CheckinRequestSerializer and CheckinResponseSerializer delegate their deviceInfo
 * element here, so a change to this shape affects both messages.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import app.serialization.UuidSerializer
import com.jalrezo.masterapp.data.model.remote.Device
import java.util.UUID
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object DeviceSerializer : GeneratedSerializer<Device> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.Device", this, 4).apply {
        addElement("id", isOptional = false)
        addElement("deviceName", isOptional = false)
        addElement("registeredAt", isOptional = false)
        // Only lastSeenAt is optional, which is why the presence check below masks with 0x7 and
        // ignores bit 0x8.
        addElement("lastSeenAt", isOptional = true)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        UuidSerializer,
        String.serializer(),
        Long.serializer(),
        Long.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): Device {
        var bitMask0 = 0
        var id: UUID? = null
        var deviceName: String? = null
        // registeredAt is a primitive, so it starts at 0 rather than null. The mask, not this
        // starting value, decides whether it was actually read.
        var registeredAt = 0L
        var lastSeenAt: Long? = null

        decoder.decodeStructure(descriptor) {
            // Sequential decoders deliver every element in declaration order.
            if (decodeSequentially()) {
                id = decodeSerializableElement(descriptor, 0, UuidSerializer, null)
                deviceName = decodeStringElement(descriptor, 1)
                registeredAt = decodeLongElement(descriptor, 2)
                lastSeenAt = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
                // 15 is 0x1 | 0x2 | 0x4 | 0x8, marking all four elements as read, because a
                // sequential decoder delivers every element.
                bitMask0 = 15
            } else {
                while (true) {
                    // Any index outside 0 to 3 or DECODE_DONE throws UnknownFieldException. A key
                    // seen twice is decoded again, and the later value replaces the earlier one.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            id = decodeSerializableElement(
                                descriptor,
                                0,
                                UuidSerializer,
                                id
                            )
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            deviceName = decodeStringElement(descriptor, 1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        2 -> {
                            registeredAt = decodeLongElement(descriptor, 2)
                            bitMask0 = bitMask0 or 0x4
                        }
                        3 -> {
                            lastSeenAt = decodeNullableSerializableElement(
                                descriptor,
                                3,
                                Long.serializer(),
                                lastSeenAt
                            )
                            bitMask0 = bitMask0 or 0x8
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // The mask tells the constructor which elements were present.
        if (bitMask0 and 0x7 != 0x7) throwMissingFieldException(bitMask0, 0x7, descriptor)
        // If lastSeenAt never arrived it stays null. For example, a mask of 0x7 passes the check
        // because 0x7 and 0x7 is 0x7, and the device is built with lastSeenAt null.
        return Device(id!!, deviceName!!, registeredAt, lastSeenAt)
    }

    override fun serialize(encoder: Encoder, value: Device) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, UuidSerializer, value.id)
        encodeStringElement(descriptor, 1, value.deviceName)
        encodeLongElement(descriptor, 2, value.registeredAt)
        // A null lastSeenAt is left out of the output unless the encoder asks for defaults through
        // shouldEncodeElementDefault. Decoding that output gives null again through the starting
        // value in deserialize.
        if (shouldEncodeElementDefault(descriptor, 3) || value.lastSeenAt != null) encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.lastSeenAt)
    }
}
