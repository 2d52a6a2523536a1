/*
 * Converts ConfigRequest to and from a structure with a single required string element, op.
 * Serializing writes op at index 0. Deserializing reads op either in one sequential pass or by
 * asking the decoder for element indices. It notes in a bit mask whether op was seen and rejects
 * input that lacks it before building the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.jalrezo.masterapp.bluetooth.models

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object ConfigRequestSerializer : GeneratedSerializer<ConfigRequest> {
    /**
     * The element count of 1 must match the single addElement call; index 0 is op and is required.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.bluetooth.models.ConfigRequest", this, 1).apply {
        addElement("op", isOptional = false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Array positions follow element indices, so position 0 is the serializer for op.
        return arrayOf(StringSerializer)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    public override fun deserialize(decoder: Decoder): ConfigRequest {
        // Bit mask of elements read so far; bit 0 is set once op has been decoded.
        var i: Int = 0
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var string: String? = null
        // In sequential mode the format supplies elements in declaration order, so index 0 is read
        // directly without asking for indices.
        if (beginStructure.decodeSequentially()) {
            string = beginStructure.decodeStringElement(descriptor, 0)
            i = 1
        }
        else {
            var running: Boolean = true
            while (running) {
                val elementIndex: Int = beginStructure.decodeElementIndex(descriptor)
                // -1 is the decoder's end-of-structure marker, which ends the loop.
                if (elementIndex == -1) {
                    running = false
                }
                else {
                    if (elementIndex != 0) {
                        // Only index 0 exists, so any other index is an unknown field.
                        throw UnknownFieldException(elementIndex)
                    }
                    string = beginStructure.decodeStringElement(descriptor, 0)
                    i = 1
                }
            }
        }
        beginStructure.endStructure(descriptor)
        // If op never appeared, i is 0 and 0 and 1 is 0, so this throws; that guarantees string is
        // non-null for the !! below.
        if (i and 1 != 1) throwMissingFieldException(i, 1, descriptor)
        return ConfigRequest(string!!)
    }

    public override fun serialize(encoder: Encoder, value: ConfigRequest) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.op)
        beginStructure.endStructure(descriptor)
    }
}
