package app.resource

/** [DataState] implementation for a successful result.
 *
 * @param data Model data.
 */
data class IntValueWrapper (val data: Any?): DataState() {
    /**
     * Prints "Success" rather than the class name, since this state marks a successful result.
     */
    override fun toString(): String = "Success(data=$data)"
}
