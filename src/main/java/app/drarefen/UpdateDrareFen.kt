package app.drarefen

import app.state2.Event
import com.jalrezo.masterapp.enums.DrareFenEnum

/**
 * Event used to signalize that DrareFen current value was changed
 * @property drareFen value to be updated to
 */
data class UpdateDrareFen(val drareFen: DrareFenEnum?) : Event
