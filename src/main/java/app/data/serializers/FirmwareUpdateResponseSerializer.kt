/*
 * Converts FirmwareUpdateResponse to and from a structure with three required elements: an Int
 * productCode and the strings version and url. deserialize reads them either in sequence or by
 * index, marking bits 0x1, 0x2 and 0x4 as each arrives. It throws a missing-field exception unless
 * the mask equals 7. serialize writes the same three elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.remote.FirmwareUpdateResponse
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

internal object FirmwareUpdateResponseSerializer : GeneratedSerializer<FirmwareUpdateResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.FirmwareUpdateResponse", this, 3).apply {
        addElement("productCode", isOptional = false)
        addElement("version", isOptional = false)
        addElement("url", isOptional = false)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): FirmwareUpdateResponse {
        var bitMask0 = 0
        // productCode starts at 0 only because an Int local needs a value. The mask, not this
        // number, shows whether it was read.
        var productCode = 0
        var version: String? = null
        var url: String? = null

        decoder.decodeStructure(descriptor) {
            // Sequential decoders deliver every element in declaration order.
            if (decodeSequentially()) {
                productCode = decodeIntElement(descriptor, 0)
                version = decodeStringElement(descriptor, 1)
                url = decodeStringElement(descriptor, 2)
                // 7 is 0x1 | 0x2 | 0x4, covering every element, because sequential decoding reads
                // all three.
                bitMask0 = 7
            } else {
                while (true) {
                    // Indices other than 0, 1, 2 or DECODE_DONE throw UnknownFieldException. A
                    // repeated key replaces the earlier value.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            productCode = decodeIntElement(descriptor, 0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            version = decodeStringElement(descriptor, 1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        2 -> {
                            url = decodeStringElement(descriptor, 2)
                            bitMask0 = bitMask0 or 0x4
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // The mask tells the constructor which elements were present.
        if (bitMask0 and 7 != 7) throwMissingFieldException(bitMask0, 7, descriptor)
        // Input holding only productCode and url gives a mask of 0x5. Since 5 and 7 is 5, the
        // check throws, and the exception reports version as missing. The !! calls here are only
        // reached with both strings set.
        return FirmwareUpdateResponse(productCode, version!!, url!!)
    }

    override fun serialize(encoder: Encoder, value: FirmwareUpdateResponse) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.productCode)
            encodeStringElement(descriptor, 1, value.version)
            encodeStringElement(descriptor, 2, value.url)
        }
    }
}
