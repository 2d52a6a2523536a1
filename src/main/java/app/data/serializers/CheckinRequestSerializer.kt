/*
 * Converts CheckinRequest to and from any kotlinx.serialization format as a two-element structure:
 * a nullable subscriptionInfo handled by SubscriptionSerializer and a deviceInfo handled by
 * DeviceSerializer. The descriptor fixes the element names at indices 0 and 1, and
 * childSerializers, deserialize and serialize all rely on that same order. Decoding collects each
 * element into a local and records its arrival in a bit mask. Only after the structure closes does
 * it check the mask and build the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.remote.CheckinRequest
import com.jalrezo.masterapp.data.model.remote.Device
import com.jalrezo.masterapp.data.model.remote.Subscription
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object CheckinRequestSerializer : GeneratedSerializer<CheckinRequest> {
    /**
     * The element count of 2 must equal the number of addElement calls. Both elements are marked
     * required, so input must still contain subscriptionInfo even when its value is null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.CheckinRequest", this, 2).apply {
        addElement("subscriptionInfo", isOptional = false)
        addElement("deviceInfo", isOptional = false)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        SubscriptionSerializer.nullable,
        DeviceSerializer,
    )

    override fun deserialize(decoder: Decoder): CheckinRequest {
        var bitMask0 = 0
        var subscriptionInfo: Subscription? = null
        var deviceInfo: Device? = null

        decoder.decodeStructure(descriptor) {
            // Sequential decoders deliver every element in declaration order.
            if (decodeSequentially()) {
                subscriptionInfo = decodeNullableSerializableElement(descriptor, 0, SubscriptionSerializer, null)
                deviceInfo = decodeSerializableElement(descriptor, 1, DeviceSerializer, null)
                bitMask0 = 3
            } else {
                while (true) {
                    // Formats that do not decode in order report which element comes next. A
                    // repeated key is decoded again with the previous value passed in, and any
                    // index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            subscriptionInfo = decodeNullableSerializableElement(descriptor, 0, SubscriptionSerializer, subscriptionInfo)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            deviceInfo = decodeSerializableElement(descriptor, 1, DeviceSerializer, deviceInfo)
                            bitMask0 = bitMask0 or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // The mask tells the constructor which elements were present.
        if (bitMask0 and 3 != 3) throwMissingFieldException(bitMask0, 3, descriptor)
        // The !! cannot fail here because bit 2 must be set to pass the check above. For example,
        // input with only deviceInfo gives a mask of 2, and 2 and 3 is 2, so the missing-field
        // exception fires before this line.
        return CheckinRequest(subscriptionInfo, deviceInfo!!)
    }

    override fun serialize(encoder: Encoder, value: CheckinRequest) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, SubscriptionSerializer, value.subscriptionInfo)
            encodeSerializableElement(descriptor, 1, DeviceSerializer, value.deviceInfo)
        }
    }
}
