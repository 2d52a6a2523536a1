/*
 * Pins the default sort option and the case number that each option maps to.
 */
package com.jalrezo.masterapp

import app.common2.SortOptionMap
import com.jalrezo.masterapp.enums.SortOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SortOptionTest {
    @Test
    fun defaultSortIsNewestUpdateFirstAndEveryOptionHasItsCase() {
        assertEquals(SortOption.updatedAtDesc, SortOption.default)
        // The map is read by ordinal, so the cases follow declaration order; adding or reordering
        // options changes this list.
        val cases = SortOption.values().map { SortOptionMap.`$SwitchMap$com$jalrezo$masterapp$enums$SortOption`[it.ordinal] }
        assertEquals(listOf(1, 2, 3, 4, 5, 6), cases)
    }
}
