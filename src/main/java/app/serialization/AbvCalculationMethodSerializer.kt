/*
 * Serializes ABVCalculationMethod as a primitive string holding its apiName instead of the enum
 * constant name, so stored values do not change when constants are renamed.
 */
package app.serialization

import com.jalrezo.masterapp.enums.ABVCalculationMethod
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AbvCalculationMethodSerializer : KSerializer<ABVCalculationMethod> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ABVCalculationMethod", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ABVCalculationMethod) {
        encoder.encodeString(value.apiName)
    }

    /**
     * Decoding scans values() in declaration order and returns the first constant whose apiName
     * equals the string exactly, case included. Any string with no match raises
     * IllegalArgumentException naming that input, so decoding fails instead of returning a
     * default.
     */
    override fun deserialize(decoder: Decoder) =
        decoder.decodeString().let { apiName ->
            ABVCalculationMethod.values().firstOrNull { it.apiName == apiName }
                ?: throw IllegalArgumentException(
                    "Could not parse ABVCalculationMethod from decoded string " + apiName
                )
        }
}
