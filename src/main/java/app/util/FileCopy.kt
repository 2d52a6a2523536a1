/*
 * Both streams are closed even when copying throws, because the use blocks are nested.
 */
package app.util

import java.io.File
import java.io.InputStream

/** Writes everything [input] holds into this file (replacing what it held) and closes [input]. */
fun File.copyInputStreamToFile(input: InputStream) {
    input.use { source -> outputStream().use { source.copyTo(it) } }
}
