/*
 * Converts APIRecipe to and from any kotlinx.serialization format as a structure of 24 elements.
 * The descriptor fixes each element's name and index. childSerializers supplies one serializer per
 * index in that same order, and serialize and deserialize both walk those indices, so a field
 * change must be made in all four places together. Decoding records which elements arrived in a
 * bitmask and rejects input that lacks any of the first six elements. The other eighteen elements
 * fall back to fixed defaults, and encoding passes those same defaults to encodeElements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import app.serialization.UuidSerializer
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.APIRecipe
import java.util.UUID
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [APIRecipe].
 */
@OptIn(InternalSerializationApi::class)
object APIRecipeSerializer : GeneratedSerializer<APIRecipe> {
    /**
     * Indices 0–5 carry no isOptional flag, and they are exactly the elements covered by the 0x3f
     * mask that deserialize checks. Indices 6–23 are optional, and deserialize fills them from its
     * starting values when they are absent.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalrezo.masterapp.data.model.remote.APIRecipe") {
        element("id", UuidSerializer.descriptor)
        element("createdAt", Long.serializer().descriptor)
        element("updatedAt", Long.serializer().nullable.descriptor)
        element("archivedAt", Long.serializer().nullable.descriptor)
        element("deletedAt", Long.serializer().nullable.descriptor)
        // Element 5 takes the nullable SyncState descriptor from childSerializers, so it is
        // required but may hold an explicit null. childSerializers runs here while descriptor is
        // still being initialized, so it must never read descriptor itself.
        element("syncState", childSerializers()[5].descriptor)
        // name is non-nullable. An absent name becomes an empty string when APIRecipe is built.
        element("name", String.serializer().descriptor, isOptional = true)
        element("projectCount", Int.serializer().nullable.descriptor, isOptional = true)
        element("styleName", String.serializer().nullable.descriptor, isOptional = true)
        element("styleIcon", String.serializer().nullable.descriptor, isOptional = true)
        // Elements 10–15 are plain Double or Int and are read with the primitive decode calls.
        // When absent, they keep the 0.0 or 0 that deserialize starts them at.
        element("originalGravitySG", Double.serializer().descriptor, isOptional = true)
        element("finalGravitySG", Double.serializer().descriptor, isOptional = true)
        element("abv", Double.serializer().descriptor, isOptional = true)
        element("bitternessIBU", Int.serializer().descriptor, isOptional = true)
        element("colorSRM", Double.serializer().descriptor, isOptional = true)
        element("fermentationDays", Int.serializer().descriptor, isOptional = true)
        element("harvestBrix", Double.serializer().nullable.descriptor, isOptional = true)
        element("sugarInHoney", Double.serializer().nullable.descriptor, isOptional = true)
        element("potentialAlcohol", Double.serializer().nullable.descriptor, isOptional = true)
        element("totalAcid", Double.serializer().nullable.descriptor, isOptional = true)
        element("phValue", Double.serializer().nullable.descriptor, isOptional = true)
        element("alreNo", Double.serializer().nullable.descriptor, isOptional = true)
        element("url", String.serializer().nullable.descriptor, isOptional = true)
        element("notes", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 5 is filled first so that it can be cast and wrapped as nullable below. The other
        // 23 slots stay null and are never read.
        val childSerializers = arrayOfNulls<KSerializer<*>>(24).also { it[5] = SyncState.serializer() }
        // Entry i must handle the type of descriptor element i. For example, index 7
        // (projectCount) is nullable Int while index 13 (bitternessIBU) is plain Int, which
        // matches the decode call each index gets in deserialize.
        return arrayOf(
            UuidSerializer,
            Long.serializer(),
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            (childSerializers[5] as KSerializer<SyncState>).nullable,
            String.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Int.serializer(),
            Double.serializer(),
            Int.serializer(),
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: APIRecipe,
    ) {
        // Every element write goes through this composite, and beginStructure must be paired with
        // the endStructure call below.
        val composite = encoder.beginStructure(descriptor)
        with(value) {
            // The value list must follow descriptor order 0–23 so that value i lines up with
            // childSerializers()[i]. The map keys are exactly the optional indices 6–23. Each map
            // value equals the starting value deserialize keeps when that element is absent, for
            // example 10 to 0.0 for originalGravitySG and 6 to an empty string for name.
            composite.encodeElements(descriptor, childSerializers(), listOf(id, createdAt, updatedAt, archivedAt, deletedAt, syncState, name, projectCount, styleName, styleIcon, originalGravitySG, finalGravitySG, abv, bitternessIBU, colorSRM, fermentationDays, harvestBrix, sugarInHoney, potentialAlcohol, totalAcid, phValue, alreNo, url, notes),
                mapOf(6 to "", 7 to null, 8 to null, 9 to null, 10 to 0.0, 11 to 0.0, 12 to 0.0, 13 to 0, 14 to 0.0, 15 to 0, 16 to null, 17 to null, 18 to null, 19 to null, 20 to null, 21 to null, 22 to null, 23 to null))
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): APIRecipe {
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = arrayOfNulls<KSerializer<*>>(24).also { it[5] = SyncState.serializer() }
        // Each local starts at the value the constructor receives if its element never arrives.
        // The object and nullable fields start at null. The non-null primitives start at 0 or 0.0
        // because they cannot hold null.
        var id: UUID? = null
        var createdAt: Long = 0
        var updatedAt: Long? = null
        var archivedAt: Long? = null
        var deletedAt: Long? = null
        var syncState: SyncState? = null
        var name: String? = null
        var projectCount: Int? = null
        var styleName: String? = null
        var styleIcon: String? = null
        var originalGravitySG: Double = 0.0
        var finalGravitySG: Double = 0.0
        var abv: Double = 0.0
        var bitternessIBU: Int = 0
        var colorSRM: Double = 0.0
        var fermentationDays: Int = 0
        var harvestBrix: Double? = null
        var sugarInHoney: Double? = null
        var potentialAlcohol: Double? = null
        var totalAcid: Double? = null
        var phValue: Double? = null
        var alreNo: Double? = null
        var url: String? = null
        var notes: String? = null

        // Bit i is set once element i has been read; passed on to the serialization constructor.
        var seen = 0

        // In sequential mode all 24 elements are read in index order without index lookups, so
        // every bit is set afterwards. Otherwise indices arrive one at a time in any order, and
        // only the elements present get their bit.
        if (composite.decodeSequentially()) {
            id = composite.decodeSerializableElement(descriptor, 0, UuidSerializer, null)
            createdAt = composite.decodeLongElement(descriptor, 1)
            updatedAt = composite.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), null)
            archivedAt = composite.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
            deletedAt = composite.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), null)
            syncState = composite.decodeNullableSerializableElement(descriptor, 5, SyncState.serializer(), null) as SyncState?
            name = composite.decodeStringElement(descriptor, 6)
            projectCount = composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), null)
            styleName = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            styleIcon = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
            originalGravitySG = composite.decodeDoubleElement(descriptor, 10)
            finalGravitySG = composite.decodeDoubleElement(descriptor, 11)
            abv = composite.decodeDoubleElement(descriptor, 12)
            bitternessIBU = composite.decodeIntElement(descriptor, 13)
            colorSRM = composite.decodeDoubleElement(descriptor, 14)
            fermentationDays = composite.decodeIntElement(descriptor, 15)
            harvestBrix = composite.decodeNullableSerializableElement(descriptor, 16, Double.serializer(), null)
            sugarInHoney = composite.decodeNullableSerializableElement(descriptor, 17, Double.serializer(), null)
            potentialAlcohol = composite.decodeNullableSerializableElement(descriptor, 18, Double.serializer(), null)
            totalAcid = composite.decodeNullableSerializableElement(descriptor, 19, Double.serializer(), null)
            phValue = composite.decodeNullableSerializableElement(descriptor, 20, Double.serializer(), null)
            alreNo = composite.decodeNullableSerializableElement(descriptor, 21, Double.serializer(), null)
            url = composite.decodeNullableSerializableElement(descriptor, 22, String.serializer(), null)
            notes = composite.decodeNullableSerializableElement(descriptor, 23, String.serializer(), null)
            // 0xFFFFFF is 24 set bits, one for each element, because every element was just read.
            seen = 0xFFFFFF
        } else {
            // The loop runs until DECODE_DONE. Each case reads one element and ORs in 1 shl index;
            // for example, index 10 sets 0x400 and index 23 sets 0x800000.
            while (true) {
                val index = composite.decodeElementIndex(descriptor)

                // Any index other than DECODE_DONE and 0–23 throws UnknownFieldException, which
                // aborts decoding of the whole recipe.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The value read so far is passed as the previous value, so a repeated key
                        // hands the decoder the earlier result. The nullable cases below do the
                        // same.
                        id = composite.decodeSerializableElement(descriptor, 0, UuidSerializer, id)
                        seen = seen or 0x1
                    }
                    1 -> {
                        createdAt = composite.decodeLongElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    // For nullable elements, an explicit null and an absent key both leave the
                    // local null, and only the seen bit tells them apart. For bits 2–4 that bit
                    // decides whether the required check passes.
                    2 -> {
                        updatedAt = composite.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), updatedAt)
                        seen = seen or 0x4
                    }
                    3 -> {
                        archivedAt = composite.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), archivedAt)
                        seen = seen or 0x8
                    }
                    4 -> {
                        deletedAt = composite.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), deletedAt)
                        seen = seen or 0x10
                    }
                    5 -> {
                        syncState = composite.decodeNullableSerializableElement(descriptor, 5, SyncState.serializer(), syncState) as SyncState?
                        seen = seen or 0x20
                    }
                    6 -> {
                        name = composite.decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        projectCount = composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), projectCount)
                        seen = seen or 0x80
                    }
                    8 -> {
                        styleName = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), styleName)
                        seen = seen or 0x100
                    }
                    9 -> {
                        styleIcon = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), styleIcon)
                        seen = seen or 0x200
                    }
                    10 -> {
                        originalGravitySG = composite.decodeDoubleElement(descriptor, 10)
                        seen = seen or 0x400
                    }
                    11 -> {
                        finalGravitySG = composite.decodeDoubleElement(descriptor, 11)
                        seen = seen or 0x800
                    }
                    12 -> {
                        abv = composite.decodeDoubleElement(descriptor, 12)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        bitternessIBU = composite.decodeIntElement(descriptor, 13)
                        seen = seen or 0x2000
                    }
                    14 -> {
                        colorSRM = composite.decodeDoubleElement(descriptor, 14)
                        seen = seen or 0x4000
                    }
                    15 -> {
                        fermentationDays = composite.decodeIntElement(descriptor, 15)
                        seen = seen or 0x8000
                    }
                    16 -> {
                        harvestBrix = composite.decodeNullableSerializableElement(descriptor, 16, Double.serializer(), harvestBrix)
                        seen = seen or 0x10000
                    }
                    17 -> {
                        sugarInHoney = composite.decodeNullableSerializableElement(descriptor, 17, Double.serializer(), sugarInHoney)
                        seen = seen or 0x20000
                    }
                    18 -> {
                        potentialAlcohol = composite.decodeNullableSerializableElement(descriptor, 18, Double.serializer(), potentialAlcohol)
                        seen = seen or 0x40000
                    }
                    19 -> {
                        totalAcid = composite.decodeNullableSerializableElement(descriptor, 19, Double.serializer(), totalAcid)
                        seen = seen or 0x80000
                    }
                    20 -> {
                        phValue = composite.decodeNullableSerializableElement(descriptor, 20, Double.serializer(), phValue)
                        seen = seen or 0x100000
                    }
                    21 -> {
                        alreNo = composite.decodeNullableSerializableElement(descriptor, 21, Double.serializer(), alreNo)
                        seen = seen or 0x200000
                    }
                    22 -> {
                        url = composite.decodeNullableSerializableElement(descriptor, 22, String.serializer(), url)
                        seen = seen or 0x400000
                    }
                    23 -> {
                        notes = composite.decodeNullableSerializableElement(descriptor, 23, String.serializer(), notes)
                        seen = seen or 0x800000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the required-element check, so input is fully consumed
        // even when that check then fails.
        composite.endStructure(descriptor)

        // 0x3f covers bits 0–5, which are id through syncState. For example, input with only id
        // and createdAt gives seen = 0x3, and 0x3 and 0x3f = 0x3, which differs from 0x3f, so
        // throwMissingFieldException is raised with both masks.
        if (seen and 0x3f != 0x3f) throwMissingFieldException(seen, 0x3f, descriptor)
        // The check above guarantees that bit 0 was set, so id holds a decoded UUID when !! runs.
        // name falls back to an empty string, and every other argument passes straight through in
        // descriptor order.
        return APIRecipe(
            id!!,
            createdAt,
            updatedAt,
            archivedAt,
            deletedAt,
            syncState,
            name ?: "",
            projectCount,
            styleName,
            styleIcon,
            originalGravitySG,
            finalGravitySG,
            abv,
            bitternessIBU,
            colorSRM,
            fermentationDays,
            harvestBrix,
            sugarInHoney,
            potentialAlcohol,
            totalAcid,
            phValue,
            alreNo,
            url,
            notes,
        )
    }
}
