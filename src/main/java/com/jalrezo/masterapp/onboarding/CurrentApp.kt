package com.jalrezo.masterapp.onboarding

import com.jalrezo.masterapp.enums.JalreZoApp

/** The flavour this build runs as, the app chooser's first selection. */
val JalreZoApp.Companion.current: JalreZoApp get() = JalreZoApp.currentApp
