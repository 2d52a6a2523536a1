/*
 * A functional interface, so a listener can be passed as a lambda.
 */
package keyboard

/** Told when back is pressed while a KeyboardEditText has the keyboard open. */
fun interface KeyEventListener {
    fun onBackPressed()
}
