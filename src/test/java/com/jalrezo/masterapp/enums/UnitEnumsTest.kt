/*
 * Checks values that the shared enums compute: temperature conversion, formatting and resolution,
 * the night mode of each theme, each coffee type's brewing method, and a timer entry's seconds and
 * id.
 */
package com.jalrezo.masterapp.enums

import androidx.appcompat.app.AppCompatDelegate
import app.common2.BrewingMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules the shared enums carry: temperature conversion and formatting, theme modes, brewing methods. */
@RunWith(RobolectricTestRunner::class)
class UnitEnumsTest {
    @Test
    fun temperatureConvertsCelsiusToTheChosenUnit() {
        // 20 °C × 9/5 + 32 = 68 °F. The small tolerance allows for floating-point error.
        assertEquals(68.0, TemperatureUnit.celsius.temperatureValue(20.0, TemperatureUnit.fahrenheit), 1e-6)
        // The input is read as Celsius, so a Celsius target returns it exactly, whichever unit the
        // call is made on.
        assertEquals(20.0, TemperatureUnit.fahrenheit.temperatureValue(20.0, TemperatureUnit.celsius), 0.0)
        val shown = TemperatureUnit.celsius.temperatureStringified(20.0, false, TemperatureUnit.fahrenheit)
        // The text follows the locale's decimal separator, so a comma is turned into a dot before
        // parsing.
        assertEquals(68.0, shown.replace(',', '.').toDouble(), 1e-9)
        assertEquals(5, TemperatureUnit.celsius.resolution(true))
    }

    @Test
    fun themesMapToNightModesAndCoffeeToBrewingMethods() {
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppTheme.Auto.mode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppTheme.Dark.mode)
        assertEquals(BrewingMethod.immersion, CoffeeType.frenchPress.getBrewingMethod())
        // A coffee type with no brewing method returns null rather than a default.
        assertNull(CoffeeType.other.getBrewingMethod())
        // Five minutes is 5 × 60 = 300 seconds.
        assertEquals(300, DrareFenEnum.fiveMinutes.seconds)
        assertEquals("fiveMinutes", DrareFenEnum.fiveMinutes.id)
    }
}
