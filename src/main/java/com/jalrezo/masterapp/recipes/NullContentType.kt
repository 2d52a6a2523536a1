/*
 * A content-type function that gives every item the same null type.
 */
package com.jalrezo.masterapp.recipes

internal object NullContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
