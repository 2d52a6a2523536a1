/*
 * Converts Style values to and from any kotlinx.serialization format as a fixed record of 35
 * elements: four strings, then nullable Long, Double, Int and String values. The descriptor fixes
 * each element's name and index, and childSerializers lists the matching element serializers in
 * the same order. Both deserialize and serialize walk those same indices. Decoding either reads
 * every index in order or loops over whatever indices the format reports, recording each one in
 * the seen1 and seen2 bitmasks, and throws if any element is absent before calling the Style
 * constructor. The file-level suppressions let the object reference internal library classes and
 * functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.brewing.project

import com.jalrezo.masterapp.data.model.local.Style
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwArrayMissingFieldException

/**
 * Holds no mutable state, so one instance serves every call; the descriptor is built once when the
 * object initializes. GeneratedSerializer adds childSerializers and typeParametersSerializers to
 * the KSerializer contract.
 */
object StyleSerializer : GeneratedSerializer<Style> {

    /**
     * PROPERTY_COUNT sizes the descriptor, and each addElement call takes the next index starting
     * at 0. Passing this lets the descriptor read childSerializers lazily to describe each
     * element.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(SERIAL_NAME, this, PROPERTY_COUNT).apply {
            // The second argument marks the element as not optional, so a decoder must supply
            // every element, nullable ones included; an explicit null satisfies the presence
            // check, an absent key does not. The position here is the index used by both decode
            // paths and by serialize, for example name is 0 and notes is 34.
            addElement("name", false)
            addElement("category", false)
            addElement("group", false)
            addElement("styleIcon", false)
            addElement("lastUsedAt", false)
            addElement("minOriginalGravitySG", false)
            addElement("maxOriginalGravitySG", false)
            addElement("minFinalGravitySG", false)
            addElement("maxFinalGravitySG", false)
            addElement("minBitternessIBU", false)
            addElement("maxBitternessIBU", false)
            addElement("minColorSRM", false)
            addElement("maxColorSRM", false)
            addElement("minABV", false)
            addElement("maxABV", false)
            addElement("minHarvestBrix", false)
            addElement("maxHarvestBrix", false)
            addElement("minSugarInHoney", false)
            addElement("maxSugarInHoney", false)
            addElement("minPotentialAlcohol", false)
            addElement("maxPotentialAlcohol", false)
            addElement("minTotalAcid", false)
            addElement("maxTotalAcid", false)
            addElement("minPHValue", false)
            addElement("maxPHValue", false)
            addElement("minAlreNo", false)
            addElement("maxAlreNo", false)
            addElement("colorImpression", false)
            addElement("clarityImpression", false)
            addElement("perceivedMaltAromaAndFlavor", false)
            addElement("perceivedHopAromaAndFlavor", false)
            addElement("perceivedBitterness", false)
            addElement("fermentation", false)
            addElement("body", false)
            addElement("notes", false)
        }

    /**
     * Serial name reported by the descriptor; formats that record type names, such as polymorphic
     * encodings, use this string to identify the type.
     */
    private const val SERIAL_NAME = "com.jalrezo.masterapp.data.model.local.Style"
    /**
     * Must equal both the 35 addElement calls and the 35 entries in childSerializers. Because 35
     * exceeds the 32 bits of an Int, the presence flags are split over seen1 and seen2.
     */
    private const val PROPERTY_COUNT = 35

