/*
 * Serializer for AssociateInstrument, which has one element, projectId, held as a nullable string.
 * serialize writes it at index 0 inside a structure. deserialize reads it either sequentially or
 * by looping over element indices, and records in the seen bit mask whether the element arrived.
 * If it did not, a missing-field error is thrown.
 */
package app.instruments

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer

@OptIn(InternalSerializationApi::class)
object AssociateInstrumentSerializer : GeneratedSerializer<AssociateInstrument> {
    /**
     * projectId is declared non-optional, so a payload that omits it fails to decode even though
     * its value may be null. The serial name must match the encoded form.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.projects.detail.instrumentAssociation.InstrumentNavigation.AssociateInstrument", this, 1).apply { addElement("projectId", isOptional = false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): AssociateInstrument {
        val dec = decoder.beginStructure(descriptor)
        var flag: Boolean
        // Sequential mode reads every element in order, so seen starts with bit 0 set and
        // projectId counts as present.
        var seen = 1
        var projectId: String? = null
        if (dec.decodeSequentially()) {
            projectId = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
        } else {
            flag = true
            // In indexed mode, bit 0 is set only once index 0 arrives; a payload without projectId
            // leaves seen at 0.
            seen = 0
            while (flag) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index other than 0
                // throws UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        // The current value is passed as the previous one; for a plain string a
                        // repeated key just replaces it with the newly decoded value.
                        projectId = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), projectId)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before the presence check, so a missing field is reported after
        // all input for this object has been consumed.
        dec.endStructure(descriptor)
        // projectId is required, so it has to have been read
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return AssociateInstrument(projectId)
    }

    override fun serialize(encoder: Encoder, value: AssociateInstrument) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.projectId)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
