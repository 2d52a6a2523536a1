/*
 * Converts AdditionalValueType to and from a structure of three elements: name, deletedAt and
 * syncState. name and syncState are required while deletedAt is optional, and syncState must
 * appear even when its value is null. The descriptor borrows the nullable SyncState serializer
 * from childSerializers, whose order must match the indices used by serialize and deserialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.AdditionalValueType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [AdditionalValueType].
 */
@OptIn(InternalSerializationApi::class)
object AdditionalValueTypeSerializer : GeneratedSerializer<AdditionalValueType> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.jalrezo.masterapp.data.model.remote.AdditionalValueType") {
            element("name", String.serializer().descriptor)
            element("deletedAt", Long.serializer().nullable.descriptor, isOptional = true)
            // Element 2 takes its nullable descriptor from childSerializers()[2]. It is not marked
            // optional, so it stays required even though null is a valid value. childSerializers
            // must not read descriptor, because it runs during descriptor's initialization.
            element("syncState", childSerializers()[2].descriptor)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slot 2 is filled, so that it can be cast and made nullable below. Slots 0 and 1 are
        // placeholders that are never read.
        val childSerializers = arrayOf<KSerializer<*>?>(null, null, SyncState.serializer())
        return arrayOf(
            String.serializer(),
            Long.serializer().nullable,
            (childSerializers[2] as KSerializer<SyncState>).nullable,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: AdditionalValueType,
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        // deletedAt is omitted when it is null unless the format asks for defaults. Decoding then
        // leaves it null again, matching the original value.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.deletedAt != null) composite.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.deletedAt)
        // syncState has no such condition and is written on every call, including as an explicit
        // null, because the decoder requires bit 2.
        composite.encodeNullableSerializableElement(descriptor, 2, SyncState.serializer(), value.syncState)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AdditionalValueType {
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = arrayOf<KSerializer<*>?>(null, null, SyncState.serializer())
        var name: String? = null
        var deletedAt: Long? = null
        var syncState: SyncState? = null

        // Bit i is set once element i has been read; passed on to the serialization constructor.
        var seen = 0

        if (composite.decodeSequentially()) {
            name = composite.decodeStringElement(descriptor, 0)
            deletedAt = composite.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), null)
            syncState = composite.decodeNullableSerializableElement(descriptor, 2, SyncState.serializer(), null) as SyncState?
            seen = 7
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)

                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        name = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        deletedAt = composite.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), deletedAt)
                        seen = seen or 2
                    }
                    2 -> {
                        syncState = composite.decodeNullableSerializableElement(descriptor, 2, SyncState.serializer(), syncState) as SyncState?
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // Mask 5 is binary 101, covering name and syncState. For example, name plus syncState
        // gives seen = 5 and passes. Name plus deletedAt gives 3, and 3 and 5 = 1, so decoding
        // fails.
        if (seen and 5 != 5) throwMissingFieldException(seen, 5, descriptor)
        // Bit 0 passed the check, so name was assigned and !! holds.
        return AdditionalValueType(name!!, deletedAt, syncState)
    }
}
