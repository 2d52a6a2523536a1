// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.batch

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes AddBatch as a structure with one nullable string element, projectId, which must be
 * present when decoding even if its value is null.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AddBatchSerializer : GeneratedSerializer<AddBatch> {

    /**
     * The serial name is a fixed string, so moving or renaming the Kotlin class does not change
     * the name that gets encoded.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.jalrezo.masterapp.projects.add.AddBatchNavigation.AddBatch",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
            addElement("projectId", isOptional = false)
        }

    /**
     * Element serializers in element-index order: index 0 is a nullable String, matching the
     * element calls in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): AddBatch {
        val descriptor = descriptor
        val structureDecoder = decoder.beginStructure(descriptor)
        // Starts at 1 because the sequential branch reads element 0 unconditionally, so it always
        // counts as seen there.
        var bitField0 = 1
        var projectId: String? = null
        if (structureDecoder.decodeSequentially()) {
            projectId = structureDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
        } else {
            // In the indexed branch nothing is seen yet; bit 0 is set only when the decoder
            // reports element 0.
            bitField0 = 0
            var reading = true
            while (reading) {
                when (val element = structureDecoder.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        projectId =
                            structureDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), projectId)
                        bitField0 = bitField0 or 1
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
        }
        structureDecoder.endStructure(descriptor)
        // The seen-bits constructor rejects missing input: {} leaves bitField0 at 0 and throws a
        // missing-field exception, while {"projectId":null} sets bit 0 and yields AddBatch(null).
        return AddBatch(bitField0, projectId)
    }

    override fun serialize(encoder: Encoder, value: AddBatch) {
        val descriptor = descriptor
        val structureEncoder = encoder.beginStructure(descriptor)
        // The field is always written, even when null, because decoding requires it.
        structureEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.projectId)
        structureEncoder.endStructure(descriptor)
    }
}
