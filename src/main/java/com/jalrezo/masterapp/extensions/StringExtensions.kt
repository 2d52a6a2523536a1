/*
 * String helpers for project-style resource names, CSV fields, drawable lookup by name, and
 * lenient number and email parsing. Most of them accept a null receiver.
 */
package com.jalrezo.masterapp.extensions

import android.content.Context
import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.jalrezo.masterapp.R as AppResources
import java.io.IOException
import java.io.StringWriter
import java.io.UncheckedIOException
import java.util.Locale

/**
 * Builds a resource-style name: "Dry-Hop Ale" becomes "icv_project_style_dry__hop_ale". Hyphens
 * are doubled to "__" so that fromProjectStyle can tell them apart from spaces.
 */
fun String?.toProjectStyle(): String? {
    if (this == null) return null
    return "icv_project_style_${
        replace("-", "__")
            .replace(" ", "_")
            .lowercase(Locale.US)
    }"
}

/**
 * Reverses toProjectStyle only in part: "icv_project_style_dry__hop_ale" gives "Dry-hop Ale",
 * since only the first letter of each space-separated word is capitalised.
 */
fun String?.fromProjectStyle(): String? {
    if (this == null) return null
    return replace("icv_project_style_", "")
        .replace("__", "-")
        .replace("_", " ")
        .split(' ').joinToString(
            separator = " ",
            transform = { it.replaceFirstChar { txt -> txt.uppercaseChar() } },
        )
}

// Escapes the value for CSV output; unchanged characters and surrogate pairs are copied as they are.
fun String?.escapeCsv2(): String {
    // A null receiver is treated as empty and yields an empty string.
    val input = this.orEmpty()
    val translator = CsvEscaper
    try {
        val writer = StringWriter(input.length * 2)
        val length = input.length
        var i = 0
        while (i < length) {
            val skipCount = translator.translate(input, i, writer)
            if (skipCount == 0) {
                val ch = input[i]
                writer.write(ch.code)
                i++
                if (Character.isHighSurrogate(ch) && i < length && Character.isLowSurrogate(input[i])) {
                    writer.write(input[i].code)
                    i++
                }
            } else {
                // The count is in code points, so i advances by Character.charCount: for "a😀",
                // translate returns 2 and i goes to 1, then to 3.
                repeat(skipCount) {
                    i += Character.charCount(Character.codePointAt(input, i))
                }
            }
        }
        return writer.toString()
    } catch (e: IOException) {
        throw UncheckedIOException(e)
    }
}

@Composable
fun String?.painterForDrawableName(context: Context): Painter {
    val missingFilePainter = painterResource(AppResources.drawable.icv_missing_image)
    if (this == null) {
        return missingFilePainter
    }
    // getIdentifier returns 0 for an unknown name, which falls back to the missing-image painter.
    val identifier = context.resources.getIdentifier(this, "drawable", context.packageName)
    return if (identifier != 0) painterResource(identifier) else missingFilePainter
}

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Reads a comma as the decimal sign: "3,5" gives 3.5, but "1,234.5" becomes "1.234.5" and gives
 * null.
 */
fun String.parseDouble(): Double? = replace(",", ".").toDoubleOrNull()

/**
 * Dots are taken as thousands separators: "1.234" gives 1234, while "1,5" or null gives 0.
 */
fun String?.parseIntOrZero(): Int {
    if (this.isNullOrEmpty()) return 0
    return replace(".", "").toIntOrNull() ?: 0
}

/**
 * Escapes a whole CSV field: a value holding a comma, quote, CR or LF is quoted, with its quotes
 * doubled; it consumes the whole input at index 0, so [escapeCsv2] copies nothing else.
 */
private object CsvEscaper {
    private val SEARCH = charArrayOf(',', '"', '\r', '\n')

    fun translate(input: CharSequence, index: Int, out: java.io.Writer): Int {
        // Any other start index throws IllegalArgumentException.
        require(index == 0) { "CsvEscaper should never reach the [1] index" }
        val text = input.toString()
        // For example, the value say "hi" holds a quote, so it is written as "say ""hi""".
        if (text.indexOfAny(SEARCH) < 0) out.write(text)
        else out.write("\"" + text.replace("\"", "\"\"") + "\"")
        return Character.codePointCount(input, 0, input.length)
    }
}
