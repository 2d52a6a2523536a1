/*
 * Reads and writes Instrument using an eight-element descriptor in which only type and metadata
 * are required; the other six fall back to fixed values when absent. Decoding either runs a
 * sequential pass over all eight elements or runs a loop that sets one bit per index found (1, 2,
 * 4 up to 128). The result is held in int and checked against 0x24, the bits of type (4) and
 * metadata (32). Element indices 0 to 7 tie together the descriptor, childSerializers, the when
 * branches and the value list that encoding passes to encodeElements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import app.serialization.InstrumentTypeSerializer
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InstrumentSerializer : GeneratedSerializer<Instrument> {
    /**
     * The false flags on type and metadata are what make those two required; every other element
     * may be missing from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.Instrument", this, 8).apply {
        addElement("id", true)
        addElement("name", true)
        addElement("type", false)
        addElement("deactivatedAt", true)
        addElement("measurementUnit", true)
        addElement("metadata", false)
        addElement("ingestionEndpoint", true)
        addElement("latestMeasurementReceivedAt", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slot 5 of the temporary array is filled, with a String-to-String map serializer.
        // The returned array lists one serializer per descriptor index, in the same order.
        val childSerializers = arrayOfNulls<KSerializer<*>>(8).also { it[5] = MapSerializer(String.serializer(), String.serializer()) }
        return arrayOf(
            String.serializer(),
            String.serializer(),
            InstrumentTypeSerializer,
            Long.serializer().nullable,
            String.serializer().nullable,
            childSerializers[5]!!,
            String.serializer(),
            Long.serializer(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Instrument {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)

        val childSerializers = arrayOfNulls<KSerializer<*>>(8).also { it[5] = MapSerializer(String.serializer(), String.serializer()) }
        var loopFinished = true
        var deactivatedAt: Long? = null
        // Bit mask of the elements found in the input
        var bits = 0
        var type: InstrumentType? = null
        var endpoint: String? = null
        // measurements holds the metadata element at index 5.
        var measurements: Map<String, String>? = null
        var id: String? = null
        var name: String? = null
        var measurementUnit: String? = null
        // int is the mask actually checked after decoding: 255 in sequential mode, or the
        // collected bits otherwise.
        var int: Int
        // offset holds latestMeasurementReceivedAt at index 7 and stays 0 if that key is absent.
        var offset: Long = 0L

        if (beginStructure.decodeSequentially()) {
            id = beginStructure.decodeStringElement(descriptor, 0)
            name = beginStructure.decodeStringElement(descriptor, 1)
            // type is decoded with InstrumentTypeSerializer from app.serialization, the same
            // serializer childSerializers lists at index 2.
            type = beginStructure.decodeSerializableElement<InstrumentType>(descriptor, 2, InstrumentTypeSerializer, null)
            deactivatedAt = beginStructure.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
            measurementUnit = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            measurements = beginStructure.decodeSerializableElement(descriptor, 5, MapSerializer(String.serializer(), String.serializer()), null) as Map<String, String>?
            endpoint = beginStructure.decodeStringElement(descriptor, 6)
            offset = beginStructure.decodeLongElement(descriptor, 7)
            // 255 has all eight bits set, so sequential input always passes the check below.
            int = 255
        } else {
            offset = 0L
            while (loopFinished) {
                when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                    -1 -> loopFinished = false
                    0 -> {
                        id = beginStructure.decodeStringElement(descriptor, 0)
                        bits = bits or 1
                    }
                    1 -> {
                        name = beginStructure.decodeStringElement(descriptor, 1)
                        bits = bits or 2
                    }
                    2 -> {
                        type = beginStructure.decodeSerializableElement<InstrumentType>(descriptor, 2, InstrumentTypeSerializer, type)
                        bits = bits or 4
                    }
                    3 -> {
                        deactivatedAt = beginStructure.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), deactivatedAt)
                        bits = bits or 8
                    }
                    4 -> {
                        measurementUnit = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), measurementUnit)
                        bits = bits or 16
                    }
                    5 -> {
                        // The map is cast back to Map<String, String>?, matching the MapSerializer
                        // of String keys and values used to decode it.
                        measurements = beginStructure.decodeSerializableElement(descriptor, 5, MapSerializer(String.serializer(), String.serializer()), measurements) as Map<String, String>?
                        bits = bits or 32
                    }
                    6 -> {
                        endpoint = beginStructure.decodeStringElement(descriptor, 6)
                        bits = bits or 64
                    }
                    7 -> {
                        offset = beginStructure.decodeLongElement(descriptor, 7)
                        bits = bits or 128
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            // Input holding only type and metadata gives 4 or 32, which is 36 or 0x24.
            int = bits
        }

        beginStructure.endStructure(descriptor)
        // For bits 36, 36 and 0x24 is 0x24 and decoding goes on. Input lacking metadata gives at
        // most 0xDF, and 0xDF and 0x24 is 0x04, so a missing-field exception is thrown.
        if (int and 0x24 != 0x24) throwMissingFieldException(int, 0x24, descriptor)
        // Absent id, name and ingestionEndpoint become empty strings, and an absent
        // latestMeasurementReceivedAt stays 0. type!! and metadata!! cannot throw because the mask
        // check above proved both were decoded.
        return Instrument(
            id = id ?: "",
            name = name ?: "",
            type = type!!,
            deactivatedAt = deactivatedAt,
            measurementUnit = measurementUnit,
            metadata = measurements!!,
            ingestionEndpoint = endpoint ?: "",
            latestMeasurementReceivedAt = offset,
        )
    }

    override fun serialize(encoder: Encoder, value: Instrument) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        with(value) {
            // The values are listed in descriptor index order, lining up with childSerializers().
            // The map pairs the six optional indices with the same fallbacks deserialize uses: ""
            // for 0, 1 and 6, null for 3 and 4, and 0L for 7. type and metadata have no entry.
            beginStructure.encodeElements(descriptor, childSerializers(), listOf(id, name, type, deactivatedAt, measurementUnit, metadata, ingestionEndpoint, latestMeasurementReceivedAt), mapOf(0 to "", 1 to "", 3 to null, 4 to null, 6 to "", 7 to 0L))
        }
        beginStructure.endStructure(descriptor)
    }
}
