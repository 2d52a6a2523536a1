/*
 * Exposes the style selected by name together with the user's colour unit. The style is combined
 * from a requested name and the live list of styles, so it updates when either the name changes or
 * the table changes. loadStyle is the only way to pick a style.
 */
package app.ui.style

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.data.repository.StyleDaoHolder
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.ColorUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The style guide's detail (StyleScreen): the style [loadStyle] names, from the style table, and the
 * colour unit of the settings. Written from its callers.
 */
class StyleViewModel(val styleRepository: StyleDaoHolder, settingsRepository: SettingsRepository) : BaseViewModel() {
    /**
     * Null until loadStyle is called.
     */
    private val styleName = MutableStateFlow<String?>(null)

    /**
     * Collection starts at construction and runs for the view model's lifetime, even with no
     * collector, and the first value is null. An unknown name yields null, and if several styles
     * share a name the first one in the list wins.
     */
    val style: StateFlow<Style?> = combine(styleName, styleRepository.observeStyles().asFlow()) { name, styles ->
        styles.firstOrNull { it.name == name }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Passed through unchanged rather than shared, so each collector runs its own collection of
     * the settings flow.
     */
    val colorUnit: Flow<ColorUnit> = settingsRepository.colorUnitFlow

    fun loadStyle(name: String) {
        // MutableStateFlow ignores an equal value, so loading the same name again does not
        // re-emit.
        styleName.value = name
    }
}

/** One range row of the style detail: its title, the range and the unit, both string resources. */
data class StyleRangeItem(val titleRes: Int, val range: app.measurement.ProgressRange, val unitRes: Int)
