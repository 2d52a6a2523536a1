package app.common2

/** How beer energy is computed: the MEBAK or the Oxford formula of the formula library. */
enum class BeerEnergyMode { MEBAK, OXFORD }
