/*
 * Converts ConnectApDevice to and from a structure with one optional, nullable element,
 * deviceGroup. That element's serializer is borrowed from ConnectApDevice.childSerializers[0] and
 * made nullable. An absent field decodes as null, and a null value is skipped on write unless the
 * format asks for defaults.
 */
package app.devices.add

import com.jalrezo.masterapp.enums.DeviceGroup
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ConnectAPDeviceSerializer : GeneratedSerializer<app.devices.add.ConnectApDevice> {
    /**
     * The element is marked optional, so formats accept input that lacks deviceGroup entirely.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.ConnectAPDevice",
        ) {
            element(
                elementName = "deviceGroup",
                descriptor = ConnectApDevice.childSerializers[0].nullable.descriptor,
                isOptional = true,
            )
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The serializer reported here must match the descriptor element. Both wrap the same entry in
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ConnectApDevice.childSerializers[0].nullable,
        )

    override fun deserialize(decoder: Decoder): app.devices.add.ConnectApDevice {
        val descriptor = descriptor
        val compositeDecoder0 = decoder.beginStructure(descriptor = descriptor)
        // The same child serializers are used for reading in both the sequential and indexed
        // paths.
        val serializers = ConnectApDevice.childSerializers
        run {
            // Starting at null is what an absent deviceGroup becomes. This means no seen-fields
            // mask is needed, unlike the required field in BootloaderFoundSerializer.
            var deviceGroup0: DeviceGroup? = null
            if (compositeDecoder0.decodeSequentially()) {
                deviceGroup0 = compositeDecoder0.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = serializers[0],
                    previousValue = null,
                )
            } else {
                while (true) {
                    val compositeInput = compositeDecoder0.decodeElementIndex(descriptor = descriptor)
                    if (compositeInput != -1) {
                        if (compositeInput != 0) {
                            // Only index 0 exists, so any other index from the decoder aborts
                            // decoding.
                            throw UnknownFieldException(compositeInput)
                        }
                        deviceGroup0 = compositeDecoder0.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = serializers[0],
                            previousValue = deviceGroup0,
                        )
                    } else {
                        break
                    }
                }
            }
            compositeDecoder0.endStructure(descriptor = descriptor)
            // For example, input `{}` leaves the loop after one -1 and yields
            // ConnectApDevice(deviceGroup = null).
            return app.devices.add.ConnectApDevice(deviceGroup = deviceGroup0)
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: app.devices.add.ConnectApDevice,
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor = descriptor)
        // The element is written when the encoder wants defaults or the value is non-null. For
        // example, a null deviceGroup with defaults off writes an empty structure, which decodes
        // back to null.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor = descriptor,
                index = 0,
            ) ||
            value.deviceGroup != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = ConnectApDevice.childSerializers[0],
                value = value.deviceGroup,
            )
        }

        compositeEncoder.endStructure(descriptor = descriptor)
    }
}
