/*
 * Checks the string extensions on sample inputs: the project-style round trip, when a CSV field
 * gets quoted, and number parsing with comma decimals and dot thousands.
 */
package com.jalrezo.masterapp.extensions

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Project-style names, CSV escaping and number parsing of the shared string extensions. */
@RunWith(RobolectricTestRunner::class)
class StringExtensionsTest {
    @Test
    fun projectStyleRoundTripKeepsDashes() {
        // The name is lowercased, its dash becomes "__" and its space becomes "_", and the result
        // is prefixed.
        assertEquals("icv_project_style_dark__blue_sky", "Dark-Blue Sky".toProjectStyle())
        // Only space-separated words are capitalised again.
        assertEquals("Dark-blue Sky", "icv_project_style_dark__blue_sky".fromProjectStyle())
        assertEquals(null, (null as String?).toProjectStyle())
    }

    @Test
    fun csvFieldIsQuotedOnlyWhenNeeded() {
        assertEquals("plain", "plain".escapeCsv2())
        assertEquals("\"a,b\"", "a,b".escapeCsv2())
        // Each inner quote is doubled, and the field is wrapped in quotes because it contains one.
        assertEquals("\"say \"\"hi\"\"\"", "say \"hi\"".escapeCsv2())
        // A null string gives an empty field.
        assertEquals("", (null as String?).escapeCsv2())
    }

    @Test
    fun numbersParseWithCommaDecimalsAndDotThousands() {
        assertEquals(3.5, "3,5".parseDouble()!!, 0.0)
        // The dot is read as a thousands separator, so "1.234" gives 1234.
        assertEquals(1234, "1.234".parseIntOrZero())
        // Text that cannot be parsed gives 0 rather than an error.
        assertEquals(0, "x".parseIntOrZero())
    }
}
