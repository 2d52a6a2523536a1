package app.unitpicker

/** What the instrument settings page sends its view model (ProjectViewModel.onEvent) and gets back. */
interface UnitPickerSelection {
    /** Save: sync the instrument from the backend, then [Done]. */
    object Submit : UnitPickerSelection

    /** Sent back once [Submit] is finished. */
    object Done : UnitPickerSelection

    /** Refresh the instrument from the backend. */
    object Refresh : UnitPickerSelection
}
