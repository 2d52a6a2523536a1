/*
 * Writes a nullable ZalvezaCorrection by its constant name, or as null through encodeNull. Reading
 * passes the decoded string to ZalvezaCorrection.ofApiName.
 */
package app.serialization

import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ZalvezaCorrectionSerializer : KSerializer<ZalvezaCorrection?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ZalvezaCorrection", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ZalvezaCorrection?) {
        if (value != null) {
            encoder.encodeString(value.name)
        } else {
            encoder.encodeNull()
        }
    }

    /**
     * The result of ofApiName, nullable as the serializer type allows, is returned as is, with no
     * further check or exception here.
     */
    override fun deserialize(decoder: Decoder) =
        ZalvezaCorrection.ofApiName(decoder.decodeString())
}
