/*
 * Writes a nullable FermentationEnum by its constant name, or as null, but reads more leniently.
 * On input, the string is looked up as a legacy API name and then as a constant name. A string
 * that matches neither becomes null, so reading never fails on unknown text.
 */
package app.serialization

import com.jalrezo.methods_library.fermentation.FermentationEnum
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object FermentationEnumSerializer : KSerializer<FermentationEnum?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FermentationEnum", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: FermentationEnum?) {
        if (value != null) {
            encoder.encodeString(value.name)
        } else {
            encoder.encodeNull()
        }
    }

    // Legacy API names are tried first, then the enum constant name.
    override fun deserialize(decoder: Decoder): FermentationEnum? =
        decoder
            .decodeString()
            .let { name ->
                FermentationEnum.ofLegacyApiName(name)
                    ?: runCatching {
                        // valueOf throws IllegalArgumentException for an unknown name; runCatching
                        // and getOrNull turn that into null.
                        FermentationEnum.valueOf(name)
                    }.getOrNull()
            }
}
