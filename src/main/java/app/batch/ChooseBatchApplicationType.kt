package app.batch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stateless route for choosing the batch application type (BatchApplicationSheet). Equality is by
 * type only. Opened from the add-batch form's application row.
 */
@Serializable
@SerialName("com.jalrezo.masterapp.projects.add.AddBatchNavigation.ChooseBatchApplicationType")
data object ChooseBatchApplicationType : AddBatchNavigation()
