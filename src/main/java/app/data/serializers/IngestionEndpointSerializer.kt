/*
 * Converts IngestionEndpoint to and from a four-element structure in which only type, handled by
 * InstrumentTypeSerializer, is required. id, ingestionUri and measurementUnit are optional.
 * deserialize therefore builds the object from type alone, then uses copy to overlay only the
 * elements whose mask bit shows they were read, and absent ones keep the constructor's defaults.
 * serialize passes the four values, in descriptor order, together with a per-index default map to
 * encodeElements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import app.serialization.InstrumentTypeSerializer
import com.jalrezo.masterapp.data.model.remote.IngestionEndpoint
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object IngestionEndpointSerializer : GeneratedSerializer<IngestionEndpoint> {
    /**
     * Element indices 0 to 3 here map to the mask bits 0x1, 0x2, 0x4 and 0x8 used in deserialize.
     * The value list in serialize must keep the same order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.IngestionEndpoint", this, 4).apply {
        addElement("id", isOptional = true)
        addElement("type", isOptional = false)
        addElement("ingestionUri", isOptional = true)
        addElement("measurementUnit", isOptional = true)
    }

    /**
     * measurementUnit at index 3 is the only nullable element. id and ingestionUri are optional
     * but not nullable.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer(),
        InstrumentTypeSerializer,
        String.serializer(),
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): IngestionEndpoint {
        var bitMask0 = 0
        var id: String? = null
        var type: InstrumentType? = null
        var ingestionUri: String? = null
        var measurementUnit: String? = null

        decoder.decodeStructure(descriptor) {
            // Sequential decoders deliver every element in declaration order.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                type = decodeSerializableElement(descriptor, 1, InstrumentTypeSerializer, null)
                ingestionUri = decodeStringElement(descriptor, 2)
                measurementUnit = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                // 15 sets every bit, so after a sequential decode all three optional values are
                // copied onto the result.
                bitMask0 = 15
            } else {
                while (true) {
                    // Any index outside 0 to 3 or DECODE_DONE throws UnknownFieldException.
                    // Repeated keys are decoded again, and the last value is kept.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            type = decodeSerializableElement(
                                descriptor,
                                1,
                                InstrumentTypeSerializer,
                                type
                            )
                            bitMask0 = bitMask0 or 0x2
                        }
                        2 -> {
                            ingestionUri = decodeStringElement(descriptor, 2)
                            bitMask0 = bitMask0 or 0x4
                        }
                        3 -> {
                            measurementUnit = decodeNullableSerializableElement(
                                descriptor,
                                3,
                                String.serializer(),
                                measurementUnit
                            )
                            bitMask0 = bitMask0 or 0x8
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // The mask tells the constructor which elements were present.
        if (bitMask0 and 0x2 != 0x2) throwMissingFieldException(bitMask0, 0x2, descriptor)
        // Only bit 0x2 is demanded above, and the chain then copies each optional field whose bit
        // is set. For example, input with type and measurementUnit gives a mask of 0xa, and 0xa
        // and 0x2 passes. Bits 0x1 and 0x4 are clear, so id and ingestionUri keep the constructor
        // defaults. Bit 0x8 copies measurementUnit even when it arrived as an explicit null.
        return IngestionEndpoint(type = type!!).let { if (bitMask0 and 0x1 != 0) it.copy(id = id!!) else it }
            .let { if (bitMask0 and 0x4 != 0) it.copy(ingestionUri = ingestionUri!!) else it }
            .let { if (bitMask0 and 0x8 != 0) it.copy(measurementUnit = measurementUnit) else it }
    }

    override fun serialize(encoder: Encoder, value: IngestionEndpoint) {
        encoder.encodeStructure(descriptor) {
            // The map keys 0, 2 and 3 are the optional elements, each paired with a value, while
            // type at index 1 has no entry. The list order must match the descriptor indices.
            with(value) { encodeElements(descriptor, childSerializers(), listOf(id, type, ingestionUri, measurementUnit), mapOf(0 to "", 2 to "", 3 to null)) }
        }
    }
}
