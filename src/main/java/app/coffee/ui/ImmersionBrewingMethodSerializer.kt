/*
 * Writes and reads the ImmersionBrewingMethod navigation route as a structure with one Int
 * element, title, at index 0. The descriptor built in init names the route's full class and marks
 * that element as not optional.
 */
package app.coffee.ui

import com.jalrezo.masterapp.tools.items.coffee.ToolsCoffeeTypesNavigation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ImmersionBrewingMethodSerializer : GeneratedSerializer<ToolsCoffeeTypesNavigation.ImmersionBrewingMethod> {
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: ToolsCoffeeTypesNavigation.ImmersionBrewingMethod) {
        val serialDesc = descriptor
        val f2 = encoder.beginStructure(serialDesc)
        // ToolsCoffeeTypesNavigation's own part is written first through write$Self, then title as
        // element 0.
        ToolsCoffeeTypesNavigation.`write$Self`(value, f2, serialDesc)
        f2.encodeIntElement(serialDesc, 0, value.title)
        f2.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer)
    }

    override fun deserialize(decoder: Decoder): ToolsCoffeeTypesNavigation.ImmersionBrewingMethod {
        val descriptor = this.descriptor
        val b = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var seen = 1
        var decodeIntElement: Int
        // In sequential mode the elements arrive in order, so index 0 is read directly and seen
        // stays 1.
        if (b.decodeSequentially()) {
            decodeIntElement = b.decodeIntElement(descriptor, 0)
        } else {
            var decoding = true
            decodeIntElement = 0
            seen = 0
            while (decoding) {
                val index = b.decodeElementIndex(descriptor)
                // -1 means no elements remain; any index other than 0 is rejected with
                // UnknownFieldException.
                if (index != -1) {
                    if (index != 0) {
                        throw UnknownFieldException(index)
                    }
                    decodeIntElement = b.decodeIntElement(descriptor, 0)
                    seen = 1
                    continue
                }
                decoding = false
            }
        }
        b.endStructure(descriptor)
        // If title never appeared, the constructor gets 0 for seen and 0 for title.
        return ToolsCoffeeTypesNavigation.ImmersionBrewingMethod(seen, decodeIntElement)
    }

    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor(
            "com.jalrezo.masterapp.tools.items.coffee.ToolsCoffeeTypesNavigation.ImmersionBrewingMethod",
            this,
            1
        )
        generatedDescriptor.addElement("title", false)
        descriptor = generatedDescriptor
    }
}
