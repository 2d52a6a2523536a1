package app.units

import app.model.units.MeasureUnit

/** The units an instrument can be set up to send (InstrumentType.setupUnits), in the picker's order. */
class SetupUnits(val units: List<MeasureUnit>)
