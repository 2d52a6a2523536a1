/*
 * LED brightness choices shown as settings items, each turned into a numeric level that depends on
 * the device type. The item flags all return false, and the id is the constant name.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import app.form.SettingsItem

@Keep
enum class LedIntensityEnum :
    SettingsItem {
    off,
    low,
    medium,
    high,
    ;

    override val id: String
        get() = name

    /**
     * A mutable field on an enum constant, so every holder of, say, medium sees the same selected
     * value.
     */
    override var selected: Boolean = false

    /**
     * SMARTREF1 and SMARTBACE use the lower scale 0/5/25/45, and all other types use 0/10/50/99.
     * For example, high gives 99 on ED2 and 45 on SMARTREF1.
     */
    fun intensity(deviceType: DeviceType): Int =
        when (deviceType) {
            DeviceType.SMARTREF1,
            DeviceType.SMARTBACE,
            ->
                when (this) {
                    off -> 0
                    low -> 5
                    medium -> 25
                    high -> 45
                }

            else ->
                when (this) {
                    off -> 0
                    low -> 10
                    medium -> 50
                    high -> 99
                }
        }

    override val description: String
        get() = ""

    override val layoutFormTitleResId: Int
        get() =
            when (this) {
                off -> R.string.off
                low -> R.string.change_led_low
                medium -> R.string.change_led_medium
                high -> R.string.change_led_high
            }

    override fun showMoreOption(): Boolean = false

    override fun sunsetPetCoffee(): Boolean = false

    override fun showProBadge(): Boolean = false

    override fun asNavigation(): Boolean = false

    companion object
}
