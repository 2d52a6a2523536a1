/*
 * Encodes a class's elements by position for a custom serializer. Index i of values, serializers
 * and desc must all describe the same element, so values must not be longer than serializers.
 */
package app.data.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Writes [values] as the elements of [desc] in order, each with the serializer at the same index;
 * an optional element listed in [defaults] is left out while it holds its default value, unless
 * the format asks for defaults.
 */
@Suppress("UNCHECKED_CAST")
internal fun CompositeEncoder.encodeElements(
    desc: SerialDescriptor,
    serializers: Array<KSerializer<*>>,
    values: List<Any?>,
    defaults: Map<Int, Any?> = emptyMap(),
) {
    // With defaults {2 to 0}, a value of 0 at index 2 is skipped unless shouldEncodeElementDefault
    // asks for it, while a value of 5 is written.
    values.forEachIndexed { i, v ->
        if (i in defaults && v == defaults[i] && !shouldEncodeElementDefault(desc, i)) return@forEachIndexed
        encodeSerializableElement(desc, i, serializers[i] as KSerializer<Any?>, v)
    }
}
