/*
 * Feed destination carrying an id, serialized by FeedDetailSerializer as one required element.
 */
package app.feed2

import kotlinx.serialization.Serializable

@Serializable(with = FeedDetailSerializer::class)
data class FeedDetail(val id: String) : Feed2()
