package com.jalrezo.masterapp.settings.about

import about.ActionAcknowledgeListFragmentToAcknowledgeDetailFragment
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.brewing.project.SortComparator
import app.ui.widgets.styledTextWithOptions
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import theme.getThemeColor
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Builds the acknowledgement list from the two raw license resources, then appends a fixed entry.
 */
class AcknowledgeListFragment : ComposeListFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()

    /** Reads the licence texts: each metadata line is "offset:length name", a byte range of the licences file. */
    fun acknowledgements(): List<AcknowledgmentItem> {
        // The whole licenses file is loaded as bytes, because the metadata gives byte offsets, not
        // character offsets.
        val file = requireContext().resources.openRawResource(R.raw.third_party_licenses).readBytes()
        val readLines = BufferedReader(InputStreamReader(requireContext().resources.openRawResource(R.raw.third_party_license_metadata), Charsets.UTF_8), 8192).use { it.readLines() }
        val acknowledgements = ArrayList<AcknowledgmentItem>(readLines.size)
        for (element in readLines.filter { it.isNotBlank() }) {
            // The limit of 2 keeps any spaces inside the name.
            val indices = element.split(" ", limit = 2)
            val (offset, length) = indices[0].split(":", limit = 2).map { it.toInt() }
            val copyOfRange = file.sliceArray(offset until offset + length)
            // Entries parsed from the file have no URL, so they never get a website button.
            acknowledgements.add(AcknowledgmentItem(indices[1], String(copyOfRange, Charset.forName("UTF-8")), null))
        }
        // Sorted by name; the fixed entry is added after sorting, so it always appears last.
        return acknowledgements.sortedWith(SortComparator(17)) + AcknowledgmentItem(
            "Brewers Association 2023 Beer Style Guidelines (https://www.brewersassociation.org/edu/brewers-association-beer-style-guidelines/) published by the Brewers Association.",
            "https://www.brewersassociation.org/edu/brewers-association-beer-style-guidelines/",
            "https://www.brewersassociation.org/edu/brewers-association-beer-style-guidelines/",
        )
    }

    @Composable
    override fun ComposeView() {
        val items = remember { acknowledgements() }
        LazyColumn(Modifier.fillMaxSize().background(getThemeColor(R.color.backgroundScreen))) {
            items(items) { item ->
                styledTextWithOptions(
                    item.name,
                    Modifier.fillMaxWidth().clickable { onAcknowledgmentClicked(item) }.padding(16.dp),
                )
                // No separator after the last entry.
                if (item !== items.last()) HorizontalDivider()
            }
        }
    }

    fun onAcknowledgmentClicked(item: AcknowledgmentItem) {
        findNavController().navigate(ActionAcknowledgeListFragmentToAcknowledgeDetailFragment(item))
    }

    override fun getViewModel() = noViewModel
}
