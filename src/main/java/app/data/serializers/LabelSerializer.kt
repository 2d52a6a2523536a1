/*
 * Reads and writes Label, whose descriptor holds name, deletedAt and syncState at indices 0 to 2,
 * with only deletedAt optional. Decoding fills the three values either from a sequential pass or
 * from a loop that sets bits 1, 2 and 4, and then requires bits 1 and 4, mask 5. Encoding always
 * writes name and syncState, the latter possibly null. It writes deletedAt only when it is
 * non-null or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Label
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
object LabelSerializer : GeneratedSerializer<Label> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.Label", this, 3).apply {
        addElement("name", false)
        addElement("deletedAt", true)
        // syncState is flagged required even though its value may be null, so the input must
        // contain the key, even if only with a null value.
        addElement("syncState", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only index 2 needs a serializer beyond the built-ins, taken from SyncState.serializer().
        // It is made nullable in the returned array to match the SyncState? property.
        val childSerializers = arrayOf<KSerializer<*>?>(null, null, SyncState.serializer())
        return arrayOf(
            String.serializer(),
            Long.serializer().nullable,
            (childSerializers[2] as KSerializer<Any>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): Label {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = arrayOf<KSerializer<*>?>(null, null, SyncState.serializer())
        var loopFinished = true
        var deletedAt: Long? = null
        // Bit mask of the elements found in the input
        var bits = 0
        var name: String? = null
        var syncState: SyncState? = null

        // Sequential mode reads all three elements in order, so the mask is set straight to 7.
        if (beginStructure.decodeSequentially()) {
            name = beginStructure.decodeStringElement(descriptor, 0)
            deletedAt = beginStructure.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), null)
            syncState = beginStructure.decodeNullableSerializableElement(descriptor, 2, SyncState.serializer(), null) as SyncState?
            bits = 7
        } else {
            while (loopFinished) {
                when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                    -1 -> loopFinished = false
                    0 -> {
                        name = beginStructure.decodeStringElement(descriptor, 0)
                        bits = bits or 1
                    }
                    1 -> {
                        deletedAt = beginStructure.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), deletedAt)
                        bits = bits or 2
                    }
                    2 -> {
                        // The value read so far is passed as the previous value, and the result is
                        // cast back to SyncState?.
                        syncState = beginStructure.decodeNullableSerializableElement(descriptor, 2, SyncState.serializer(), syncState) as SyncState?
                        bits = bits or 4
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

        beginStructure.endStructure(descriptor)
        // Input with name and syncState but no deletedAt sets bits 1 and 4, giving 5, which
        // passes, and deletedAt stays null. Input without syncState gives 3, and 3 and 5 is 1, so
        // the missing-field exception is raised.
        if (bits and 5 != 5) throwMissingFieldException(bits, 5, descriptor)
        // name!! cannot throw because bit 1 is set only right after name is assigned.
        return Label(name!!, deletedAt, syncState)
    }

    override fun serialize(encoder: Encoder, value: Label) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.name)
        // null is deletedAt's default, so a null deletedAt is skipped unless
        // shouldEncodeElementDefault says otherwise. This matches deserialize, which leaves
        // deletedAt null when the key is missing.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.deletedAt != null) beginStructure.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.deletedAt)
        beginStructure.encodeNullableSerializableElement(descriptor, 2, SyncState.serializer(), value.syncState)
        beginStructure.endStructure(descriptor)
    }
}
