/*
 * Builds a MinMaxSerializer for a given element-type serializer.
 */
package app.navigation

import kotlinx.serialization.KSerializer

class MinMaxCompanion {
    fun <T> serializer(
        typeSerial0: KSerializer<T>
    ): KSerializer<MinMax<T>> = MinMaxSerializer(typeSerial0)
}
