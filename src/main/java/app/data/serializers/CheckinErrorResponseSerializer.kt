/*
 * Converts CheckinErrorResponse, a structure of two Ints and a Boolean, to and from
 * kotlinx.serialization formats. Unlike the other two serializers, it writes each field with a
 * typed primitive encode call rather than passing a value list. Decoding reads into primitive
 * locals and uses the same presence-bit check. All three elements are required, so input missing
 * any key fails before the response is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.remote.CheckinErrorResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CheckinErrorResponseSerializer : GeneratedSerializer<CheckinErrorResponse> {
    /**
     * The element indices are maxAllowedDevices 0, usedDevices 1 and userIsPremium 2, and all
     * three are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.jalrezo.masterapp.data.model.remote.CheckinErrorResponse", this, 3
    ).apply {
        addElement("maxAllowedDevices", false)
        addElement("usedDevices", false)
        addElement("userIsPremium", false)
    }
    /**
     * The serializers must follow descriptor order: two Ints, then a Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Int.serializer(), Boolean.serializer())
    }
    /**
     * Writes each element at its descriptor index with the primitive call that matches
     * childSerializers.
     */
    override fun serialize(encoder: Encoder, value: CheckinErrorResponse) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.maxAllowedDevices)
            encodeIntElement(descriptor, 1, value.usedDevices)
            encodeBooleanElement(descriptor, 2, value.userIsPremium)
        }
    }
    override fun deserialize(decoder: Decoder): CheckinErrorResponse {
        return decoder.decodeStructure(descriptor) {
            // One bit per element index that was read; the constructor checks it for missing fields
            var seen = 0
            // 0, 0 and false are only starting values. The mask check throws before an unread one
            // could reach the constructor.
            var maxAllowedDevices: Int = 0
            var usedDevices: Int = 0
            var userIsPremium: Boolean = false
            if (decodeSequentially()) {
                maxAllowedDevices = decodeIntElement(descriptor, 0)
                usedDevices = decodeIntElement(descriptor, 1)
                userIsPremium = decodeBooleanElement(descriptor, 2)
                // 7 is binary 111, meaning all three elements were read.
                seen = 7
            } else {
                // Fields may arrive in any order. Each branch ORs in 1 shl index, and a repeated
                // key simply overwrites the local.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> { maxAllowedDevices = decodeIntElement(descriptor, 0); seen = seen or 1 }
                        1 -> { usedDevices = decodeIntElement(descriptor, 1); seen = seen or 2 }
                        2 -> { userIsPremium = decodeBooleanElement(descriptor, 2); seen = seen or 4 }
                        // DECODE_DONE ends the loop. Any other index outside 0..2 raises
                        // UnknownFieldException.
                        DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // For example, input holding only maxAllowedDevices and userIsPremium gives seen = 1
            // or 4 = 5. 5 and 7 is 5, not 7, so the absent usedDevices is reported and no response
            // is created.
            if (seen and 7 != 7) throwMissingFieldException(seen, 7, descriptor)
        // This line is reached only when all three bits are set, so every argument comes from the
        // input.
        CheckinErrorResponse(maxAllowedDevices, usedDevices, userIsPremium)
        }
    }
}
