/*
 * Converts FirmwareUpdateRequest to and from a flat structure of four required primitives: an Int
 * product, the strings instrumentId and currentVersion, and a Boolean includePreRelease. Each
 * element is read with the format's primitive decode call rather than a nested serializer.
 * deserialize records each element in a four-bit mask and refuses to construct the request unless
 * all four bits are set. serialize writes the fields in the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.remote.FirmwareUpdateRequest
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object FirmwareUpdateRequestSerializer : GeneratedSerializer<FirmwareUpdateRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.FirmwareUpdateRequest", this, 4).apply {
        addElement("product", isOptional = false)
        addElement("instrumentId", isOptional = false)
        addElement("currentVersion", isOptional = false)
        addElement("includePreRelease", isOptional = false)
    }

    /**
     * The array order must match the addElement order above, so index 0 is the Int and index 3 is
     * the Boolean.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
    )

    override fun deserialize(decoder: Decoder): FirmwareUpdateRequest {
        var bitMask0 = 0
        // The 0 and false starting values exist only because Kotlin requires these locals to be
        // initialised. A request missing product or includePreRelease is rejected by the mask
        // check, so these values never reach the constructor.
        var product = 0
        var instrumentId: String? = null
        var currentVersion: String? = null
        var includePreRelease = false

        decoder.decodeStructure(descriptor) {
            // Sequential decoders deliver every element in declaration order.
            if (decodeSequentially()) {
                product = decodeIntElement(descriptor, 0)
                instrumentId = decodeStringElement(descriptor, 1)
                currentVersion = decodeStringElement(descriptor, 2)
                includePreRelease = decodeBooleanElement(descriptor, 3)
                // 15 is 0xf, all four presence bits, because a sequential decoder delivers every
                // element.
                bitMask0 = 15
            } else {
                while (true) {
                    // Formats that do not decode in order name each element by index. Unknown
                    // indices throw UnknownFieldException, and a repeated key overwrites the
                    // earlier value.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            product = decodeIntElement(descriptor, 0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            instrumentId = decodeStringElement(descriptor, 1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        2 -> {
                            currentVersion = decodeStringElement(descriptor, 2)
                            bitMask0 = bitMask0 or 0x4
                        }
                        3 -> {
                            includePreRelease = decodeBooleanElement(descriptor, 3)
                            bitMask0 = bitMask0 or 0x8
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // The mask tells the constructor which elements were present.
        if (bitMask0 and 0xf != 0xf) throwMissingFieldException(bitMask0, 0xf, descriptor)
        // A mask of 0xb, for instance, lacks bit 0x4 for currentVersion. Since 0xb and 0xf is 0xb,
        // the exception fires before this line, so reaching it means both !! operands are set.
        return FirmwareUpdateRequest(product, instrumentId!!, currentVersion!!, includePreRelease)
    }

    override fun serialize(encoder: Encoder, value: FirmwareUpdateRequest) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.product)
            encodeStringElement(descriptor, 1, value.instrumentId)
            encodeStringElement(descriptor, 2, value.currentVersion)
            encodeBooleanElement(descriptor, 3, value.includePreRelease)
        }
    }
}
