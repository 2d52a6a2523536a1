// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.batch

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for ChooseIconDialog with one element, currentIcon at index 0, declared
 * non-optional, so it must appear in the input even when its value is null.
 */
object ChooseIconDialogSerializer :
    GeneratedSerializer<ChooseIconDialog> {
    override val descriptor: SerialDescriptor

    init {
        // Passing this object lets the descriptor fetch the element serializers below; the serial
        // name is a fixed string that does not follow the Kotlin package, so encoded data depends
        // on it staying unchanged.
        val serialDesc = PluginGeneratedSerialDescriptor(
            serialName = "com.jalrezo.masterapp.projects.add.AddBatchNavigation.ChooseIconDialog",
            generatedSerializer = this,
            elementsCount = 1
        )
        serialDesc.addElement(
            name = "currentIcon",
            isOptional = false
        )
        this.descriptor = serialDesc
    }

    /**
     * The nullable wrapper lets element 0 hold null; the decode and encode calls below reach the
     * same effect by using the nullable element methods with the plain String serializer.
     */
    private val childSerializers
        get() = arrayOf<KSerializer<*>>(
            String.serializer().nullable
        )

    override fun childSerializers(): Array<KSerializer<out Any?>> = childSerializers

    override fun deserialize(decoder: Decoder): ChooseIconDialog {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var local0: String?
        var bitField0 = 0
        var local1: String? = null
        // Sequential decoders deliver elements in declared order, so the single element is read
        // directly; otherwise the loop below looks up each index.
        if (composite.decodeSequentially()) {
            local1 = composite.decodeNullableSerializableElement(
                descriptor, 0, String.serializer(), local1
            )
            bitField0 = bitField0 or 0x00000001
        } else {
            var done = false
            while (!done) {
                // Ends on DECODE_DONE; index 0 may repeat and the last value wins, while any other
                // index throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        local1 = composite.decodeNullableSerializableElement(
                            descriptor, 0, String.serializer(), local1
                        )
                        bitField0 = bitField0 or 0x00000001
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        local0 = local1
        composite.endStructure(descriptor)
        @Suppress("UNCHECKED_CAST") val local2: Any?
        local2 = local0
        // currentIcon is required, even though it may be null
        if ((bitField0 and 0x00000001) != 0x00000001) {
            // Example: an input without currentIcon leaves the mask at 0, and 0 and 1 gives 0, so
            // decoding fails here; an explicit null sets bit 0 and yields ChooseIconDialog(null).
            throwMissingFieldException(bitField0, 0x00000001, descriptor)
        }
        return ChooseIconDialog(
            currentIcon = local2 as String?
        )
    }

    override fun serialize(encoder: Encoder, value: ChooseIconDialog) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writes element 0 even when currentIcon is null, so the output always passes the presence
        // check in deserialize.
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.currentIcon)
        output.endStructure(descriptor)
    }
}
