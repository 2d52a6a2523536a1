package app.abv.recording

import app.state2.Event

/** The events the ABV recording detail's reducer (ViewStateReducer) turns into a new State. */
sealed class ViewEvent : Event

/** The delete menu item was chosen: the deletion alert opens. */
data object RecordingRequested : ViewEvent()

/** The recording was deleted: the alert closes and the screen is closed (SettingsFlowAdapter). */
data object AddBatchSerializerCompanion : ViewEvent()

/** The deletion alert was dismissed. */
data object ReadInfoContinuation : ViewEvent()

/** The reducer's follow-up after a deletion, sent as an effect: the screen closes. */
data object SettingsFlowAdapter : Event
