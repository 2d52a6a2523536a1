/*
 * Converts Style2 to and from a 23-element structure: four plain strings, five ranges, eight
 * nullable text fields and six optional ranges. Index order must agree across the descriptor,
 * childSerializers, deserialize and serialize, and most range serializers are read from
 * Style2.childSerializers rather than built here. Decoding collects each element into a local
 * variable and sets one bit per index in a mask; the mask and all 23 values then go to the Style2
 * constructor in index order. Encoding writes indices 0 to 16 unconditionally, and writes 17 to 22
 * only when they are non-null or the encoder asks for defaults.
 */
package app.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Holds no state between calls, so a single instance serves every Style2 value.
 */
object StyleSerializer : GeneratedSerializer<Style2> {
    /**
     * Element names act as the keys in keyed formats. The boolean marks an element optional, and
     * it is true only for the last six, indices 17 to 22.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.styles.StyleGuide.BeerJson.Style", this, 23)
            .apply {
                addElement("name", false)
                addElement("icon", false)
                addElement("group", false)
                addElement("category", false)
                addElement("original_gravity", false)
                addElement("final_gravity", false)
                addElement("alcohol_by_volume", false)
                addElement("international_bitterness_units", false)
                addElement("color", false)
                addElement("color_impression", false)
                addElement("clarity_impression", false)
                addElement("perceived_malt_aroma_and_flavor", false)
                addElement("perceived_hop_aroma_and_flavor", false)
                addElement("perceived_bitterness", false)
                addElement("fermentation", false)
                addElement("body", false)
                addElement("notes", false)
                // From here on the elements are optional, so a format may omit them; when
                // decoding, an omitted element keeps its starting null.
                addElement("harvest_brix", true)
                addElement("sugar_in_honey", true)
                addElement("potential_alcohol", true)
                addElement("total_acid", true)
                addElement("ph_value", true)
                addElement("residual_sugar", true)
            }

    /**
     * Style2 has no type parameters, so no argument serializers are reported.
     */
    override fun typeParametersSerializers(): Array<KSerializer<out Any?>> = emptyArray()

