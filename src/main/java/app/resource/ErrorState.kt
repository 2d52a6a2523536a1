package app.resource

/** [DataState] implementation for an error.
 *
 * @param error An error data object understood by the app.
 */
data class ErrorState(val error: Any?): DataState() {
    /**
     * Prints "Error" rather than the class name, so output names the state kind.
     */
    override fun toString(): String = "Error(error=$error)"
}
