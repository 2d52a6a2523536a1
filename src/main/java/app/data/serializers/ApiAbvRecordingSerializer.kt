/*
 * Converts ApiAbvRecording values to and from kotlinx.serialization formats as a structure of 11
 * elements. The descriptor fixes each element's name and index. childSerializers supplies one
 * serializer per index in the same order, and serialize writes the properties in that order.
 * deserialize takes one of two paths: an in-order read when the decoder reports sequential
 * decoding, or a loop over the indices the decoder returns. Both paths end in a bitmask check that
 * rejects input lacking any element, and only then is the record built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import app.serialization.AbvCalculationMethodSerializer
import app.serialization.UuidSerializer
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import java.util.UUID
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor belong to kotlinx.serialization's
 * internal API, so the object opts in. ApiProjectSerializer wraps this object in a ListSerializer
 * for its lastAbvRecordings element.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ApiAbvRecordingSerializer : GeneratedSerializer<ApiAbvRecording> {
    /**
     * The serial name is the model's fully qualified class name and 11 is the element count. The
     * order of the addElement calls sets the indices, from 0 for id to 10 for
     * abvCalculationMethod, and every number used below refers to them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.jalrezo.masterapp.data.model.remote.ApiAbvRecording", this, 11
    ).apply {
        // false marks an element as not optional, so all 11 keys must be present when decoding.
        // That includes updatedAt, deletedAt and syncState, whose values may themselves be null.
        addElement("id", false)
        addElement("createdAt", false)
        addElement("updatedAt", false)
        addElement("deletedAt", false)
        addElement("syncState", false)
        addElement("projectId", false)
        addElement("density", false)
        addElement("temperatureDensity", false)
        addElement("refractiveIndex", false)
        addElement("temperatureRefractiveIndex", false)
        addElement("abvCalculationMethod", false)
    }
    /**
     * serialize pairs the n-th value it passes with the n-th entry of this array, so the entries
     * must follow descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slot 4 is filled, with the SyncState serializer. The other slots stay null and are
        // not read.
        val childSerializers = arrayOfNulls<KSerializer<*>>(11).also { it[4] = SyncState.serializer() }
        // The nullable wrappers at indices 2, 3 and 4 let those elements carry an explicit null.
        // Indices 0 and 5 share UuidSerializer.
        return arrayOf(
            UuidSerializer,
            Long.serializer(),
            Long.serializer().nullable,
            Long.serializer().nullable,
            (childSerializers[4] as KSerializer<Any>).nullable,
            UuidSerializer,
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            AbvCalculationMethodSerializer
        )
    }
    /**
     * encodeElements gets a fresh serializer array and the 11 property values in descriptor index
     * order, so moving an item in either list misaligns values with their serializers.
     */
    override fun serialize(encoder: Encoder, value: ApiAbvRecording) {
        encoder.encodeStructure(descriptor) {
            with(value) {
                encodeElements(descriptor, childSerializers(), listOf(id, createdAt, updatedAt, deletedAt, syncState, projectId, density, temperatureDensity, refractiveIndex, temperatureRefractiveIndex, abvCalculationMethod))
            }
        }
    }
    override fun deserialize(decoder: Decoder): ApiAbvRecording {
        return decoder.decodeStructure(descriptor) {
            // This is the same slot-4 SyncState lookup as in childSerializers, rebuilt on each
            // call.
            val childSerializers = arrayOfNulls<KSerializer<*>>(11).also { it[4] = SyncState.serializer() }
            // One bit per element index that was read; the constructor checks it for missing fields
            var seen = 0
            // Object-typed locals start as null, and primitive ones start at 0 or 0.0. These
            // starting values can only reach the constructor after the mask check proves the
            // element was read and overwritten.
            var id: UUID? = null
            var createdAt: Long = 0L
            var updatedAt: Long? = null
            var deletedAt: Long? = null
            var syncState: SyncState? = null
            var projectId: UUID? = null
            var density: Double = 0.0
            var temperatureDensity: Double = 0.0
            var refractiveIndex: Double = 0.0
            var temperatureRefractiveIndex: Double = 0.0
            var abvCalculationMethod: ABVCalculationMethod? = null
            // A sequential decoder supplies every element in index order without index lookups, so
            // each one is read once, in turn.
            if (decodeSequentially()) {
                id = decodeSerializableElement(descriptor, 0, UuidSerializer)
                createdAt = decodeLongElement(descriptor, 1)
                updatedAt = decodeNullableSerializableElement(descriptor, 2, Long.serializer())
                deletedAt = decodeNullableSerializableElement(descriptor, 3, Long.serializer())
                syncState = decodeNullableSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<SyncState>)
                projectId = decodeSerializableElement(descriptor, 5, UuidSerializer)
                density = decodeDoubleElement(descriptor, 6)
                temperatureDensity = decodeDoubleElement(descriptor, 7)
                refractiveIndex = decodeDoubleElement(descriptor, 8)
                temperatureRefractiveIndex = decodeDoubleElement(descriptor, 9)
                abvCalculationMethod = decodeSerializableElement(descriptor, 10, AbvCalculationMethodSerializer)
                // 2047 is 0x7FF, bits 0 through 10, which marks all 11 elements as read.
                seen = 2047
            } else {
                // Otherwise the decoder names each element's index as it arrives, in any order.
                // Each branch stores the value and ORs in 1 shl index. If a key repeats, it is
                // read again and its bit stays set.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> { id = decodeSerializableElement(descriptor, 0, UuidSerializer, id); seen = seen or 1 }
                        1 -> { createdAt = decodeLongElement(descriptor, 1); seen = seen or 2 }
                        2 -> { updatedAt = decodeNullableSerializableElement(descriptor, 2, Long.serializer(), updatedAt); seen = seen or 4 }
                        3 -> { deletedAt = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), deletedAt); seen = seen or 8 }
                        4 -> { syncState = decodeNullableSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<SyncState>, syncState); seen = seen or 0x10 }
                        5 -> { projectId = decodeSerializableElement(descriptor, 5, UuidSerializer, projectId); seen = seen or 0x20 }
                        6 -> { density = decodeDoubleElement(descriptor, 6); seen = seen or 0x40 }
                        7 -> { temperatureDensity = decodeDoubleElement(descriptor, 7); seen = seen or 0x80 }
                        8 -> { refractiveIndex = decodeDoubleElement(descriptor, 8); seen = seen or 0x100 }
                        9 -> { temperatureRefractiveIndex = decodeDoubleElement(descriptor, 9); seen = seen or 0x200 }
                        10 -> { abvCalculationMethod = decodeSerializableElement(descriptor, 10, AbvCalculationMethodSerializer, abvCalculationMethod); seen = seen or 0x400 }
                        // DECODE_DONE ends the loop. Any other index outside 0..10 raises
                        // UnknownFieldException.
                        DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // For example, input without deletedAt leaves bit 3 clear, giving seen = 0x7F7. 0x7F7
            // and 0x7FF is 0x7F7, not 0x7FF, so throwMissingFieldException reports the absent
            // element before any !! runs.
            if (seen and 0x7FF != 0x7FF) throwMissingFieldException(seen, 0x7FF, descriptor)
            // The !! on id, projectId and abvCalculationMethod holds because their bits are set
            // and each was read with a non-null serializer.
            ApiAbvRecording(
                id!!, createdAt, updatedAt, deletedAt, syncState, projectId!!, density,
                temperatureDensity, refractiveIndex, temperatureRefractiveIndex, abvCalculationMethod!!
            )
        }
    }
}
