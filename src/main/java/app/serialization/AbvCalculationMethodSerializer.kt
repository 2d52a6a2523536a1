package app.serialization

import com.jalrezo.masterapp.enums.ABVCalculationMethod
import h2.w0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import r.u_2

/**
 * Writes the enum as its apiName string, not its constant name.
 */
internal object AbvCalculationMethodSerializer : KSerializer<ABVCalculationMethod> {
    override val descriptor: SerialDescriptor =
        w0_2.b("ABVCalculationMethod")

    override fun serialize(encoder: Encoder, value: ABVCalculationMethod) {
        encoder.encodeString(value.apiName)
    }

    /**
     * Decoding is the exact inverse of serialize; an unknown string throws
     * IllegalArgumentException that names the string.
     */
    override fun deserialize(decoder: Decoder) =
        decoder.decodeString().let { apiName ->
            ABVCalculationMethod.values().firstOrNull { it.apiName == apiName }
                ?: throw IllegalArgumentException(
                    u_2.d(
                        "Could not parse ABVCalculationMethod from decoded string ",
                        apiName
                    )
                )
        }
}
