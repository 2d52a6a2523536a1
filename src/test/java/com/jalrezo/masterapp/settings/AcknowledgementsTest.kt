/*
 * Attaches AcknowledgeListFragment, without a layout, to a bare FragmentActivity and checks the
 * list its acknowledgements() builds from the raw licence texts. It checks one entry's exact text
 * and its missing URL, the alphabetical order of all entries but the last, and the fixed final
 * entry.
 */
package com.jalrezo.masterapp.settings

import androidx.fragment.app.FragmentActivity
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The acknowledgements come from the two raw licence texts, sorted, with the fixed entry last. */
@RunWith(RobolectricTestRunner::class)
class AcknowledgementsTest {
    @Test
    fun licencesAreReadFromTheRawTextsByByteRange() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AcknowledgeListFragment()
        // commitNow adds the fragment synchronously, so it is attached and has a context before
        // acknowledgements() reads resources; no container or tag is needed.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        val items = fragment.acknowledgements()
        // single throws if no entry, or more than one entry, has this name.
        val coil = items.single { it.name == "Coil" }
        assertEquals("Coil: Apache License 2.0", coil.licenseText.trim())
        assertEquals(null, coil.urlString)
        // The last entry is left out of the sort check because it is always expected last, and
        // names are lowercased so the order ignores case.
        val names = items.dropLast(1).map { it.name.lowercase() }
        assertEquals(names.sorted(), names)
        assertTrue(items.last().name.startsWith("Brewers Association"))
    }
}
