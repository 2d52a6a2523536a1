/*
 * Converts Measurement to and from kotlinx.serialization's structured form as fourteen indexed
 * elements. The descriptor fixes each element's name, index and optional flag. childSerializers
 * pairs a serializer with each index, and serialize passes those serializers to encodeElements
 * with the field values in the same order. deserialize reads the elements in one fixed pass or by
 * asking the decoder for indices, sets one bit per element read, and rejects the result unless
 * every non-optional bit is set. Any reordering has to change the descriptor, childSerializers,
 * both decode paths, the value list and the bit masks together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.builtins.ListSerializer
import com.jalrezo.masterapp.data.model.remote.AdditionalValue
import kotlinx.serialization.internal.throwMissingFieldException
import app.serialization.UuidSerializer
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Measurement
import java.util.UUID
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [Measurement]; element indices follow the order of the descriptor.
 */
@OptIn(InternalSerializationApi::class)
object MeasurementSerializer : GeneratedSerializer<Measurement> {
    /**
     * Element index equals position in this list and bit 1 shl index in the decode flags. Elements
     * 9, 10 and 13 are optional; the other eleven must appear in the input even when their value
     * is null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.Measurement", this, 14).apply {
            addElement("id", isOptional = false)
            addElement("createdAt", isOptional = false)
            addElement("updatedAt", isOptional = false)
            addElement("deletedAt", isOptional = false)
            addElement("syncState", isOptional = false)
            addElement("projectId", isOptional = false)
            addElement("value", isOptional = false)
            addElement("temperature", isOptional = false)
            addElement("deviceType", isOptional = false)
            addElement("manualValue", isOptional = true)
            addElement("manualUnit", isOptional = true)
            addElement("description", isOptional = false)
            addElement("label", isOptional = false)
            addElement("additionalValues", isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Returns one serializer per descriptor index, in the same order. Nullable wrappers mark
     * elements whose value may be null, which is separate from whether the element may be absent,
     * so description and label are required yet nullable. Slots 4 and 13 come from a scratch array
     * and are cast to KSerializer<Any> so .nullable can be applied.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val s = arrayOfNulls<KSerializer<*>>(14).also { it[4] = SyncState.serializer(); it[13] = ListSerializer(AdditionalValueSerializer) }
        return arrayOf(
            UuidSerializer,
            Long.serializer(),
            Long.serializer().nullable,
            Long.serializer().nullable,
            (s[4] as KSerializer<Any>).nullable,
            UuidSerializer,
            Double.serializer().nullable,
            Double.serializer(),
            Int.serializer(),
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (s[13] as KSerializer<Any>).nullable,
        )
    }

    /**
     * Fields start as null or zero placeholders. Primitive elements 1, 7 and 8 use the direct
     * decode calls, and the others go through serializers. The bitmask check after endStructure
     * decides whether the placeholders may reach the constructor.
     */
    override fun deserialize(decoder: Decoder): Measurement {
        val s = arrayOfNulls<KSerializer<*>>(14).also { it[4] = SyncState.serializer(); it[13] = ListSerializer(AdditionalValueSerializer) }
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        // One bit per element that was read, handed to the constructor to check required fields.
        var flags = 0
        var id: UUID? = null
        var createdAt = 0L
        var updatedAt: Long? = null
        var deletedAt: Long? = null
        var syncState: SyncState? = null
        var projectId: UUID? = null
        var value: Double? = null
        var temperature = 0.0
        var deviceType = 0
        var manualValue: Double? = null
        var manualUnit: String? = null
        var description: String? = null
        var label: String? = null
        var additionalValues: List<AdditionalValue>? = null
        // When the format promises every element in index order, all fourteen are read straight
        // through. flags becomes 0x3FFF, the bits for indices 0 to 13, so the later check always
        // passes.
        if (c.decodeSequentially()) {
            id = c.decodeSerializableElement<UUID>(desc, 0, UuidSerializer, null)
            createdAt = c.decodeLongElement(desc, 1)
            updatedAt = c.decodeNullableSerializableElement(desc, 2, Long.serializer(), null)
            deletedAt = c.decodeNullableSerializableElement(desc, 3, Long.serializer(), null)
            syncState = c.decodeNullableSerializableElement(desc, 4, SyncState.serializer(), null) as SyncState?
            projectId = c.decodeSerializableElement<UUID>(desc, 5, UuidSerializer, null)
            value = c.decodeNullableSerializableElement(desc, 6, Double.serializer(), null)
            temperature = c.decodeDoubleElement(desc, 7)
            deviceType = c.decodeIntElement(desc, 8)
            manualValue = c.decodeNullableSerializableElement(desc, 9, Double.serializer(), null)
            manualUnit = c.decodeNullableSerializableElement(desc, 10, String.serializer(), null)
            description = c.decodeNullableSerializableElement(desc, 11, String.serializer(), null)
            label = c.decodeNullableSerializableElement(desc, 12, String.serializer(), null)
            additionalValues = c.decodeNullableSerializableElement(desc, 13, ListSerializer(AdditionalValueSerializer), null) as List<AdditionalValue>?
            flags = 0x3FFF
        } else {
            // Otherwise the decoder reports each element's index as it arrives, in any order,
            // until DECODE_DONE. A repeated element is decoded again with the earlier value passed
            // in as the previous value. An index outside 0..13 ends decoding with
            // UnknownFieldException.
            var more = true
            while (more) {
                when (val ix = c.decodeElementIndex(desc)) {
                    DECODE_DONE -> more = false
                    0 -> {
                        id = c.decodeSerializableElement<UUID>(desc, 0, UuidSerializer, id)
                        flags = flags or 0x1
                    }
                    1 -> {
                        createdAt = c.decodeLongElement(desc, 1)
                        flags = flags or 0x2
                    }
                    2 -> {
                        updatedAt = c.decodeNullableSerializableElement(desc, 2, Long.serializer(), updatedAt)
                        flags = flags or 0x4
                    }
                    3 -> {
                        deletedAt = c.decodeNullableSerializableElement(desc, 3, Long.serializer(), deletedAt)
                        flags = flags or 0x8
                    }
                    4 -> {
                        syncState = c.decodeNullableSerializableElement(desc, 4, SyncState.serializer(), syncState) as SyncState?
                        flags = flags or 0x10
                    }
                    5 -> {
                        projectId = c.decodeSerializableElement<UUID>(desc, 5, UuidSerializer, projectId)
                        flags = flags or 0x20
                    }
                    6 -> {
                        value = c.decodeNullableSerializableElement(desc, 6, Double.serializer(), value)
                        flags = flags or 0x40
                    }
                    7 -> {
                        temperature = c.decodeDoubleElement(desc, 7)
                        flags = flags or 0x80
                    }
                    8 -> {
                        deviceType = c.decodeIntElement(desc, 8)
                        flags = flags or 0x100
                    }
                    9 -> {
                        manualValue = c.decodeNullableSerializableElement(desc, 9, Double.serializer(), manualValue)
                        flags = flags or 0x200
                    }
                    10 -> {
                        manualUnit = c.decodeNullableSerializableElement(desc, 10, String.serializer(), manualUnit)
                        flags = flags or 0x400
                    }
                    11 -> {
                        description = c.decodeNullableSerializableElement(desc, 11, String.serializer(), description)
                        flags = flags or 0x800
                    }
                    12 -> {
                        label = c.decodeNullableSerializableElement(desc, 12, String.serializer(), label)
                        flags = flags or 0x1000
                    }
                    13 -> {
                        additionalValues = c.decodeNullableSerializableElement(desc, 13, ListSerializer(AdditionalValueSerializer), additionalValues) as List<AdditionalValue>?
                        flags = flags or 0x2000
                    }
                    else -> throw UnknownFieldException(ix)
                }
            }
        }
        c.endStructure(desc)
        // 0x19ff sets bits 0 to 8, 11 and 12, which are the required elements. Example: input
        // missing only manualUnit gives flags 0x3BFF, and 0x3BFF and 0x19FF is 0x19FF, so it
        // passes. Input missing label gives flags 0x2FFF, which masks to 0x09FF, so the
        // missing-field error is thrown.
        if (flags and 0x19ff != 0x19ff) throwMissingFieldException(flags, 0x19ff, desc)
        // The non-null assertions on id and projectId hold because bits 0x1 and 0x20 are in the
        // required mask and those elements use non-nullable serializers. Optional elements that
        // were absent reach the constructor as null.
        return Measurement(id!!, createdAt, updatedAt, deletedAt, syncState, projectId!!, value, temperature, deviceType, manualValue, manualUnit, description, label, additionalValues)
    }

    override fun serialize(encoder: Encoder, value: Measurement) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        with(value) {
            // this.value selects the Measurement's measured value; a bare value here would resolve
            // to the function parameter, which is the whole Measurement. The map lists exactly the
            // three optional indices, 9, 10 and 13, each paired with null.
            c.encodeElements(desc, childSerializers(), listOf(id, createdAt, updatedAt, deletedAt, syncState, projectId, this.value, temperature, deviceType, manualValue, manualUnit, description, label, additionalValues), mapOf(9 to null, 10 to null, 13 to null))
        }
        c.endStructure(desc)
    }
}
