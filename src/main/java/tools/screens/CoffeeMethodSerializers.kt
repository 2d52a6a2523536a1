package tools.screens

import com.jalrezo.masterapp.tools.items.coffee.methods.CoffeeBrewingMethod
import kotlinx.serialization.KSerializer

/**
 * Serializer holder for the coffee brewing method type.
 */
class CoffeeMethodSerializers {
    // Every type argument shares the one cached sealed-class serializer.
    fun <InputItem> serializer(typeSerial0: KSerializer<InputItem>): KSerializer<*> =
        CoffeeBrewingMethod.`$cachedSerializer$delegate`.value
}
