/*
 * Lets a value supply an optional label resource.
 */
package app.ui.widgets

/** Something with a label string; Kotlin implementers override the property, Java calls getStringResId(). */
interface StringResProvider {
    /**
     * Null means there is no resource; DropdownField then falls back to toString().
     */
    val stringResId: Int?
}
