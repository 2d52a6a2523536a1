/*
 * A single-method contract that maps a setting value to its backend name.
 */
package interfaces

/** A setting value that the backend API knows under its own name. */
interface ConfigNamed {
    fun getApiName(): String
}
