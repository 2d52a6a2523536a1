/*
 * Carries the selected AppTheme as one kind of UiUpdate value.
 */
package app.settings

import com.jalrezo.masterapp.enums.AppTheme

data class UpdateAppTheme(val theme: AppTheme) : UiUpdate()
