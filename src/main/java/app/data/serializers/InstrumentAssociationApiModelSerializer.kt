/*
 * Converts InstrumentAssociationApiModel to and from any kotlinx.serialization format by hand. It
 * uses a three-element descriptor whose indices 0, 1 and 2 (instrumentId, from, to) are shared by
 * childSerializers, deserialize and serialize. Decoding reads the elements in index order when the
 * decoder allows it. Otherwise it loops over whatever indices the input yields and records each
 * one in a bit mask, which must then show all three. Encoding always writes all three elements in
 * index order, including a null to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.remote.InstrumentAssociationApiModel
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InstrumentAssociationApiModelSerializer : GeneratedSerializer<InstrumentAssociationApiModel> {
    /**
     * Every element is flagged non-optional, so input lacking any of them, even the nullable to,
     * fails to decode.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.InstrumentAssociationApiModel", this, 3).apply {
        addElement("instrumentId", false)
        addElement("from", false)
        addElement("to", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The order must match the descriptor indices; to is the only element whose serializer accepts
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer(),
        Long.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): InstrumentAssociationApiModel {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var loopFinished = true
        var to: Long? = null
        // Bit mask of the elements found in the input
        var bits = 0
        var instrumentId: String? = null
        // from is a primitive Long, so the loop branch starts it at 0L; the mask check after the
        // loop makes sure it was really read before it is used.
        var from: Long

        if (beginStructure.decodeSequentially()) {
            instrumentId = beginStructure.decodeStringElement(descriptor, 0)
            from = beginStructure.decodeLongElement(descriptor, 1)
            to = beginStructure.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), null)
            // Sequential mode reads all three elements, so the mask is set at once to 7, binary
            // 111.
            bits = 7
        } else {
            from = 0L
            while (loopFinished) {
                when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                    -1 -> loopFinished = false
                    0 -> {
                        instrumentId = beginStructure.decodeStringElement(descriptor, 0)
                        bits = bits or 1
                    }
                    1 -> {
                        from = beginStructure.decodeLongElement(descriptor, 1)
                        bits = bits or 2
                    }
                    2 -> {
                        to = beginStructure.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), to)
                        bits = bits or 4
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

        beginStructure.endStructure(descriptor)
        // Each element sets its own bit (1, 2, 4). Input with only instrumentId and from leaves
        // the mask at 3, and 3 and 7 is 3, not 7, so the missing-field exception is raised for to.
        if (bits and 7 != 7) throwMissingFieldException(bits, 7, descriptor)
        // instrumentId!! cannot throw here because bit 1 is set only right after instrumentId is
        // assigned.
        return InstrumentAssociationApiModel(instrumentId!!, from, to)
    }

    override fun serialize(encoder: Encoder, value: InstrumentAssociationApiModel) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.instrumentId)
        beginStructure.encodeLongElement(descriptor, 1, value.from)
        beginStructure.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.to)
        beginStructure.endStructure(descriptor)
    }
}
