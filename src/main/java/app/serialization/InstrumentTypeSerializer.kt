package app.serialization

import com.jalrezo.masterapp.enums.InstrumentType
import h2.w0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import r.u_2

/**
 * Round-trips through apiName; the decoded string must match an apiName exactly.
 */
internal object InstrumentTypeSerializer : KSerializer<InstrumentType> {
    override val descriptor: SerialDescriptor =
        w0_2.b("InstrumentType")

    override fun serialize(encoder: Encoder, value: InstrumentType) {
        encoder.encodeString(value.apiName)
    }

    /**
     * No fallback exists, so an unknown string throws IllegalArgumentException.
     */
    override fun deserialize(decoder: Decoder) =
        decoder.decodeString().let { apiName ->
            InstrumentType.values().firstOrNull { it.apiName == apiName }
                ?: throw IllegalArgumentException(
                    u_2.d(
                        "Could not parse InstrumentType from decoded string ",
                        apiName
                    )
                )
        }
}
