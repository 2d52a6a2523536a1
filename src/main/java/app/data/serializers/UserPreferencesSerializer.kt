/*
 * Converts UserPreferences to and from structured form as two required nested elements, app and
 * global, delegating them to AppPreferencesSerializer and GlobalPreferencesSerializer. Decoding
 * reads them in fixed order or by index, records which arrived, and builds UserPreferences only
 * when both did. Encoding writes both every time.
 */
package app.data.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import com.jalrezo.masterapp.data.model.remote.UserPreferences
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [UserPreferences]; element indices follow the order of the descriptor.
 */
@OptIn(InternalSerializationApi::class)
object UserPreferencesSerializer : GeneratedSerializer<UserPreferences> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.UserPreferences", this, 2).apply {
            addElement("app", isOptional = false)
            addElement("global", isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Order matches the descriptor: index 0 is app and index 1 is global.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AppPreferencesSerializer, GlobalPreferencesSerializer)

    override fun deserialize(decoder: Decoder): UserPreferences {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        // One bit per element that was read, handed to the constructor to check required fields.
        var flags = 0
        var f0: AppPreferences? = null
        var f1: GlobalSettings? = null
        // Sequential decoding reads both nested structures in order and marks both bits.
        if (c.decodeSequentially()) {
            f0 = c.decodeSerializableElement<AppPreferences>(desc, 0, AppPreferencesSerializer, null)
            f1 = c.decodeSerializableElement<GlobalSettings>(desc, 1, GlobalPreferencesSerializer, null)
            flags = 0x3
        } else {
            var more = true
            while (more) {
                // On a repeated index, the value decoded so far is passed back to the nested
                // serializer as the previous value. Any index other than 0 or 1 throws
                // UnknownFieldException.
                when (val ix = c.decodeElementIndex(desc)) {
                    DECODE_DONE -> more = false
                    0 -> {
                        f0 = c.decodeSerializableElement<AppPreferences>(desc, 0, AppPreferencesSerializer, f0)
                        flags = flags or 0x1
                    }
                    1 -> {
                        f1 = c.decodeSerializableElement<GlobalSettings>(desc, 1, GlobalPreferencesSerializer, f1)
                        flags = flags or 0x2
                    }
                    else -> throw UnknownFieldException(ix)
                }
            }
        }
        c.endStructure(desc)
        // Mask 0x3 makes both elements required. For example, input holding only app gives flags
        // 0x1 and throws the missing-field error, which is what makes the non-null assertions
        // below hold.
        if (flags and 0x3 != 0x3) throwMissingFieldException(flags, 0x3, desc)
        return UserPreferences(f0!!, f1!!)
    }

    /**
     * Each nested value is written with the same serializer that reads it, so the encoded form
     * matches what deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: UserPreferences) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeSerializableElement(desc, 0, AppPreferencesSerializer, value.app)
        c.encodeSerializableElement(desc, 1, GlobalPreferencesSerializer, value.global)
        c.endStructure(desc)
    }
}
