/*
 * Reads and writes InstrumentMeasurements, whose three elements are all optional and nullable:
 * measuredAt, a list of Long, and temperatureCelsius and specificGravity, lists of Double.
 * Decoding records which indices appeared in a bit mask. It then starts from a default-constructed
 * InstrumentMeasurements and copies in only the elements whose bits are set, so absent keys keep
 * the model's own defaults rather than becoming null. Encoding compares each property with a fresh
 * default instance and writes it only when it differs or when the encoder asks for defaults.
 * Indices 0 to 2 must stay the same in the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import com.jalrezo.masterapp.data.model.remote.InstrumentMeasurements
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InstrumentMeasurementsSerializer : GeneratedSerializer<InstrumentMeasurements> {
    /**
     * All three elements are flagged optional, so no input key is required and decoding never
     * raises a missing-field error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.InstrumentMeasurements", this, 3).apply {
        addElement("measuredAt", true)
        addElement("temperatureCelsius", true)
        addElement("specificGravity", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Each list serializer is wrapped in nullable so a null list is accepted; the cast to
     * KSerializer<Any> lets nullable be applied to an element typed KSerializer<*>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = arrayOf<KSerializer<*>>(ListSerializer(Long.serializer()), ListSerializer(Double.serializer()), ListSerializer(Double.serializer()))
        return arrayOf(
            (childSerializers[0] as KSerializer<Any>).nullable,
            (childSerializers[1] as KSerializer<Any>).nullable,
            (childSerializers[2] as KSerializer<Any>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): InstrumentMeasurements {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = arrayOf<KSerializer<*>>(ListSerializer(Long.serializer()), ListSerializer(Double.serializer()), ListSerializer(Double.serializer()))
        // Bit mask of the elements found in the input
        var bits: Int
        var measuredAt: List<*>? = null
        var temperatureCelsius: List<*>? = null
        var specificGravity: List<*>? = null

        if (beginStructure.decodeSequentially()) {
            // Sequential mode decodes each element in order with no previous value, then marks all
            // three as present with mask 7.
            measuredAt = beginStructure.decodeNullableSerializableElement(descriptor, 0, ListSerializer(Long.serializer()), null) as List<*>?
            temperatureCelsius = beginStructure.decodeNullableSerializableElement(descriptor, 1, ListSerializer(Double.serializer()), null) as List<*>?
            specificGravity = beginStructure.decodeNullableSerializableElement(descriptor, 2, ListSerializer(Double.serializer()), null) as List<*>?
            bits = 7
        } else {
            var loopFinished = true
            bits = 0
            while (loopFinished) {
                when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                    -1 -> loopFinished = false
                    0 -> {
                        // The bit records that the key appeared even when its value was null; the
                        // value read so far is passed as the previous value.
                        measuredAt = beginStructure.decodeNullableSerializableElement(descriptor, 0, ListSerializer(Long.serializer()), measuredAt) as List<*>?
                        bits = bits or 1
                    }
                    1 -> {
                        temperatureCelsius = beginStructure.decodeNullableSerializableElement(descriptor, 1, ListSerializer(Double.serializer()), temperatureCelsius) as List<*>?
                        bits = bits or 2
                    }
                    2 -> {
                        specificGravity = beginStructure.decodeNullableSerializableElement(descriptor, 2, ListSerializer(Double.serializer()), specificGravity) as List<*>?
                        bits = bits or 4
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

        beginStructure.endStructure(descriptor)
        // With input {"temperatureCelsius": [20.5]}, bits is 2, so only temperatureCelsius is
        // copied and the other two keep the no-argument constructor's values. An explicit null in
        // the input, by contrast, sets its bit and replaces the default with null.
        var result = InstrumentMeasurements()
        // The unchecked cast matches what was decoded, since element 0 was read with
        // ListSerializer(Long.serializer()).
        if (bits and 1 != 0) result = result.copy(measuredAt = measuredAt as List<Long>?)
        if (bits and 2 != 0) result = result.copy(temperatureCelsius = temperatureCelsius as List<Double>?)
        if (bits and 4 != 0) result = result.copy(specificGravity = specificGravity as List<Double>?)
        return result
    }

    override fun serialize(encoder: Encoder, value: InstrumentMeasurements) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // A fresh default instance is built on each call so that every property can be compared by
        // equality with its default.
        val default = InstrumentMeasurements()
        // When the format skips defaults, a measuredAt equal to the default is left out entirely.
        // It is written, possibly as null, when it differs from the default or when
        // shouldEncodeElementDefault returns true. The next two lines follow the same rule for
        // indices 1 and 2.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.measuredAt != default.measuredAt) beginStructure.encodeNullableSerializableElement(descriptor, 0, ListSerializer(Long.serializer()), value.measuredAt)
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.temperatureCelsius != default.temperatureCelsius) beginStructure.encodeNullableSerializableElement(descriptor, 1, ListSerializer(Double.serializer()), value.temperatureCelsius)
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.specificGravity != default.specificGravity) beginStructure.encodeNullableSerializableElement(descriptor, 2, ListSerializer(Double.serializer()), value.specificGravity)
        beginStructure.endStructure(descriptor)
    }
}
