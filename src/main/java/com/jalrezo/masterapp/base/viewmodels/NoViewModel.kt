/*
 * An empty view model for screens that need one but hold no state.
 */
package com.jalrezo.masterapp.base.viewmodels

import androidx.annotation.Keep
import app.state2.BaseViewModel

@Keep
class NoViewModel : BaseViewModel()
