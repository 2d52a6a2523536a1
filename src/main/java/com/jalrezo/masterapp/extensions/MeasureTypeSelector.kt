/*
 * Handles a device choice from a selection list. It maps the item's label to a MeasureType and
 * stores it through SaveMeasureTypeAction.
 */
package com.jalrezo.masterapp.extensions

import com.jalrezo.masterapp.R as AppResources
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import app.settings3.SettingsRepository
import x8.ItemSelectListener
import x8.ItemSelection

internal class MeasureTypeSelector(val dataStoreRepository: SettingsRepository) :
    ItemSelectListener {
    override fun selectMeasureType(item: ItemSelection?) {
        if (item == null) return
        // The view's context is needed to resolve the localized labels. An item without a view is
        // ignored.
        val context = item.view?.context ?: return

        // Matching is exact text against the localized labels. Any other text yields null, and
        // then nothing is saved.
        val measureType = when (item.text.orEmpty()) {
            context.getString(AppResources.string.easydens) -> MeasureType.densitymeter
            context.getString(AppResources.string.smartref) -> MeasureType.zalveza
            context.getString(AppResources.string.smartbace) -> MeasureType.phmeter
            else -> null
        }

        // runBlocking holds the calling thread until the preference write finishes.
        runBlocking {
            SaveMeasureTypeAction(measureType, this@MeasureTypeSelector).save()
        }
    }
}
