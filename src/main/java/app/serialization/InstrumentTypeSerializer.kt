/*
 * Serializes InstrumentType as a primitive string using its apiName rather than the constant name;
 * the same apiName is the only form accepted when reading it back.
 */
package app.serialization

import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object InstrumentTypeSerializer : KSerializer<InstrumentType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("InstrumentType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: InstrumentType) {
        encoder.encodeString(value.apiName)
    }

    /**
     * Matching is exact and takes the first constant in values() order. An unmatched string throws
     * IllegalArgumentException containing the input, rather than yielding null.
     */
    override fun deserialize(decoder: Decoder) =
        decoder.decodeString().let { apiName ->
            InstrumentType.values().firstOrNull { it.apiName == apiName }
                ?: throw IllegalArgumentException(
                    "Could not parse InstrumentType from decoded string " + apiName
                )
        }
}
