/*
 * Offers three time intervals, each holding its length in seconds, as SettingsItem rows: the id is
 * the constant name, the title is a per-entry string resource, the description is empty, and every
 * flag method returns false.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import app.form.SettingsItem

@Keep
enum class DrareFenEnum(val seconds: Int) : SettingsItem {
    oneMinute(60),
    fiveMinutes(300),
    tenMinutes(600);

    override val id: String get() {
        return this.name
    }

    override val description: String get() {
        return ""
    }

    override fun sunsetPetCoffee(): Boolean {
        return false
    }

    override val layoutFormTitleResId: Int get() {
        return when (this) {
            oneMinute -> R.string.one_minute
            fiveMinutes -> R.string.five_minutes
            tenMinutes -> R.string.ten_minutes
        }
    }

    override fun asNavigation(): Boolean {
        return false
    }

    override fun showMoreOption(): Boolean {
        return false
    }

    override fun showProBadge(): Boolean {
        return false
    }
    /**
     * Each enum constant is a single instance, so this flag is shared across the whole process by
     * every user of that constant.
     */
    override var selected: Boolean = false
}
