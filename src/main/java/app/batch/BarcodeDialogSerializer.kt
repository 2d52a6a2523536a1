// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.batch

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
 * Hand-written serializer for BarcodeDialog with one required Boolean element,
 * shouldCheckForExisting, at index 0; serialize and deserialize share the descriptor built in
 * init.
 */
object BarcodeDialogSerializer :
    GeneratedSerializer<BarcodeDialog> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            serialName = "com.jalrezo.masterapp.projects.add.AddBatchNavigation.BarcodeDialog",
            generatedSerializer = this,
            elementsCount = 1
        )
        serialDesc.addElement(
            name = "shouldCheckForExisting",
            isOptional = false
        )
        this.descriptor = serialDesc
    }

    /**
     * Rebuilt on every access; the Boolean serializer here must agree with the
     * decodeBooleanElement and encodeBooleanElement calls used for index 0.
     */
    private val childSerializers
        get() = arrayOf<KSerializer<*>>(
            Boolean.serializer()
        )

    override fun childSerializers(): Array<KSerializer<out Any?>> = childSerializers

    override fun deserialize(decoder: Decoder): BarcodeDialog {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var bitField0 = 0
        // The false default is only a placeholder; the missing-field check below stops it from
        // reaching the result when the element was absent.
        var local0: Boolean = false
        if (composite.decodeSequentially()) {
            local0 = composite.decodeBooleanElement(
                descriptor,
                0
            )
            bitField0 = bitField0 or 0x00000001
        } else {
            var done = false
            // Reads indices until DECODE_DONE; an index other than 0 throws UnknownFieldException,
            // and a repeated index 0 keeps the last value read.
            while (!done) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        local0 = composite.decodeBooleanElement(
                            descriptor,
                            0
                        )
                        bitField0 = bitField0 or 0x00000001
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the presence check, so that check runs only after the
        // whole input for this object was consumed.
        composite.endStructure(descriptor)
        val local1: Any? = local0
        // shouldCheckForExisting is required
        if ((bitField0 and 0x00000001) != 0x00000001) {
            throwMissingFieldException(bitField0, 0x00000001, descriptor)
        }
        // The presence mask is handed to the constructor together with the value; at this point it
        // is always 1, since only bit 0 can be set and the check above has passed.
        return BarcodeDialog(
            bitField0, local1 as Boolean
        )
    }

    override fun serialize(encoder: Encoder, value: BarcodeDialog) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Always writes the element, so encoded output always carries the field that deserialize
        // requires.
        output.encodeBooleanElement(descriptor, 0, value.shouldCheckForExisting)
        output.endStructure(descriptor)
    }
}
