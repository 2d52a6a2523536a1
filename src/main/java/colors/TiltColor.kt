package colors

import app.brewing.project.InstrumentEntity
import app.common2.TiltColorParser
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.TiltColor

/** A Tilt's colour (its metadata "color"); null for other instruments. */
fun tiltColor(instrument: InstrumentEntity): TiltColor? =
    if (instrument.type == InstrumentType.tilt) TiltColorParser.parseTiltColor(instrument.metadata["color"] as? String) else null
