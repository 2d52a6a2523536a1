package app.state2

/** A screen state a [StateViewModel] holds (the state classes of the screens implement it). */
interface LedIntensityStateData
