package app.resource

import app.error.DataError

/**
 * Represents the state of a data request as an [AccountDeleteState].
 */
sealed class AccountDeleteState {

    /** [AccountDeleteState] implementation for a successful result.
     *
     * @param data Model data.
     */
    data class SampleBatchResult(val data: Any?) : AccountDeleteState() {
        /**
         * This override wins over the base toString, so this state prints with parentheses, not
         * brackets.
         */
        override fun toString(): String = "Success(data=$data)"
    }


    /** [AccountDeleteState] implementation for an error on Exception
     *
     * @param error [DataError] data.
     */
    data class Error(val error: DataError) : AccountDeleteState()

    /**
     * [AccountDeleteState] implementation for an error specific to business rules.
     *
     * @param error The error data.
     */
    data class Failed(val error: Any?) : AccountDeleteState() {
        /**
         * Printed as BusinessRuleError to set it apart from the exception-backed Error state.
         */
        override fun toString(): String = "BusinessRuleError(error=$error)"
    }

    /**
     * [AccountDeleteState] implementation for no connectivity.
     *
     * @param data The optional data.
     */
    data class Offline(val data: Any?) : AccountDeleteState()

    /**
     * [AccountDeleteState] implementation representing progress for a data request.
     */
    data object Loading : AccountDeleteState()

    /**
     * Returns whether the state contains an error.
     */
    fun hasFailed() = this is Error || this is Failed

    /**
     * Returns whether the state is loading.
     */
    fun isLoading() = this is Loading

    /**
     * Returns whether the data is offline or not.
     */
    fun isOffline() = this is Offline

    /**
     * Returns whether the state is successful.
     */
    fun isSuccessful() = this is SampleBatchResult

    /**
     * Returns the string representation of the [AccountDeleteState].
     */
    override fun toString(): String {
        // The when is exhaustive over the sealed subclasses, so a new subclass needs its own
        // branch here to compile.
        return when (this) {
            is SampleBatchResult -> "Success[data=$data]"
            is Offline -> "Offline[data=$data]"
            is Failed -> "BusinessRuleError[error=$error]"
            is Loading -> "Loading"
            is Error -> "Error[exception=$error]"
        }
    }
}
