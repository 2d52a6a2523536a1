package app.batch

/**
 * The inner routes of the add-batch sheet (type-safe navigation; serial names under
 * com.jalrezo.masterapp.projects.add.AddBatchNavigation): AddBatch, ChooseIconDialog,
 * AssociateInstrumentDialog, ChooseBatchApplicationType, and the dialog routes on RecipeDialog.
 */
abstract class AddBatchNavigation
