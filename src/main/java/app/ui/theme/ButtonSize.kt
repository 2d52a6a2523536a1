package app.ui.theme

/** Button sizes of the design system. */
enum class ButtonSize { tiny, small, standard }
