/*
 * Converts ImageResponse to and from a structure with one required string element, url, at index
 * 0. deserialize reads the string directly from the decoder and sets bit 1 when it arrives. It
 * throws a missing-field exception if the element never arrives. serialize writes the url back
 * under the same index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.remote.ImageResponse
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

internal object ImageResponseSerializer : GeneratedSerializer<ImageResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.ImageResponse", this, 1).apply {
        addElement("url", isOptional = false)
    }

    /**
     * The single String serializer corresponds to the url element declared above.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ImageResponse {
        var bitMask0 = 0
        var url: String? = null

        decoder.decodeStructure(descriptor) {
            // Sequential decoders deliver every element in declaration order.
            if (decodeSequentially()) {
                url = decodeStringElement(descriptor, 0)
                // A sequential decoder delivers the element, so the mask is set to 1 without a
                // further check.
                bitMask0 = 1
            } else {
                while (true) {
                    // Any index other than 0 or DECODE_DONE throws UnknownFieldException. If the
                    // url key appears twice, the last value is kept.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            url = decodeStringElement(descriptor, 0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // The mask tells the constructor which elements were present.
        if (bitMask0 and 1 != 1) throwMissingFieldException(bitMask0, 1, descriptor)
        // An object without url leaves the mask at 0, which fails the check above, so url is set
        // whenever this line runs.
        return ImageResponse(url!!)
    }

    override fun serialize(encoder: Encoder, value: ImageResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.url)
        }
    }
}
