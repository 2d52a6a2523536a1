/*
 * Converts BootloaderFound to and from a structure that holds one required string element,
 * address. Decoding works whether the format delivers elements in order or by index. It throws if
 * the field is missing or if an unknown index appears.
 */
package app.devices.add

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object BootloaderFoundSerializer : GeneratedSerializer<BootloaderFound> {
    /**
     * The descriptor has a single element, address, at index 0. Its serial name is also reported
     * in MissingFieldException.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.BootloaderFound",
        ) {
            element<String>(elementName = "address", isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): BootloaderFound {
        val descriptor = descriptor
        val compositeDecoder0 = decoder.beginStructure(descriptor = descriptor)
        run {
            // Bit 0 of i0 records whether address was read. The sequential path starts it at 1
            // because that path always reads index 0.
            var i0 = 1
            var address0: String?
            if (compositeDecoder0.decodeSequentially()) {
                address0 = compositeDecoder0.decodeStringElement(
                    descriptor = descriptor,
                    index = 0,
                )
            } else {
                address0 = null
                // When decoding by index, nothing has been seen yet, so the mask is reset until
                // index 0 actually arrives.
                i0 = 0
                while (true) {
                    val compositeInput = compositeDecoder0.decodeElementIndex(descriptor = descriptor)
                    // A result of -1 means the decoder has no more elements. Any index other than
                    // 0 is rejected as unknown.
                    if (compositeInput != -1) {
                        if (compositeInput != 0) {
                            throw UnknownFieldException(compositeInput)
                        }
                        address0 = compositeDecoder0.decodeStringElement(
                            descriptor = descriptor,
                            index = 0,
                        )
                        // Setting the bit only after the assignment ties the mask to address0
                        // being non-null.
                        i0 = 1
                    } else {
                        break
                    }
                }
            }
            // The structure is closed before the required-field check, so a missing field is
            // reported only once the whole input has been consumed.
            compositeDecoder0.endStructure(descriptor = descriptor)
            // For example, input `{}` leaves i0 at 0, and 0 and 1 is 0, so MissingFieldException
            // names "address".
            if ((i0 and 1) != 1) {
                throw MissingFieldException("address", descriptor.serialName)
            }
            // Reaching this point means bit 0 is set, so address0 was assigned and the `!!` holds.
            return BootloaderFound(address = address0!!)
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: BootloaderFound,
    ) {
        val descriptor = descriptor
        // Serializing writes only index 0 as a plain string. Decoding reads that element back with
        // decodeStringElement.
        val compositeEncoder2 = encoder.beginStructure(descriptor = descriptor)
        compositeEncoder2.encodeStringElement(
            descriptor = descriptor,
            index = 0,
            value = value.address,
        )
        compositeEncoder2.endStructure(descriptor = descriptor)
    }
}