    /**
     * Entry i is the serializer for descriptor element i, with nullable wrappers on every element
     * after the first four. The descriptor reads this array to describe each element, so an entry
     * out of step with the addElement calls would give that element the wrong shape.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            LongSerializer.nullable,
            DoubleSerializer.nullable, DoubleSerializer.nullable,
            DoubleSerializer.nullable, DoubleSerializer.nullable,
            IntSerializer.nullable, IntSerializer.nullable,
            IntSerializer.nullable, IntSerializer.nullable,
            DoubleSerializer.nullable, DoubleSerializer.nullable,
            DoubleSerializer.nullable, DoubleSerializer.nullable,
            DoubleSerializer.nullable, DoubleSerializer.nullable,
            DoubleSerializer.nullable, DoubleSerializer.nullable,
            DoubleSerializer.nullable, DoubleSerializer.nullable,
            DoubleSerializer.nullable, DoubleSerializer.nullable,
            DoubleSerializer.nullable, DoubleSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    /**
     * Style takes no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Reads a Style from one structure opened on the decoder, taking the sequential or the
     * index-driven path as the decoder chooses. It then checks that all 35 elements arrived before
     * building the object.
     */
    override fun deserialize(decoder: Decoder): Style {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        // Every slot starts as null, so the presence check, not the types, decides whether a
        // required string was read. A nullable slot ends null either because the input held an
        // explicit null or because the element never arrived, which the check then rejects.
        var name: String? = null
        var category: String? = null
        var group: String? = null
        var styleIcon: String? = null
        var lastUsedAt: Long? = null
        var minOriginalGravitySG: Double? = null
        var maxOriginalGravitySG: Double? = null
        var minFinalGravitySG: Double? = null
        var maxFinalGravitySG: Double? = null
        var minBitternessIBU: Int? = null
        var maxBitternessIBU: Int? = null
        var minColorSRM: Int? = null
        var maxColorSRM: Int? = null
        var minABV: Double? = null
        var maxABV: Double? = null
        var minHarvestBrix: Double? = null
        var maxHarvestBrix: Double? = null
        var minSugarInHoney: Double? = null
        var maxSugarInHoney: Double? = null
        var minPotentialAlcohol: Double? = null
        var maxPotentialAlcohol: Double? = null
        var minTotalAcid: Double? = null
        var maxTotalAcid: Double? = null
        var minPHValue: Double? = null
        var maxPHValue: Double? = null
        var minAlreNo: Double? = null
        var maxAlreNo: Double? = null
        var colorImpression: String? = null
        var clarityImpression: String? = null
        var perceivedMaltAromaAndFlavor: String? = null
        var perceivedHopAromaAndFlavor: String? = null
        var perceivedBitterness: String? = null
        var fermentation: String? = null
        var body: String? = null
        var notes: String? = null

        // Presence bitmasks: bit i of seen1 marks element i for indices 0 to 31, and bit i minus
        // 32 of seen2 marks indices 32 to 34.
        var seen1 = 0
        var seen2 = 0

        // When the decoder commits to sequential order, elements are read at fixed indices 0
        // through 34 with no index lookups, so every element is present by construction.
        if (composite.decodeSequentially()) {
            // The first four elements are read as plain strings with no null handling, since Style
            // takes them as non-null.
            name = composite.decodeStringElement(desc, 0)
            category = composite.decodeStringElement(desc, 1)
            group = composite.decodeStringElement(desc, 2)
            styleIcon = composite.decodeStringElement(desc, 3)
            // The non-null LongSerializer is passed because this call reads the null marker itself
            // and only hands non-null input to the serializer. The current value, still null here,
            // goes in as the previous value.
            lastUsedAt = composite.decodeNullableSerializableElement(desc, 4, LongSerializer, lastUsedAt)
            minOriginalGravitySG = composite.decodeNullableSerializableElement(desc, 5, DoubleSerializer, minOriginalGravitySG)
            maxOriginalGravitySG = composite.decodeNullableSerializableElement(desc, 6, DoubleSerializer, maxOriginalGravitySG)
            minFinalGravitySG = composite.decodeNullableSerializableElement(desc, 7, DoubleSerializer, minFinalGravitySG)
            maxFinalGravitySG = composite.decodeNullableSerializableElement(desc, 8, DoubleSerializer, maxFinalGravitySG)
            // Indices 9 to 12 are Ints, matching IntSerializer in childSerializers; every other
            // number element is a Double.
            minBitternessIBU = composite.decodeNullableSerializableElement(desc, 9, IntSerializer, minBitternessIBU)
            maxBitternessIBU = composite.decodeNullableSerializableElement(desc, 10, IntSerializer, maxBitternessIBU)
            minColorSRM = composite.decodeNullableSerializableElement(desc, 11, IntSerializer, minColorSRM)
            maxColorSRM = composite.decodeNullableSerializableElement(desc, 12, IntSerializer, maxColorSRM)
            minABV = composite.decodeNullableSerializableElement(desc, 13, DoubleSerializer, minABV)
            maxABV = composite.decodeNullableSerializableElement(desc, 14, DoubleSerializer, maxABV)
            minHarvestBrix = composite.decodeNullableSerializableElement(desc, 15, DoubleSerializer, minHarvestBrix)
            maxHarvestBrix = composite.decodeNullableSerializableElement(desc, 16, DoubleSerializer, maxHarvestBrix)
            minSugarInHoney = composite.decodeNullableSerializableElement(desc, 17, DoubleSerializer, minSugarInHoney)
            maxSugarInHoney = composite.decodeNullableSerializableElement(desc, 18, DoubleSerializer, maxSugarInHoney)
            minPotentialAlcohol = composite.decodeNullableSerializableElement(desc, 19, DoubleSerializer, minPotentialAlcohol)
            maxPotentialAlcohol = composite.decodeNullableSerializableElement(desc, 20, DoubleSerializer, maxPotentialAlcohol)
            minTotalAcid = composite.decodeNullableSerializableElement(desc, 21, DoubleSerializer, minTotalAcid)
            maxTotalAcid = composite.decodeNullableSerializableElement(desc, 22, DoubleSerializer, maxTotalAcid)
            minPHValue = composite.decodeNullableSerializableElement(desc, 23, DoubleSerializer, minPHValue)
            maxPHValue = composite.decodeNullableSerializableElement(desc, 24, DoubleSerializer, maxPHValue)
            minAlreNo = composite.decodeNullableSerializableElement(desc, 25, DoubleSerializer, minAlreNo)
            maxAlreNo = composite.decodeNullableSerializableElement(desc, 26, DoubleSerializer, maxAlreNo)
            colorImpression = composite.decodeNullableSerializableElement(desc, 27, StringSerializer, colorImpression)
            clarityImpression = composite.decodeNullableSerializableElement(desc, 28, StringSerializer, clarityImpression)
            perceivedMaltAromaAndFlavor = composite.decodeNullableSerializableElement(desc, 29, StringSerializer, perceivedMaltAromaAndFlavor)
            perceivedHopAromaAndFlavor = composite.decodeNullableSerializableElement(desc, 30, StringSerializer, perceivedHopAromaAndFlavor)
            perceivedBitterness = composite.decodeNullableSerializableElement(desc, 31, StringSerializer, perceivedBitterness)
            fermentation = composite.decodeNullableSerializableElement(desc, 32, StringSerializer, fermentation)
            body = composite.decodeNullableSerializableElement(desc, 33, StringSerializer, body)
            notes = composite.decodeNullableSerializableElement(desc, 34, StringSerializer, notes)

            // -1 has all 32 bits set, marking indices 0 to 31 as seen.
            seen1 = -1
            // 7 is binary 111, marking indices 32, 33 and 34.
            seen2 = 7
        } else {
            // Otherwise the decoder names the next element on each turn, in any order, until it
            // returns -1 for the end of the structure.
            var done = false
            while (!done) {
                val index = composite.decodeElementIndex(desc)
                // Any index other than -1 and 0 to 34 ends decoding with UnknownFieldException.
                when (index) {
                    -1 -> done = true
                    // Each branch stores the value and sets that element's bit. An index seen
                    // twice overwrites the value and sets the same bit again, so the last
                    // occurrence wins.
                    0 -> {
                        name = composite.decodeStringElement(desc, 0)
                        // 0x1 is bit 0 for index 0, and each later index doubles the mask; for
                        // example, index 5 sets 0x20 and index 16 sets 0x10000.
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        category = composite.decodeStringElement(desc, 1)
                        seen1 = seen1 or 0x2
                    }
                    2 -> {
                        group = composite.decodeStringElement(desc, 2)
                        seen1 = seen1 or 0x4
                    }
                    3 -> {
                        styleIcon = composite.decodeStringElement(desc, 3)
                        seen1 = seen1 or 0x8
                    }
                    4 -> {
                        lastUsedAt = composite.decodeNullableSerializableElement(desc, 4, LongSerializer, lastUsedAt)
                        seen1 = seen1 or 0x10
                    }
                    5 -> {
                        minOriginalGravitySG = composite.decodeNullableSerializableElement(desc, 5, DoubleSerializer, minOriginalGravitySG)
                        seen1 = seen1 or 0x20
                    }
                    6 -> {
                        maxOriginalGravitySG = composite.decodeNullableSerializableElement(desc, 6, DoubleSerializer, maxOriginalGravitySG)
                        seen1 = seen1 or 0x40
                    }
                    7 -> {
                        minFinalGravitySG = composite.decodeNullableSerializableElement(desc, 7, DoubleSerializer, minFinalGravitySG)
                        seen1 = seen1 or 0x80
                    }
                    8 -> {
                        maxFinalGravitySG = composite.decodeNullableSerializableElement(desc, 8, DoubleSerializer, maxFinalGravitySG)
                        seen1 = seen1 or 0x100
                    }
                    9 -> {
                        minBitternessIBU = composite.decodeNullableSerializableElement(desc, 9, IntSerializer, minBitternessIBU)
                        seen1 = seen1 or 0x200
                    }
                    10 -> {
                        maxBitternessIBU = composite.decodeNullableSerializableElement(desc, 10, IntSerializer, maxBitternessIBU)
                        seen1 = seen1 or 0x400
                    }
                    11 -> {
                        minColorSRM = composite.decodeNullableSerializableElement(desc, 11, IntSerializer, minColorSRM)
                        seen1 = seen1 or 0x800
                    }
                    12 -> {
                        maxColorSRM = composite.decodeNullableSerializableElement(desc, 12, IntSerializer, maxColorSRM)
                        seen1 = seen1 or 0x1000
                    }
                    13 -> {
                        minABV = composite.decodeNullableSerializableElement(desc, 13, DoubleSerializer, minABV)
                        seen1 = seen1 or 0x2000
                    }
                    14 -> {
                        maxABV = composite.decodeNullableSerializableElement(desc, 14, DoubleSerializer, maxABV)
                        seen1 = seen1 or 0x4000
                    }
                    15 -> {
                        minHarvestBrix = composite.decodeNullableSerializableElement(desc, 15, DoubleSerializer, minHarvestBrix)
                        seen1 = seen1 or 0x8000
                    }
                    16 -> {
                        maxHarvestBrix = composite.decodeNullableSerializableElement(desc, 16, DoubleSerializer, maxHarvestBrix)
                        seen1 = seen1 or 0x10000
                    }
                    17 -> {
                        minSugarInHoney = composite.decodeNullableSerializableElement(desc, 17, DoubleSerializer, minSugarInHoney)
                        seen1 = seen1 or 0x20000
                    }
                    18 -> {
                        maxSugarInHoney = composite.decodeNullableSerializableElement(desc, 18, DoubleSerializer, maxSugarInHoney)
                        seen1 = seen1 or 0x40000
                    }
                    19 -> {
                        minPotentialAlcohol = composite.decodeNullableSerializableElement(desc, 19, DoubleSerializer, minPotentialAlcohol)
                        seen1 = seen1 or 0x80000
                    }
                    20 -> {
                        maxPotentialAlcohol = composite.decodeNullableSerializableElement(desc, 20, DoubleSerializer, maxPotentialAlcohol)
                        seen1 = seen1 or 0x100000
                    }
                    21 -> {
                        minTotalAcid = composite.decodeNullableSerializableElement(desc, 21, DoubleSerializer, minTotalAcid)
                        seen1 = seen1 or 0x200000
                    }
                    22 -> {
                        maxTotalAcid = composite.decodeNullableSerializableElement(desc, 22, DoubleSerializer, maxTotalAcid)
                        seen1 = seen1 or 0x400000
                    }
                    23 -> {
                        minPHValue = composite.decodeNullableSerializableElement(desc, 23, DoubleSerializer, minPHValue)
                        seen1 = seen1 or 0x800000
                    }
                    24 -> {
                        maxPHValue = composite.decodeNullableSerializableElement(desc, 24, DoubleSerializer, maxPHValue)
                        seen1 = seen1 or 0x1000000
                    }
                    25 -> {
                        minAlreNo = composite.decodeNullableSerializableElement(desc, 25, DoubleSerializer, minAlreNo)
                        seen1 = seen1 or 0x2000000
                    }
                    26 -> {
                        maxAlreNo = composite.decodeNullableSerializableElement(desc, 26, DoubleSerializer, maxAlreNo)
                        seen1 = seen1 or 0x4000000
                    }
                    27 -> {
                        colorImpression = composite.decodeNullableSerializableElement(desc, 27, StringSerializer, colorImpression)
                        seen1 = seen1 or 0x8000000
                    }
                    28 -> {
                        clarityImpression = composite.decodeNullableSerializableElement(desc, 28, StringSerializer, clarityImpression)
                        seen1 = seen1 or 0x10000000
                    }
                    29 -> {
                        perceivedMaltAromaAndFlavor = composite.decodeNullableSerializableElement(desc, 29, StringSerializer, perceivedMaltAromaAndFlavor)
                        seen1 = seen1 or 0x20000000
                    }
                    30 -> {
                        perceivedHopAromaAndFlavor = composite.decodeNullableSerializableElement(desc, 30, StringSerializer, perceivedHopAromaAndFlavor)
                        seen1 = seen1 or 0x40000000
                    }
                    31 -> {
                        perceivedBitterness = composite.decodeNullableSerializableElement(desc, 31, StringSerializer, perceivedBitterness)
                        // 0x80000000 exceeds Int.MAX_VALUE and so is a Long literal; toInt turns
                        // it into the sign bit, bit 31, which is why a full seen1 equals -1.
                        seen1 = seen1 or 0x80000000.toInt()
                    }
                    32 -> {
                        fermentation = composite.decodeNullableSerializableElement(desc, 32, StringSerializer, fermentation)
                        // From index 32 on the bits move to seen2 and restart at bit 0: index 32
                        // is 0x1, 33 is 0x2 and 34 is 0x4.
                        seen2 = seen2 or 0x1
                    }
                    33 -> {
                        body = composite.decodeNullableSerializableElement(desc, 33, StringSerializer, body)
                        seen2 = seen2 or 0x2
                    }
                    34 -> {
                        notes = composite.decodeNullableSerializableElement(desc, 34, StringSerializer, notes)
                        seen2 = seen2 or 0x4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure before the presence check, so a missing element is reported only
        // after the decoder has consumed the whole structure.
        composite.endStructure(desc)

        // Every element is required: a missing one fails before construction.
        if (seen1 != -1 || seen2 and 0x7 != 0x7) throwArrayMissingFieldException(intArrayOf(seen1, seen2), intArrayOf(-1, 0x7), desc)
        // Arguments are positional, so this order is tied to the parameter order of Style. The
        // four !! cannot fail once the check has passed, since bits 0 to 3 prove that
        // decodeStringElement returned a value for each.
        return Style(
            name!!,
            category!!,
            group!!,
            styleIcon!!,
            lastUsedAt,
            minOriginalGravitySG,
            maxOriginalGravitySG,
            minFinalGravitySG,
            maxFinalGravitySG,
            minBitternessIBU,
            maxBitternessIBU,
            minColorSRM,
            maxColorSRM,
            minABV,
            maxABV,
            minHarvestBrix,
            maxHarvestBrix,
            minSugarInHoney,
            maxSugarInHoney,
            minPotentialAlcohol,
            maxPotentialAlcohol,
            minTotalAcid,
            maxTotalAcid,
            minPHValue,
            maxPHValue,
            minAlreNo,
            maxAlreNo,
            colorImpression,
            clarityImpression,
            perceivedMaltAromaAndFlavor,
            perceivedHopAromaAndFlavor,
            perceivedBitterness,
            fermentation,
            body,
            notes,
        )
    }

    /**
     * Calls the encoder for all 35 elements, passing null values through
     * encodeNullableSerializableElement and leaving it to the format how a null is represented.
     */
    override fun serialize(encoder: Encoder, value: Style) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // The elements are written in descriptor order.
        composite.encodeStringElement(desc, 0, value.name)
        composite.encodeStringElement(desc, 1, value.category)
        composite.encodeStringElement(desc, 2, value.group)
        composite.encodeStringElement(desc, 3, value.styleIcon)
        // The index given with each value must match the descriptor, because the format uses it to
        // look up the element name; for example, index 4 is written as lastUsedAt.
        composite.encodeNullableSerializableElement(desc, 4, LongSerializer, value.lastUsedAt)
        composite.encodeNullableSerializableElement(desc, 5, DoubleSerializer, value.minOriginalGravitySG)
        composite.encodeNullableSerializableElement(desc, 6, DoubleSerializer, value.maxOriginalGravitySG)
        composite.encodeNullableSerializableElement(desc, 7, DoubleSerializer, value.minFinalGravitySG)
        composite.encodeNullableSerializableElement(desc, 8, DoubleSerializer, value.maxFinalGravitySG)
        // The Int elements, 9 to 12, use IntSerializer on both sides, so a value round-trips with
        // the same type it was decoded with.
        composite.encodeNullableSerializableElement(desc, 9, IntSerializer, value.minBitternessIBU)
        composite.encodeNullableSerializableElement(desc, 10, IntSerializer, value.maxBitternessIBU)
        composite.encodeNullableSerializableElement(desc, 11, IntSerializer, value.minColorSRM)
        composite.encodeNullableSerializableElement(desc, 12, IntSerializer, value.maxColorSRM)
        composite.encodeNullableSerializableElement(desc, 13, DoubleSerializer, value.minABV)
        composite.encodeNullableSerializableElement(desc, 14, DoubleSerializer, value.maxABV)
        composite.encodeNullableSerializableElement(desc, 15, DoubleSerializer, value.minHarvestBrix)
        composite.encodeNullableSerializableElement(desc, 16, DoubleSerializer, value.maxHarvestBrix)
        composite.encodeNullableSerializableElement(desc, 17, DoubleSerializer, value.minSugarInHoney)
        composite.encodeNullableSerializableElement(desc, 18, DoubleSerializer, value.maxSugarInHoney)
        composite.encodeNullableSerializableElement(desc, 19, DoubleSerializer, value.minPotentialAlcohol)
        composite.encodeNullableSerializableElement(desc, 20, DoubleSerializer, value.maxPotentialAlcohol)
        composite.encodeNullableSerializableElement(desc, 21, DoubleSerializer, value.minTotalAcid)
        composite.encodeNullableSerializableElement(desc, 22, DoubleSerializer, value.maxTotalAcid)
        composite.encodeNullableSerializableElement(desc, 23, DoubleSerializer, value.minPHValue)
        composite.encodeNullableSerializableElement(desc, 24, DoubleSerializer, value.maxPHValue)
        composite.encodeNullableSerializableElement(desc, 25, DoubleSerializer, value.minAlreNo)
        composite.encodeNullableSerializableElement(desc, 26, DoubleSerializer, value.maxAlreNo)
        composite.encodeNullableSerializableElement(desc, 27, StringSerializer, value.colorImpression)
        composite.encodeNullableSerializableElement(desc, 28, StringSerializer, value.clarityImpression)
        composite.encodeNullableSerializableElement(desc, 29, StringSerializer, value.perceivedMaltAromaAndFlavor)
        composite.encodeNullableSerializableElement(desc, 30, StringSerializer, value.perceivedHopAromaAndFlavor)
        composite.encodeNullableSerializableElement(desc, 31, StringSerializer, value.perceivedBitterness)
        composite.encodeNullableSerializableElement(desc, 32, StringSerializer, value.fermentation)
        composite.encodeNullableSerializableElement(desc, 33, StringSerializer, value.body)
        composite.encodeNullableSerializableElement(desc, 34, StringSerializer, value.notes)
        // Closes the structure opened at the start; formats such as JSON write the closing
        // delimiter here.
        composite.endStructure(desc)
    }
}
