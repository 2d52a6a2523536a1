/*
 * Exposes the styles from StyleDaoHolder as LiveData for StylePicker to observe. The holder is
 * injected by Hilt, and observeStyles is called once, at construction.
 */
package app.projects.styles

import androidx.lifecycle.LiveData
import app.data.repository.StyleDaoHolder
import app.state2.BaseViewModel
import com.jalrezo.masterapp.data.model.local.Style
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StyleChooserViewModel @Inject constructor(styleDaoHolder: StyleDaoHolder) : BaseViewModel() {
    val styleDao: LiveData<List<Style>> = styleDaoHolder.observeStyles()
}
