/*
 * Runs SortOptionViewModel alone, without an activity: each pick calls selectSort, idles the main
 * looper so the posted LiveData value lands, and reads it back. Only the picked field counts: the
 * direction passed in is ignored, and the result depends on the field already active.
 */
package com.jalrezo.masterapp.projects

import android.os.Looper
import app.common2.SortOptionViewModel
import com.jalrezo.masterapp.enums.SortOption
import com.jalrezo.masterapp.enums.SortOption.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The batch list's sort: the same field again flips the direction, another field starts descending. */
@RunWith(RobolectricTestRunner::class)
class BatchSortTest {
    @Test
    fun sameFieldFlipsAndNewFieldStartsDescending() {
        val sort = SortOptionViewModel(SortOption.default)
        fun pick(o: SortOption): SortOption { sort.selectSort(o); shadowOf(Looper.getMainLooper()).idle(); return sort.sortOptionLiveData.value!! }
        // Traced: updatedAtDesc gives updatedAtAsc, so this test expects the default to sort by
        // updated at, descending. alphabeticallyAsc is a new field, so it starts descending; the
        // same field again flips it to ascending; createdAtAsc starts descending; createdAtDesc
        // flips it to ascending.
        assertEquals(listOf(updatedAtAsc, alphabeticallyDesc, alphabeticallyAsc, createdAtDesc, createdAtAsc),
            listOf(pick(updatedAtDesc), pick(alphabeticallyAsc), pick(alphabeticallyAsc), pick(createdAtAsc), pick(createdAtDesc)))
    }
}
