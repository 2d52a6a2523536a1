/*
 * Takes a string and ignores it, acting as a do-nothing text callback.
 */
package app.customtype

class TextInputCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
