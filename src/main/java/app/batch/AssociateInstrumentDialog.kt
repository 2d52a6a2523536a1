/*
 * Navigation destination whose nullable projectId is encoded by a custom serializer.
 */
package app.batch

import kotlinx.serialization.Serializable

@Serializable(with = AssociateInstrumentDialogSerializer::class)
data class AssociateInstrumentDialog(
    val projectId: String?,
) : AddBatchNavigation()
