package app.resource

/** [DataState] implementation for no connectivity.
 *
 * @param data The offline data.
 */
data class OfflineState(val data: List<Any>?): DataState() {
    /**
     * Prints "Offline" rather than the class name, so output names the state kind.
     */
    override fun toString(): String = "Offline(data=$data)"
}
