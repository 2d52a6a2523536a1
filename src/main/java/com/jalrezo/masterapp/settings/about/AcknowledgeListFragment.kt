package com.jalrezo.masterapp.settings.about

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.fragment.app.viewModels
import app.bluetooth.collectors.ScreenContentLambda
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import app.brewing.project.SortComparator
import app.settings2.ComposeTextUtils
import app.ui2.ComposeListFragment

/**
 * Builds the acknowledgement list from the two raw license resources, then appends a fixed entry.
 */
class AcknowledgeListFragment : ComposeListFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()

    override fun ComposeView(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.T(-1873416977)

        // The whole licenses file is loaded as bytes, because the metadata gives byte offsets, not
        // character offsets.
        val file = requireContext().resources.openRawResource(R.raw.third_party_licenses).readBytes()
        val readLines = BufferedReader(InputStreamReader(requireContext().resources.openRawResource(R.raw.third_party_license_metadata), Charsets.UTF_8), 8192).use { line ->
            line.readLines()
        }
        // Each metadata line reads "offset:length name"; the range points into the licenses file
        val acknowledgements = ArrayList<AcknowledgmentItem>(readLines.size)
        for (element in readLines) {
            // The limit of 2 keeps any spaces inside the name; a line without a space, or without
            // a colon in its first token, throws when indexed.
            val indices = element.split(" ", limit = 2)
            val sorted = indices[0].split(":", limit = 2)
            val indices2 = ArrayList<Int>(sorted.size)
            for (element2 in sorted) {
                val intValue = element2.toInt()
                indices2.add(intValue)
            }
            val intValue2 = indices2[0]
            val intValue3 = indices2[1]
            // The range is offset until offset plus length. For example, "10:5 lib" takes bytes 10
            // to 14. An out-of-range slice throws.
            val topologyIndex = intValue2 until intValue3 + intValue2
            val copyOfRange = file.sliceArray(topologyIndex)
            // Entries parsed from the file have no URL, so they never get a website button.
            acknowledgements.add(AcknowledgmentItem(indices[1], String(copyOfRange, Charset.forName("UTF-8")), null))
        }
        val sorted2 = acknowledgements.sortedWith(SortComparator(17))
        // The fixed entry is added after sorting, so it always appears last.
        val plus = sorted2 + listOf(AcknowledgmentItem("Brewers Association 2023 Beer Style Guidelines (https://www.brewersassociation.org/edu/brewers-association-beer-style-guidelines/) published by the Brewers Association.", "https://www.brewersassociation.org/edu/brewers-association-beer-style-guidelines/", "https://www.brewersassociation.org/edu/brewers-association-beer-style-guidelines/"))
        val backgroundModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.c_2.c, ComposeTextUtils.getThemeColor(composerImpl, R.color.backgroundScreen))
        composerImpl.T(-1861408874)
        // The content lambda is rebuilt when either list or this fragment changes.
        val changed = composerImpl.i(plus) or composerImpl.i(this) or composerImpl.i(sorted2)
        var rememberedValue = composerImpl.H()
        if (changed || rememberedValue === Composer.Empty) {
            rememberedValue = ScreenContentLambda(plus, this, sorted2, 13)
            composerImpl.e0(rememberedValue)
        }
        val content = rememberedValue as (Any?) -> Unit
        composerImpl.p(false)
        B.e_2.d(backgroundModifier, null, null, null, null, null, false, null, content, composerImpl, 0, 510)

        composerImpl.p(false)
    }

    override fun getViewModel() = noViewModel
}