    /**
     * Wraps the range serializers from Style2 and the text serializers in nullable, so every index
     * except 0 to 3 accepts null. The array is read by position, so a new element must be inserted
     * at the same index here, in the descriptor and in both directions.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> {
        val childSerializers = Style2.childSerializers
        // One String serializer instance is shared by all text slots.
        val stringSerializers = String.serializer()
        return arrayOf(
            stringSerializers,
            stringSerializers,
            stringSerializers,
            stringSerializers,
            childSerializers[4].nullable,
            childSerializers[5].nullable,
            childSerializers[6].nullable,
            childSerializers[7].nullable,
            childSerializers[8].nullable,
            stringSerializers.nullable,
            stringSerializers.nullable,
            stringSerializers.nullable,
            stringSerializers.nullable,
            stringSerializers.nullable,
            stringSerializers.nullable,
            stringSerializers.nullable,
            stringSerializers.nullable,
            childSerializers[17].nullable,
            childSerializers[18].nullable,
            childSerializers[19].nullable,
            childSerializers[20].nullable,
            childSerializers[21].nullable,
            childSerializers[22].nullable,
        )
    }

    /**
     * Builds a Style2 inside decodeStructure, which ends the structure once the block returns.
     */
    override fun deserialize(decoder: Decoder): Style2 = decoder.decodeStructure(descriptor) {
        // bit n is set once element n has been decoded
        var flags = 0

        // The four required strings start from defaultString and keep it if their key never
        // arrives; their mask bit then stays clear.
        val defaultString = ""
        val stringSerializers = String.Companion.serializer()

        // decodeNullableSerializableElement handles a null marker itself, so the unwrapped Style2
        // serializers are passed below rather than the nullable ones from childSerializers().
        val childSerializers = Style2.childSerializers

        var name = defaultString
        var icon = defaultString
        var group = defaultString
        var category = defaultString

        // Range and text fields start as null, which is also what a missing element leaves in
        // place.
        var og: MinMax<String>? = null
        var fg: MinMax<String>? = null
        // The local types expect MinMax<Int> at indices 6 and 8 and MinMax<String> at the other
        // range indices, so Style2.childSerializers must hold matching serializers at those
        // positions.
        var abv: MinMax<Int>? = null
        var ibu: MinMax<String>? = null
        var color: MinMax<Int>? = null
        var colorImpression: String? = null
        var clarityImpression: String? = null
        var malt: String? = null
        var hop: String? = null
        var bitterness: String? = null
        var fermentation: String? = null
        var body: String? = null
        var notes: String? = null
        var harvestBrix: MinMax<String>? = null
        var sugarInHoney: MinMax<String>? = null
        var potentialAlcohol: MinMax<String>? = null
        var totalAcid: MinMax<String>? = null
        var pHValue: MinMax<String>? = null
        var alreNo: MinMax<String>? = null

        // In sequential mode the format guarantees every index appears once and in order, so each
        // element is read directly with no previous value.
        if (decodeSequentially()) {
            name = decodeStringElement(descriptor, 0)
            icon = decodeStringElement(descriptor, 1)
            group = decodeStringElement(descriptor, 2)
            category = decodeStringElement(descriptor, 3)

            og = decodeNullableSerializableElement(descriptor, 4, childSerializers[4], null)
            fg = decodeNullableSerializableElement(descriptor, 5, childSerializers[5], null)
            abv = decodeNullableSerializableElement(descriptor, 6, childSerializers[6], null)
            ibu = decodeNullableSerializableElement(descriptor, 7, childSerializers[7], null)
            color = decodeNullableSerializableElement(descriptor, 8, childSerializers[8], null)
            // Text elements 9 to 16 are read with the shared String serializer, and null is
            // allowed.
            colorImpression = decodeNullableSerializableElement(descriptor, 9, stringSerializers, null)
            clarityImpression = decodeNullableSerializableElement(descriptor, 10, stringSerializers, null)
            malt = decodeNullableSerializableElement(descriptor, 11, stringSerializers, null)
            hop = decodeNullableSerializableElement(descriptor, 12, stringSerializers, null)
            bitterness = decodeNullableSerializableElement(descriptor, 13, stringSerializers, null)
            fermentation = decodeNullableSerializableElement(descriptor, 14, stringSerializers, null)
            body = decodeNullableSerializableElement(descriptor, 15, stringSerializers, null)
            notes = decodeNullableSerializableElement(descriptor, 16, stringSerializers, null)
            // Optional ranges 17 to 22 are read here as well, because a sequential format supplies
            // every element.
            harvestBrix = decodeNullableSerializableElement(descriptor, 17, childSerializers[17], null)
            sugarInHoney = decodeNullableSerializableElement(descriptor, 18, childSerializers[18], null)
            potentialAlcohol = decodeNullableSerializableElement(descriptor, 19, childSerializers[19], null)
            totalAcid = decodeNullableSerializableElement(descriptor, 20, childSerializers[20], null)
            pHValue = decodeNullableSerializableElement(descriptor, 21, childSerializers[21], null)
            alreNo = decodeNullableSerializableElement(descriptor, 22, childSerializers[22], null)

            // Sets all 23 low bits, which equals 0x7FFFFF.
            flags = 0b00000000011111111111111111111111
        } else {
            // Otherwise the format reports indices in any order and may skip some, and the loop
            // stops at DECODE_DONE.
            while (true) {
                // An index outside 0 to 22 throws UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Each branch stores its value and ORs in bit i, that is 1 shl i. A key seen
                    // twice keeps the later value, and nullable elements receive the earlier value
                    // as their previous one.
                    0 -> {
                        name = decodeStringElement(descriptor, 0)
                        flags = flags or 0x00000001
                    }
                    1 -> {
                        icon = decodeStringElement(descriptor, 1)
                        flags = flags or 0x00000002
                    }
                    2 -> {
                        group = decodeStringElement(descriptor, 2)
                        flags = flags or 0x00000004
                    }
                    3 -> {
                        category = decodeStringElement(descriptor, 3)
                        flags = flags or 0x00000008
                    }
                    4 -> {
                        og = decodeNullableSerializableElement(descriptor, 4, childSerializers[4], og)
                        flags = flags or 0x00000010
                    }
                    5 -> {
                        fg = decodeNullableSerializableElement(descriptor, 5, childSerializers[5], fg)
                        flags = flags or 0x00000020
                    }
                    6 -> {
                        abv = decodeNullableSerializableElement(descriptor, 6, childSerializers[6], abv)
                        flags = flags or 0x00000040
                    }
                    7 -> {
                        ibu = decodeNullableSerializableElement(descriptor, 7, childSerializers[7], ibu)
                        flags = flags or 0x00000080
                    }
                    8 -> {
                        color = decodeNullableSerializableElement(descriptor, 8, childSerializers[8], color)
                        flags = flags or 0x00000100
                    }
                    9 -> {
                        colorImpression = decodeNullableSerializableElement(descriptor, 9, stringSerializers, colorImpression)
                        flags = flags or 0x00000200
                    }
                    10 -> {
                        clarityImpression = decodeNullableSerializableElement(descriptor, 10, stringSerializers, clarityImpression)
                        flags = flags or 0x00000400
                    }
                    11 -> {
                        malt = decodeNullableSerializableElement(descriptor, 11, stringSerializers, malt)
                        flags = flags or 0x00000800
                    }
                    12 -> {
                        hop = decodeNullableSerializableElement(descriptor, 12, stringSerializers, hop)
                        flags = flags or 0x00001000
                    }
                    13 -> {
                        bitterness = decodeNullableSerializableElement(descriptor, 13, stringSerializers, bitterness)
                        flags = flags or 0x00002000
                    }
                    14 -> {
                        fermentation = decodeNullableSerializableElement(descriptor, 14, stringSerializers, fermentation)
                        flags = flags or 0x00004000
                    }
                    15 -> {
                        body = decodeNullableSerializableElement(descriptor, 15, stringSerializers, body)
                        flags = flags or 0x00008000
                    }
                    16 -> {
                        notes = decodeNullableSerializableElement(descriptor, 16, stringSerializers, notes)
                        flags = flags or 0x00010000
                    }
                    // Optional ranges decode exactly like the required ones; only the descriptor
                    // flag and the encoder treat them differently.
                    17 -> {
                        harvestBrix = decodeNullableSerializableElement(descriptor, 17, childSerializers[17], harvestBrix)
                        flags = flags or 0x00020000
                    }
                    18 -> {
                        sugarInHoney = decodeNullableSerializableElement(descriptor, 18, childSerializers[18], sugarInHoney)
                        flags = flags or 0x00040000
                    }
                    19 -> {
                        potentialAlcohol = decodeNullableSerializableElement(descriptor, 19, childSerializers[19], potentialAlcohol)
                        flags = flags or 0x00080000
                    }
                    20 -> {
                        totalAcid = decodeNullableSerializableElement(descriptor, 20, childSerializers[20], totalAcid)
                        flags = flags or 0x00100000
                    }
                    21 -> {
                        pHValue = decodeNullableSerializableElement(descriptor, 21, childSerializers[21], pHValue)
                        flags = flags or 0x00200000
                    }
                    22 -> {
                        alreNo = decodeNullableSerializableElement(descriptor, 22, childSerializers[22], alreNo)
                        flags = flags or 0x00400000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // If only name and notes arrived, flags is 0x1 or 0x10000, which is 0x10001, and every
        // other field keeps its starting value.
        Style2(
            flags, name, icon, group, category, og, fg, abv, ibu, color,
            colorImpression, clarityImpression, malt, hop, bitterness,
            fermentation, body, notes, harvestBrix, sugarInHoney, potentialAlcohol,
            totalAcid, pHValue, alreNo
        )
    }

    /**
     * Writes the elements strictly in index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: Style2) {
        val structureEncoder = encoder.beginStructure(descriptor)

        val stringSerializers = String.serializer()
        // Only index 4 uses this local; indices 5 to 22 read Style2.childSerializers directly.
        val minMaxStringSerializer = Style2.childSerializers[4]

        // Required strings 0 to 3 are always written.
        structureEncoder.encodeStringElement(
            descriptor,
            0,
            value.name
        )
        structureEncoder.encodeStringElement(
            descriptor,
            1,
            value.icon
        )
        structureEncoder.encodeStringElement(
            descriptor,
            2,
            value.group
        )
        structureEncoder.encodeStringElement(
            descriptor,
            3,
            value.category
        )
        // Indices 4 to 16 are written even when null, so the output carries an explicit null for
        // each of them.
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            4,
            minMaxStringSerializer,
            value.originalGravity
        )
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            5,
            Style2.childSerializers[5],
            value.finalGravity
        )
        // abv and color use the serializers at indices 6 and 8, which match the MinMax<Int> locals
        // in deserialize.
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            6,
            Style2.childSerializers[6],
            value.abv
        )
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            7,
            Style2.childSerializers[7],
            value.ibu
        )
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            8,
            Style2.childSerializers[8],
            value.color
        )
        // Text elements 9 to 16 share the single String serializer.
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            9,
            stringSerializers,
            value.colorImpression
        )
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            10,
            stringSerializers,
            value.clarityImpression
        )
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            11,
            stringSerializers,
            value.perceivedMaltAromaAndFlavor
        )
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            12,
            stringSerializers,
            value.perceivedHopAromaAndFlavor
        )
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            13,
            stringSerializers,
            value.perceivedBitterness
        )
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            14,
            stringSerializers,
            value.fermentation
        )
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            15,
            stringSerializers,
            value.body
        )
        structureEncoder.encodeNullableSerializableElement(
            descriptor,
            16,
            stringSerializers,
            value.notes
        )
        // optional elements are only written when non-null or when defaults are requested
        if ((structureEncoder.shouldEncodeElementDefault(descriptor, 17)) ||
            (value.harvestBrix != null)
        ) {
            // When the encoder asks for defaults, a null harvestBrix is written explicitly;
            // otherwise index 17 is left out of the output and decodes back to null.
            structureEncoder.encodeNullableSerializableElement(
                descriptor,
                17,
                Style2.childSerializers[17],
                value.harvestBrix,
            )
        }
        // sugarInHoney at index 18 follows the same rule.
        if ((structureEncoder.shouldEncodeElementDefault(descriptor, 18)) ||
            (value.sugarInHoney != null)
        ) {
            structureEncoder.encodeNullableSerializableElement(
                descriptor,
                18,
                Style2.childSerializers[18],
                value.sugarInHoney,
            )
        }
        // The check runs separately for each element, so potentialAlcohol at index 19 can be
        // omitted while its neighbours are written.
        if ((structureEncoder.shouldEncodeElementDefault(descriptor, 19)) ||
            (value.potentialAlcohol != null)
        ) {
            structureEncoder.encodeNullableSerializableElement(
                descriptor,
                19,
                Style2.childSerializers[19],
                value.potentialAlcohol,
            )
        }
        // totalAcid at index 20 uses the same non-null-or-default check.
        if ((structureEncoder.shouldEncodeElementDefault(descriptor, 20)) ||
            (value.totalAcid != null)
        ) {
            structureEncoder.encodeNullableSerializableElement(
                descriptor,
                20,
                Style2.childSerializers[20],
                value.totalAcid,
            )
        }
        // The property here is phValue, while the matching local in deserialize is pHValue; both
        // map to index 21.
        if ((structureEncoder.shouldEncodeElementDefault(descriptor, 21)) ||
            (value.phValue != null)
        ) {
            structureEncoder.encodeNullableSerializableElement(
                descriptor,
                21,
                Style2.childSerializers[21],
                value.phValue,
            )
        }
        // alreNo at index 22 is the last element written, under the same rule.
        if ((structureEncoder.shouldEncodeElementDefault(descriptor, 22)) ||
            (value.alreNo != null)
        ) {
            structureEncoder.encodeNullableSerializableElement(
                descriptor,
                22,
                Style2.childSerializers[22],
                value.alreNo,
            )
        }
        structureEncoder.endStructure(descriptor)
    }
}
