/*
 * Serializes FeedDetail as a structure with one required string element, id, at index 0.
 * deserialize reads it either sequentially or through an index loop, records its arrival in a
 * bitmask, and fails if it never arrives; serialize writes it back at the same index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FeedDetailSerializer : GeneratedSerializer<FeedDetail> {

    /**
     * The descriptor declares one element, and false marks id as not optional, which the
     * missing-field check below enforces.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.feed.FeedNavigation.FeedDetail", this, 1).apply {
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): FeedDetail {
        val descriptor = descriptor
        var id: String? = null
        // Bit 0 of seen is set only right after id is assigned.
        var seen: Int = 0

        decoder.beginStructure(descriptor).apply {
            // When the decoder reports sequential mode, element 0 is read directly without asking
            // for indices.
            if (decodeSequentially()) { // sequential decoding protocol
                id = decodeStringElement(descriptor, 0)
                seen = seen or 0x00000001
            } else {
                var loop = true
                while (loop) {
                    // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so extra
                    // fields are rejected.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            seen = seen or 0x00000001
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }.endStructure(descriptor)

        // "id" is a required element
        if ((seen and 0x00000001) != 0x00000001) {
            throwMissingFieldException(seen, 0x00000001, descriptor)
        }

        // id is non-null here because the bit check above throws otherwise.
        return FeedDetail(
            id!!
        )

    }

    override fun serialize(encoder: Encoder, value: FeedDetail) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.id)
        }.endStructure(descriptor)
    }

    /**
     * FeedDetail has no type parameters, so this is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
