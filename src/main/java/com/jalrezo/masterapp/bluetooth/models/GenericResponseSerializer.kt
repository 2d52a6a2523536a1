/*
 * Serializes GenericResponse with kotlinx.serialization as two elements, the boolean "op" and the
 * nullable integer "e", in that order. Encoding writes both elements by index. Decoding reads them
 * in fixed order when the format allows sequential decoding, or else loops over element indices
 * and records each field it sees in a bitmask. The Suppress annotation gives access to internal
 * library helpers such as GeneratedSerializer and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.jalrezo.masterapp.bluetooth.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GenericResponseSerializer : GeneratedSerializer<GenericResponse> {
    /**
     * Element indices 0 and 1 set here must match the indices used in serialize, deserialize and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalrezo.masterapp.bluetooth.models.GenericResponse") {
        element("op", Boolean.serializer().descriptor)
        element("e", Int.serializer().nullable.descriptor)
    }

    /**
     * GenericResponse has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Int.serializer().nullable)

    override fun serialize(encoder: Encoder, value: GenericResponse) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.op)
            // A null e is still written as an element with a null value, not left out.
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.e)
        }
    }

    override fun deserialize(decoder: Decoder): GenericResponse {
        return decoder.decodeStructure(descriptor) {
            var op = false
            var e: Int? = null
            // Bit 1 marks op as read and bit 2 marks e, so a value of 3 means both were read.
            var seen = 0
            if (decodeSequentially()) {
                op = decodeBooleanElement(descriptor, 0)
                e = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
                // Sequential decoding reads every element, so both bits are set at once.
                seen = 3
            } else {
                // For input {"op":true}, the loop leaves seen at 1, so the check after it fails
                // and reports e as missing, even though e is nullable.
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            op = decodeBooleanElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            // The current e is passed as the old value, which the decoder may use
                            // when it decodes the element.
                            e = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), e)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // Both "op" and "e" are required
            if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
            GenericResponse(op, e)
        }
    }
}
