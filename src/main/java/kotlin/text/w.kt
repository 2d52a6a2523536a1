@file:JvmName("w")
package kotlin.text

/**
 * Removes the smallest indent shared by the non-blank lines from every line,
 * drops the first and the last line when they are blank and joins the rest with line feeds.
 */
fun String.trimIndent(): String = replaceIndent("")

/**
 * Strips leading whitespace followed by `|` from every line
 * and drops the first and the last line when they are blank.
 */
fun String.trimMargin(): String = replaceIndentByMargin("")

/**
 * Strips leading whitespace followed by [marginPrefix] from every line, puts [newIndent] in front of each line
 * and drops the first and the last line when they are blank.
 *
 * @throws IllegalArgumentException if [marginPrefix] is blank.
 */
private fun String.replaceIndentByMargin(newIndent: String = "", marginPrefix: String = "|"): String {
    require(marginPrefix.isNotBlank()) { "marginPrefix must be non-blank string." }
    val lines = lineSequence().toList()
    val lastIndex = lines.lastIndex
    // Only the first and the last lines are dropped when blank. Blank lines inside the text stay.
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank()) {
            null
        } else {
            val firstNonWhitespaceIndex = line.indexOfFirst { !it.isWhitespace() }
            // A line whose first non-whitespace text is not the prefix is kept whole, leading
            // whitespace included, but still gets newIndent.
            val stripped = if (firstNonWhitespaceIndex != -1 && line.startsWith(marginPrefix, firstNonWhitespaceIndex)) {
                line.substring(firstNonWhitespaceIndex + marginPrefix.length)
            } else {
                null
            }
            newIndent + (stripped ?: line)
        }
    }.joinTo(StringBuilder(length), "\n").toString()
}

/**
 * Puts four spaces in front of every non-blank line of this string.
 */
fun String.prependIndent(): String {
    // Blank lines are kept unchanged rather than indented, so "a\n\nb" becomes "    a\n\n    b".
    val indent = "    "
    return lineSequence()
            .map { (if (it.isBlank()) it else indent + it) }
            .joinToString("\n")
}
