/*
 * A single read-only string; each implementer decides how it is produced.
 */
package app.data.sync

/**
 * Implemented by types that expose a name string for API use.
 */
interface ApiNamed {

    val apiName: String
}
