/*
 * Maps a list index to the content type that the wrapped function gives the item at that index.
 */
package com.jalrezo.masterapp.recipes

internal class ContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
