/*
 * Converts ApiProject values to and from kotlinx.serialization formats as a structure of 23
 * elements, using the same descriptor, serializer-array, serialize and deserialize arrangement as
 * the recording serializer. Nested values are handed to other serializers: Measurement elements to
 * MeasurementSerializer, lastAbvRecordings to ApiAbvRecordingSerializer inside a ListSerializer,
 * and instrumentAssociations to InstrumentAssociationApiModelSerializer. Three elements,
 * originalGravity, finalGravity and applicationType, are optional. The presence mask in
 * deserialize leaves their bits out, so they stay null when absent. The index-keyed array of enum
 * and list serializers is built twice, in childSerializers and in deserialize, so both copies must
 * use the same slot numbers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import app.serialization.ZalvezaCorrectionSerializer
import app.serialization.UuidSerializer
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import java.util.UUID
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer
import com.jalrezo.masterapp.data.model.remote.InstrumentAssociationApiModel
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
 * This is a singleton that keeps no state between encode and decode calls.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ApiProjectSerializer : GeneratedSerializer<ApiProject> {
    /**
     * The order of the addElement calls fixes indices 0 (id) through 22 (instrumentAssociations).
     * Every slot number, bit value and 23-element array below refers to these indices.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.jalrezo.masterapp.data.model.remote.ApiProject", this, 23
    ).apply {
        // Elements added with false are required: their keys must appear when decoding even where
        // the value is nullable, as with updatedAt or description.
        addElement("id", false)
        addElement("createdAt", false)
        addElement("updatedAt", false)
        addElement("archivedAt", false)
        addElement("deletedAt", false)
        addElement("syncState", false)
        addElement("name", false)
        addElement("description", false)
        addElement("originalGravityId", false)
        // true marks originalGravity, index 9 with bit 0x200, as optional. finalGravity (11) and
        // applicationType (21) are the only other optional elements.
        addElement("originalGravity", true)
        addElement("finalGravityId", false)
        addElement("finalGravity", true)
        addElement("zalraNexFactor", false)
        addElement("zalvezaCorrection", false)
        addElement("projectState", false)
        addElement("styleIcon", false)
        addElement("barcode", false)
        addElement("lastMeasurement", false)
        addElement("lastMeasurements", false)
        addElement("lastAbvRecordings", false)
        addElement("recipeId", false)
        addElement("applicationType", true)
        addElement("instrumentAssociations", false)
    }
    /**
     * Returns one serializer per index in descriptor order. id, createdAt, name, zalvezaCorrection
     * and projectState get non-nullable serializers. Every other entry is wrapped with nullable,
     * so that element can be written as an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slots 5, 14, 18, 19, 21 and 22 are filled: the SyncState, ProjectState and
        // ApplicationType serializers and the three list serializers. The remaining slots stay
        // null and are not read.
        val childSerializers = arrayOfNulls<KSerializer<*>>(23).also {
            it[5] = SyncState.serializer(); it[14] = serializer<ProjectState>(); it[18] = ListSerializer(MeasurementSerializer)
            it[19] = ListSerializer(ApiAbvRecordingSerializer); it[21] = serializer<ApplicationType>(); it[22] = ListSerializer(InstrumentAssociationApiModelSerializer)
        }
        // Slot 14 is read with !! because projectState is the one enum serialized without a
        // nullable wrapper.
        return arrayOf(
            UuidSerializer,
            Long.serializer(),
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            (childSerializers[5] as KSerializer<Any>).nullable,
            String.serializer(),
            String.serializer().nullable,
            UuidSerializer.nullable,
            MeasurementSerializer.nullable,
            UuidSerializer.nullable,
            MeasurementSerializer.nullable,
            Double.serializer().nullable,
            ZalvezaCorrectionSerializer,
            childSerializers[14]!!,
            String.serializer().nullable,
            String.serializer().nullable,
            MeasurementSerializer.nullable,
            (childSerializers[18] as KSerializer<Any>).nullable,
            (childSerializers[19] as KSerializer<Any>).nullable,
            UuidSerializer.nullable,
            (childSerializers[21] as KSerializer<Any>).nullable,
            (childSerializers[22] as KSerializer<Any>).nullable
        )
    }
    /**
     * encodeElements receives the 23 values in descriptor order, plus a map pairing indices 9, 11
     * and 21 with null. Those are exactly the three elements the descriptor flags as optional.
     */
    override fun serialize(encoder: Encoder, value: ApiProject) {
        encoder.encodeStructure(descriptor) {
            with(value) {
                encodeElements(descriptor, childSerializers(), listOf(id, createdAt, updatedAt, archivedAt, deletedAt, syncState, name, description, originalGravityId, originalGravity, finalGravityId, finalGravity, zalraNexFactor, zalvezaCorrection, projectState, styleIcon, barcode, lastMeasurement, lastMeasurements, lastAbvRecordings, recipeId, applicationType, instrumentAssociations), mapOf(9 to null, 11 to null, 21 to null))
            }
        }
    }
    /**
     * Collects all 23 elements into locals, checks the presence mask, and only then calls the
     * ApiProject constructor.
     */
    override fun deserialize(decoder: Decoder): ApiProject {
        return decoder.decodeStructure(descriptor) {
            // The casts below pick serializers from this array by index, so its slot numbers must
            // match both the descriptor and childSerializers.
            val childSerializers = arrayOfNulls<KSerializer<*>>(23).also {
            it[5] = SyncState.serializer(); it[14] = serializer<ProjectState>(); it[18] = ListSerializer(MeasurementSerializer)
            it[19] = ListSerializer(ApiAbvRecordingSerializer); it[21] = serializer<ApplicationType>(); it[22] = ListSerializer(InstrumentAssociationApiModelSerializer)
        }
            // One bit per element index that was read; the constructor checks it for missing fields
            var seen = 0
            // Every local except createdAt starts as null. Elements that are absent but optional
            // keep that null all the way into the constructor.
            var id: UUID? = null
            var createdAt: Long = 0L
            var updatedAt: Long? = null
            var archivedAt: Long? = null
            var deletedAt: Long? = null
            var syncState: SyncState? = null
            var name: String? = null
            var description: String? = null
            var originalGravityId: UUID? = null
            var originalGravity: Measurement? = null
            var finalGravityId: UUID? = null
            var finalGravity: Measurement? = null
            var zalraNexFactor: Double? = null
            var zalvezaCorrection: ZalvezaCorrection? = null
            var projectState: ProjectState? = null
            var styleIcon: String? = null
            var barcode: String? = null
            var lastMeasurement: Measurement? = null
            var lastMeasurements: List<Measurement>? = null
            var lastAbvRecordings: List<ApiAbvRecording>? = null
            var recipeId: UUID? = null
            var applicationType: ApplicationType? = null
            // Slot 22's serializer comes from an untyped array, so this local is held as List<*>
            // and cast back to List<InstrumentAssociationApiModel>? only at construction.
            var instrumentAssociations: List<*>? = null
            // A sequential decoder delivers all 23 elements in index order. Only id, createdAt,
            // name and projectState go through non-nullable read calls.
            if (decodeSequentially()) {
                id = decodeSerializableElement(descriptor, 0, UuidSerializer)
                createdAt = decodeLongElement(descriptor, 1)
                updatedAt = decodeNullableSerializableElement(descriptor, 2, Long.serializer())
                archivedAt = decodeNullableSerializableElement(descriptor, 3, Long.serializer())
                deletedAt = decodeNullableSerializableElement(descriptor, 4, Long.serializer())
                syncState = decodeNullableSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<SyncState>)
                name = decodeStringElement(descriptor, 6)
                description = decodeNullableSerializableElement(descriptor, 7, String.serializer())
                originalGravityId = decodeNullableSerializableElement(descriptor, 8, UuidSerializer)
                originalGravity = decodeNullableSerializableElement(descriptor, 9, MeasurementSerializer)
                finalGravityId = decodeNullableSerializableElement(descriptor, 10, UuidSerializer)
                finalGravity = decodeNullableSerializableElement(descriptor, 11, MeasurementSerializer)
                zalraNexFactor = decodeNullableSerializableElement(descriptor, 12, Double.serializer())
                zalvezaCorrection = decodeNullableSerializableElement(descriptor, 13, ZalvezaCorrectionSerializer)
                projectState = decodeSerializableElement(descriptor, 14, childSerializers[14] as KSerializer<ProjectState>)
                styleIcon = decodeNullableSerializableElement(descriptor, 15, String.serializer())
                barcode = decodeNullableSerializableElement(descriptor, 16, String.serializer())
                lastMeasurement = decodeNullableSerializableElement(descriptor, 17, MeasurementSerializer)
                lastMeasurements = decodeNullableSerializableElement(descriptor, 18, childSerializers[18] as KSerializer<List<Measurement>>)
                lastAbvRecordings = decodeNullableSerializableElement(descriptor, 19, childSerializers[19] as KSerializer<List<ApiAbvRecording>>)
                recipeId = decodeNullableSerializableElement(descriptor, 20, UuidSerializer)
                applicationType = decodeNullableSerializableElement(descriptor, 21, childSerializers[21] as KSerializer<ApplicationType>)
                instrumentAssociations = decodeNullableSerializableElement(descriptor, 22, childSerializers[22] as KSerializer<List<*>>)
                // 8388607 is 0x7FFFFF, bits 0 through 22. A sequential read therefore counts every
                // element as present, including the optional ones.
                seen = 8388607
            } else {
                // In this loop the decoder returns element indices in whatever order the input
                // holds them.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // Each branch ORs in 1 shl index. The constants are written in hex up to
                        // 0x4000 for index 14, and in decimal from 32768 for index 15 to 4194304
                        // for index 22.
                        0 -> { id = decodeSerializableElement(descriptor, 0, UuidSerializer, id); seen = seen or 1 }
                        1 -> { createdAt = decodeLongElement(descriptor, 1); seen = seen or 2 }
                        2 -> { updatedAt = decodeNullableSerializableElement(descriptor, 2, Long.serializer(), updatedAt); seen = seen or 4 }
                        3 -> { archivedAt = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), archivedAt); seen = seen or 8 }
                        4 -> { deletedAt = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), deletedAt); seen = seen or 0x10 }
                        5 -> { syncState = decodeNullableSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<SyncState>, syncState); seen = seen or 0x20 }
                        6 -> { name = decodeStringElement(descriptor, 6); seen = seen or 0x40 }
                        7 -> { description = decodeNullableSerializableElement(descriptor, 7, String.serializer(), description); seen = seen or 0x80 }
                        8 -> { originalGravityId = decodeNullableSerializableElement(descriptor, 8, UuidSerializer, originalGravityId); seen = seen or 0x100 }
                        // Reading optional index 9 sets 0x200, but leaving it out does not fail
                        // the mask check. Indices 11 and 21 behave the same way.
                        9 -> { originalGravity = decodeNullableSerializableElement(descriptor, 9, MeasurementSerializer, originalGravity); seen = seen or 0x200 }
                        10 -> { finalGravityId = decodeNullableSerializableElement(descriptor, 10, UuidSerializer, finalGravityId); seen = seen or 0x400 }
                        11 -> { finalGravity = decodeNullableSerializableElement(descriptor, 11, MeasurementSerializer, finalGravity); seen = seen or 0x800 }
                        12 -> { zalraNexFactor = decodeNullableSerializableElement(descriptor, 12, Double.serializer(), zalraNexFactor); seen = seen or 0x1000 }
                        13 -> { zalvezaCorrection = decodeNullableSerializableElement(descriptor, 13, ZalvezaCorrectionSerializer, zalvezaCorrection); seen = seen or 0x2000 }
                        14 -> { projectState = decodeSerializableElement(descriptor, 14, childSerializers[14] as KSerializer<ProjectState>, projectState); seen = seen or 0x4000 }
                        15 -> { styleIcon = decodeNullableSerializableElement(descriptor, 15, String.serializer(), styleIcon); seen = seen or 32768 }
                        16 -> { barcode = decodeNullableSerializableElement(descriptor, 16, String.serializer(), barcode); seen = seen or 65536 }
                        17 -> { lastMeasurement = decodeNullableSerializableElement(descriptor, 17, MeasurementSerializer, lastMeasurement); seen = seen or 131072 }
                        18 -> { lastMeasurements = decodeNullableSerializableElement(descriptor, 18, childSerializers[18] as KSerializer<List<Measurement>>, lastMeasurements); seen = seen or 262144 }
                        19 -> { lastAbvRecordings = decodeNullableSerializableElement(descriptor, 19, childSerializers[19] as KSerializer<List<ApiAbvRecording>>, lastAbvRecordings); seen = seen or 524288 }
                        20 -> { recipeId = decodeNullableSerializableElement(descriptor, 20, UuidSerializer, recipeId); seen = seen or 1048576 }
                        21 -> { applicationType = decodeNullableSerializableElement(descriptor, 21, childSerializers[21] as KSerializer<ApplicationType>, applicationType); seen = seen or 2097152 }
                        22 -> { instrumentAssociations = decodeNullableSerializableElement(descriptor, 22, childSerializers[22] as KSerializer<List<*>>, instrumentAssociations); seen = seen or 4194304 }
                        // DECODE_DONE ends the loop. Any index outside 0..22 raises
                        // UnknownFieldException.
                        DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // 0x5FF5FF has every bit from 0 to 22 set except 9 (0x200), 11 (0x800) and 21
            // (0x200000). For example, a payload with every key except originalGravity and
            // applicationType gives seen = 0x7FFFFF − 0x200 − 0x200000 = 0x5FFDFF. 0x5FFDFF and
            // 0x5FF5FF is 0x5FF5FF, so decoding continues with both values null. Dropping
            // description instead clears 0x80, and the check throws.
            if (seen and 0x5FF5FF != 0x5FF5FF) throwMissingFieldException(seen, 0x5FF5FF, descriptor)
            // The !! on id, name and projectState holds once the mask passes. Because of JVM
            // generic erasure, the instrumentAssociations cast does not check element types, so
            // the elements are whatever the slot-22 serializer produced.
            @Suppress("UNCHECKED_CAST")
            ApiProject(
                id!!, createdAt, updatedAt, archivedAt, deletedAt, syncState, name!!, description,
                originalGravityId, originalGravity, finalGravityId, finalGravity, zalraNexFactor,
                zalvezaCorrection, projectState!!, styleIcon, barcode, lastMeasurement, lastMeasurements,
                lastAbvRecordings, recipeId, applicationType, instrumentAssociations as List<InstrumentAssociationApiModel>?
            )
        }
    }
}
