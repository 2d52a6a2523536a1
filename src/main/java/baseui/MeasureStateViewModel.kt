/*
 * Plain fields with no observable state: a reader sees whatever was last assigned at the moment it
 * reads.
 */
package baseui

import app.measurement.MeasurementItem
import app.state2.BaseViewModel

/**
 * The measure screens' state shared in the activity: the info cards of the last measurement, which the
 * info cards under its result (SwipeableInfoCardsFragment) show, and their highlight flag.
 */
class MeasureStateViewModel : BaseViewModel() {
    /**
     * Empty until a measurement assigns it; it is replaced as a whole.
     */
    var cards: List<MeasurementItem> = emptyList()

    /** The cards' highlight flag, handed to each card's binding; no screen turns it on. */
    var isEnabled: Boolean = false
}
