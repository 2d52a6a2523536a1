/*
 * Navigation destination whose nullable currentIcon is encoded by ChooseIconDialogSerializer.
 */
package app.batch

import kotlinx.serialization.Serializable

@Serializable(with = ChooseIconDialogSerializer::class)
data class ChooseIconDialog(
    val currentIcon: String?
) : AddBatchNavigation()
