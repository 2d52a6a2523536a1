/*
 * A singleton item-key function that ignores its argument and always returns null.
 */
package com.jalrezo.masterapp.projects.recordings.composables

object NullItemKeyLambda : (Any?) -> Nothing? {
    override fun invoke(index: Any?): Nothing? {
        return null
    }
}
