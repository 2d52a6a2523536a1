/*
 * Turns an item-based content-type function into one that takes a list index; an index outside
 * items throws.
 */
package com.jalrezo.masterapp.projects.recordings.composables

class ItemContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
