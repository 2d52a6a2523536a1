/*
 * Encodes and decodes SmartBaceMeasurement as a structure of three mandatory Double elements named
 * ph, t and ntcR, at indices 0 to 2. Serialization writes them in that order. Deserialization
 * either reads them by position or follows the indices the decoder reports, marking each one in a
 * bit mask. Decoding succeeds only when the mask equals 7, so an absent field fails rather than
 * defaulting to 0.0. The file-wide suppression gives access to internal library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.jalrezo.masterapp.bluetooth.models

import kotlinx.serialization.internal.throwMissingFieldException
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

@OptIn(InternalSerializationApi::class)
public object SmartBaceMeasurementSerializer : GeneratedSerializer <SmartBaceMeasurement> {
    /**
     * The index of each addElement call is the number the decode and encode calls below use; false
     * means the element is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.bluetooth.models.SmartBaceMeasurement", this, 3).apply {
        addElement("ph", false)
        addElement("t", false)
        addElement("ntcR", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        val doubleSerializer = Double.serializer()
        return arrayOf(doubleSerializer, doubleSerializer, doubleSerializer)
    }

    override fun deserialize(decoder: Decoder): SmartBaceMeasurement {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val ph: Double
        val t: Double
        val ntcR: Double
        val bits: Int
        // Sequential decoding reads all three positions unconditionally, so every bit counts as
        // set.
        if (composite.decodeSequentially()) {
            ph = composite.decodeDoubleElement(descriptor, 0)
            t = composite.decodeDoubleElement(descriptor, 1)
            ntcR = composite.decodeDoubleElement(descriptor, 2)
            bits = 7
        } else {
            var ph1: Double = 0.0
            var t1: Double = 0.0
            var ntcR1: Double = 0.0
            // The bits are ph 1, t 2 and ntcR 4. Receiving only t and ntcR gives 6, which leaves
            // ph missing.
            var bits1: Int = 0
            var done = true
            while (done) {
                // Asks for the next index until DECODE_DONE; any index outside 0 to 2 throws
                // UnknownFieldException.
                val index = composite.decodeElementIndex(descriptor )
                when(index) {
                    CompositeDecoder.DECODE_DONE -> done = false
                    0 -> {
                        ph1 = composite.decodeDoubleElement(descriptor, 0)
                        bits1 = bits1 or 1
                    }
                    1 -> {
                        t1 = composite.decodeDoubleElement(descriptor, 1)
                        bits1 = bits1 or 2
                    }
                    2 -> {
                        ntcR1 = composite.decodeDoubleElement(descriptor, 2)
                        bits1 = bits1 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            ph = ph1
            t = t1
            ntcR = ntcR1
            bits = bits1
        }
        // The structure is closed before validation, so the missing-field error is raised only
        // after decoding of this structure has finished.
        composite.endStructure(descriptor)
        if (bits and 7 != 7) throwMissingFieldException(bits, 7, descriptor)
        return SmartBaceMeasurement(ph = ph, t = t, ntcR = ntcR)
    }

    override fun serialize(encoder: Encoder, value: SmartBaceMeasurement) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeDoubleElement(descriptor, 0, value.ph)
        composite.encodeDoubleElement(descriptor, 1, value.t)
        composite.encodeDoubleElement(descriptor, 2, value.ntcR)
        composite.endStructure(descriptor)
    }
}
