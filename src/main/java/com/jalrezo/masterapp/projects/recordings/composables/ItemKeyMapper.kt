/*
 * Same index-to-item adaptation for keys: invoke reads items[index] and applies key to it.
 */
package com.jalrezo.masterapp.projects.recordings.composables

class ItemKeyMapper(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
