/*
 * Converts CheckinResponse to and from a one-element structure whose only element, deviceInfo at
 * index 0, is handed to DeviceSerializer. deserialize gathers the element into a nullable local
 * and sets bit 1 in a mask when it arrives. It then rejects input without that element before
 * constructing the response. serialize writes the single element back under the same index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.remote.CheckinResponse
import com.jalrezo.masterapp.data.model.remote.Device
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object CheckinResponseSerializer : GeneratedSerializer<CheckinResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.CheckinResponse", this, 1).apply {
        addElement("deviceInfo", isOptional = false)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(DeviceSerializer)

    override fun deserialize(decoder: Decoder): CheckinResponse {
        var bitMask0 = 0
        var deviceInfo: Device? = null

        decoder.decodeStructure(descriptor) {
            // Sequential decoders deliver every element in declaration order.
            if (decodeSequentially()) {
                deviceInfo = decodeSerializableElement(descriptor, 0, DeviceSerializer, null)
                bitMask0 = 1
            } else {
                while (true) {
                    // Any index other than 0 or DECODE_DONE throws UnknownFieldException. A
                    // repeated deviceInfo key is decoded again with the earlier value passed in.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            deviceInfo = decodeSerializableElement(descriptor, 0, DeviceSerializer, deviceInfo)
                            bitMask0 = bitMask0 or 1
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // The mask tells the constructor which elements were present.
        if (bitMask0 and 1 != 1) throwMissingFieldException(bitMask0, 1, descriptor)
        // Empty input leaves the mask at 0, so 0 and 1 is 0 and the missing-field exception fires.
        // Reaching this line therefore means deviceInfo was set and the !! holds.
        return CheckinResponse(deviceInfo!!)
    }

    override fun serialize(encoder: Encoder, value: CheckinResponse) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, DeviceSerializer, value.deviceInfo)
        }
    }
}
