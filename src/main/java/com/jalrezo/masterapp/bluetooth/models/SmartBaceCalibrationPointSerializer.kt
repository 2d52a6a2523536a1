/*
 * Converts SmartBaceCalibrationPoint to and from any kotlinx.serialization format as a structure
 * of three required Float elements: ph, t and mV. The descriptor fixes their indices as 0, 1 and
 * 2, and both serialize and deserialize rely on them. Decoding either reads the elements in order
 * or loops over whatever indices the format reports, recording each field it sees in a bit mask
 * that must end up as 7. The file-level suppression lets the code call the library-internal
 * throwMissingFieldException.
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
public object SmartBaceCalibrationPointSerializer : GeneratedSerializer <SmartBaceCalibrationPoint> {
    /**
     * The order of the addElement calls sets each index, and false marks every element as
     * required, not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.bluetooth.models.SmartBaceCalibrationPoint", this, 3).apply {
        addElement("ph", false)
        addElement("t", false)
        addElement("mV", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        val floatSerializer = Float.serializer()
        return arrayOf(floatSerializer, floatSerializer, floatSerializer)
    }

    override fun deserialize(decoder: Decoder): SmartBaceCalibrationPoint {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val ph: Float
        val t: Float
        val mV: Float
        val bits: Int
        // Formats that promise elements in declared order skip index lookup; all three are then
        // read unconditionally, so the mask is set to 7 directly.
        if (composite.decodeSequentially()) {
            ph = composite.decodeFloatElement(descriptor, 0)
            t = composite.decodeFloatElement(descriptor, 1)
            mV = composite.decodeFloatElement(descriptor, 2)
            bits = 7
        } else {
            var ph1: Float = 0f
            var t1: Float = 0f
            var mV1: Float = 0f
            // One bit per element: ph is 1, t is 2 and mV is 4. An input holding only ph and mV
            // ends with 5.
            var bits1: Int = 0
            var done = true
            while (done) {
                // A repeated element overwrites the earlier value, and its bit is already set, so
                // repetition is not an error.
                val index = composite.decodeElementIndex(descriptor )
                when(index) {
                    CompositeDecoder.DECODE_DONE -> done = false
                    0 -> {
                        ph1 = composite.decodeFloatElement(descriptor, 0)
                        bits1 = bits1 or 1
                    }
                    1 -> {
                        t1 = composite.decodeFloatElement(descriptor, 1)
                        bits1 = bits1 or 2
                    }
                    2 -> {
                        mV1 = composite.decodeFloatElement(descriptor, 2)
                        bits1 = bits1 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            ph = ph1
            t = t1
            mV = mV1
            bits = bits1
        }
        composite.endStructure(descriptor)
        // Kotlin reads this as (bits and 7) != 7, which reports the absent elements; with mask 5
        // the missing one is t.
        if (bits and 7 != 7) throwMissingFieldException(bits, 7, descriptor)
        return SmartBaceCalibrationPoint(ph = ph, t = t, mV = mV)
    }

    /**
     * Always writes all three elements in index order, matching the descriptor.
     */
    override fun serialize(encoder: Encoder, value: SmartBaceCalibrationPoint) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeFloatElement(descriptor, 0, value.ph)
        composite.encodeFloatElement(descriptor, 1, value.t)
        composite.encodeFloatElement(descriptor, 2, value.mV)
        composite.endStructure(descriptor)
    }
}
