/*
 * Encodes and decodes AssociateInstrumentDialog as a one-element structure whose only element,
 * projectId, must be present in the input even when its value is null. The descriptor is built
 * once in init and shared by serialize and deserialize, so element index 0 means projectId in both
 * directions. Decoding reads the element either in declared order or by index lookup, records in a
 * bit mask which elements arrived, closes the structure and only then checks the mask before
 * building the result. Encoding always writes element 0, so its own output passes that check.
 */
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

object AssociateInstrumentDialogSerializer :
    GeneratedSerializer<AssociateInstrumentDialog> {
    override val descriptor: SerialDescriptor

    init {
        // Passing this object lets the descriptor ask it for the element serializers; the serial
        // name is a fixed string and does not follow the Kotlin package, so it must stay the same
        // for data already written with it.
        val serialDesc = PluginGeneratedSerialDescriptor(
            serialName = "com.jalrezo.masterapp.projects.add.AddBatchNavigation.AssociateInstrumentDialog",
            generatedSerializer = this,
            elementsCount = 1
        )
        serialDesc.addElement(
            name = "projectId",
            isOptional = false
        )
        this.descriptor = serialDesc
    }

    private val childSerializers
        get() = arrayOf<KSerializer<*>>(
            String.serializer().nullable
        )

    override fun childSerializers(): Array<KSerializer<out Any?>> = childSerializers

    override fun deserialize(decoder: Decoder): AssociateInstrumentDialog {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var local0: String?
        var bitField0 = 0
        // Starts as null and is passed back as the previous value, so a repeated projectId element
        // overwrites it while bit 0 simply stays set.
        var local1: String? = null
        // Decoders that report sequential mode deliver elements in declared order, so the single
        // element is read directly without asking for indices.
        if (composite.decodeSequentially()) {
            local1 = composite.decodeNullableSerializableElement(
                descriptor, 0, String.serializer(), local1
            )
            bitField0 = bitField0 or 0x00000001
        } else {
            var done = false
            while (!done) {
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
        // projectId is required, even though it may be null
        if ((bitField0 and 0x00000001) != 0x00000001) {
            // Example: an input with no projectId leaves the mask at 0, and 0 and 1 gives 0, so
            // this throws; an explicit null sets the mask to 1 and decoding yields a dialog with a
            // null projectId.
            throwMissingFieldException(bitField0, 0x00000001, descriptor)
        }
        return AssociateInstrumentDialog(
            projectId = local2 as String?
        )
    }

    override fun serialize(encoder: Encoder, value: AssociateInstrumentDialog) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writes the element even when projectId is null, because the descriptor declares it
        // non-optional and deserialize rejects input without it.
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.projectId)
        output.endStructure(descriptor)
    }
}
