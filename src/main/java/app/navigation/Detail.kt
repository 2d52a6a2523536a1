/*
 * Navigation route that carries one string id and is encoded and decoded by DetailSerializer; the
 * second constructor rebuilds it from a decoder's presence mask and value.
 */
package app.navigation

import Bd.f0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = DetailSerializer::class)
data class Detail(val id: String) : NavRoute() {

    // Used when decoding; bit 0 of seen tells whether "id" was present.
    constructor(seen: Int, id: String?) : this(
        if (1 != (seen and 1)) {
            f0_2.k(DetailSerializer.descriptor, seen, 1)
            throw NullPointerException()
        } else {
            id!!
        },
    )

    companion object Companion {
        // Returns the single DetailSerializer object, so every call yields the same instance.
        fun serializer(): KSerializer<Detail> {
            return DetailSerializer
        }
    }
}
