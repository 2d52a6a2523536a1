package app.instrument

import app.brewing.project.InstrumentEntity
import com.jalrezo.masterapp.enums.TiltColor

/** The colour an instrument's image is tinted with: a Tilt's colour, else none. */
fun instrumentColor(instrument: InstrumentEntity): TiltColor? = colors.tiltColor(instrument)
