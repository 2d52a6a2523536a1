/*
 * A ToolViewModel that turns input item names into FreezingPointNaClInputItem values and passes
 * both repositories unchanged to the base class.
 */
package app.tools.freezingpoint

import app.data.repository.ProjectDataRepositoryImpl
import app.settings3.SettingsRepository
import app.tools.result.ToolViewModel
import app.tools.ui.ToolInputItem
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClInputItem

class FreezingPointNaClInputFactory(
  syncRepository: ProjectDataRepositoryImpl,
  dataStoreRepository: SettingsRepository,
) : ToolViewModel(syncRepository, dataStoreRepository)
{
  override fun parseInputItem(inputItemName: String): ToolInputItem?
  {
    return try
    {
      // The name must match exactly, including case.
      FreezingPointNaClInputItem.valueOf(inputItemName)
    }
    catch (e: Throwable)
    {
      // Any Throwable from valueOf, such as for an unknown name, yields null instead of
      // propagating.
      null
    }
  }
}
