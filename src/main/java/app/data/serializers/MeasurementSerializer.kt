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
     * The name string and element order must match the Measurement class, since the decoders and
     * the constructor's bit mask both depend on each index.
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
            // Optional elements may be absent from the input; the constructor then fills their
            // defaults instead of failing on the unset bit.
            addElement("manualValue", isOptional = true)
            addElement("manualUnit", isOptional = true)
            addElement("description", isOptional = false)
            addElement("label", isOptional = false)
            addElement("additionalValues", isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entry n must be the serializer for element n; formats that inspect children rely on this
     * array lining up with the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 4 and 13 come from the class's own child serializer table, so the enum and list
        // serializers stay the ones the class declares.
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

    override fun deserialize(decoder: Decoder): Measurement {
        val s = arrayOfNulls<KSerializer<*>>(14).also { it[4] = SyncState.serializer(); it[13] = ListSerializer(AdditionalValueSerializer) }
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        // One bit per element that was read, handed to the constructor to check required fields.
        var flags = 0
        var f0: UUID? = null
        // Primitive slots start at zero rather than null; whether they were really read is known
        // only from the matching bit in flags.
        var f1 = 0L
        var f2: Long? = null
        var f3: Long? = null
        var f4: SyncState? = null
        var f5: UUID? = null
        var f6: Double? = null
        var f7 = 0.0
        var f8 = 0
        var f9: Double? = null
        var f10: String? = null
        var f11: String? = null
        var f12: String? = null
        var f13: List<AdditionalValue>? = null
        // Sequential mode means the format promises every element in descriptor order, so no index
        // lookup is done and all 14 bits are set at once.
        if (c.decodeSequentially()) {
            f0 = c.decodeSerializableElement<UUID>(desc, 0, UuidSerializer, null)
            f1 = c.decodeLongElement(desc, 1)
            f2 = c.decodeNullableSerializableElement(desc, 2, Long.serializer(), null)
            f3 = c.decodeNullableSerializableElement(desc, 3, Long.serializer(), null)
            f4 = c.decodeNullableSerializableElement(desc, 4, SyncState.serializer(), null) as SyncState?
            f5 = c.decodeSerializableElement<UUID>(desc, 5, UuidSerializer, null)
            f6 = c.decodeNullableSerializableElement(desc, 6, Double.serializer(), null)
            f7 = c.decodeDoubleElement(desc, 7)
            f8 = c.decodeIntElement(desc, 8)
            f9 = c.decodeNullableSerializableElement(desc, 9, Double.serializer(), null)
            f10 = c.decodeNullableSerializableElement(desc, 10, String.serializer(), null)
            f11 = c.decodeNullableSerializableElement(desc, 11, String.serializer(), null)
            f12 = c.decodeNullableSerializableElement(desc, 12, String.serializer(), null)
            f13 = c.decodeNullableSerializableElement(desc, 13, ListSerializer(AdditionalValueSerializer), null) as List<AdditionalValue>?
            flags = 0x3FFF
        } else {
            var more = true
            while (more) {
                // Elements may arrive in any order; a repeated index overwrites the earlier value,
                // with the old value passed in for formats that merge.
                when (val ix = c.decodeElementIndex(desc)) {
                    DECODE_DONE -> more = false
                    0 -> {
                        f0 = c.decodeSerializableElement<UUID>(desc, 0, UuidSerializer, f0)
                        flags = flags or 0x1
                    }
                    1 -> {
                        f1 = c.decodeLongElement(desc, 1)
                        flags = flags or 0x2
                    }
                    2 -> {
                        f2 = c.decodeNullableSerializableElement(desc, 2, Long.serializer(), f2)
                        flags = flags or 0x4
                    }
                    3 -> {
                        f3 = c.decodeNullableSerializableElement(desc, 3, Long.serializer(), f3)
                        flags = flags or 0x8
                    }
                    4 -> {
                        f4 = c.decodeNullableSerializableElement(desc, 4, SyncState.serializer(), f4) as SyncState?
                        flags = flags or 0x10
                    }
                    5 -> {
                        f5 = c.decodeSerializableElement<UUID>(desc, 5, UuidSerializer, f5)
                        flags = flags or 0x20
                    }
                    6 -> {
                        f6 = c.decodeNullableSerializableElement(desc, 6, Double.serializer(), f6)
                        flags = flags or 0x40
                    }
                    7 -> {
                        f7 = c.decodeDoubleElement(desc, 7)
                        flags = flags or 0x80
                    }
                    8 -> {
                        f8 = c.decodeIntElement(desc, 8)
                        flags = flags or 0x100
                    }
                    9 -> {
                        f9 = c.decodeNullableSerializableElement(desc, 9, Double.serializer(), f9)
                        flags = flags or 0x200
                    }
                    10 -> {
                        f10 = c.decodeNullableSerializableElement(desc, 10, String.serializer(), f10)
                        flags = flags or 0x400
                    }
                    11 -> {
                        f11 = c.decodeNullableSerializableElement(desc, 11, String.serializer(), f11)
                        flags = flags or 0x800
                    }
                    12 -> {
                        f12 = c.decodeNullableSerializableElement(desc, 12, String.serializer(), f12)
                        flags = flags or 0x1000
                    }
                    13 -> {
                        f13 = c.decodeNullableSerializableElement(desc, 13, ListSerializer(AdditionalValueSerializer), f13) as List<AdditionalValue>?
                        flags = flags or 0x2000
                    }
                    else -> throw UnknownFieldException(ix)
                }
            }
        }
        // endStructure must run before construction so the format can check that the structure was
        // fully consumed.
        c.endStructure(desc)
        // The constructor uses flags to reject a missing required element; the trailing null is
        // its unused marker argument.
        if (flags and 0x19ff != 0x19ff) throwMissingFieldException(flags, 0x19ff, desc)
        return Measurement(f0!!, f1, f2, f3, f4, f5!!, f6, f7, f8, f9, f10, f11, f12, f13)
    }

    override fun serialize(encoder: Encoder, value: Measurement) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        // Writing is delegated to the class's own write method, which uses the same descriptor
        // indices as the reader above.
        with(value) {
            c.encodeElements(desc, childSerializers(), listOf(id, createdAt, updatedAt, deletedAt, syncState, projectId, this.value, temperature, deviceType, manualValue, manualUnit, description, label, additionalValues), mapOf(9 to null, 10 to null, 13 to null))
        }
        c.endStructure(desc)
    }
}
