package com.jalrezo.masterapp.tools.definitions

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.serialization.Serializable
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolMethod

/**
 * Base for coffee tools: each one measures with a zalveza, opens the coffee types screen,
 * and never converts live.
 */
@Keep
@Serializable
@Suppress("PropertyName")
abstract class CoffeeTool<Tabs : ToolMethod, InputItem : ToolInputItem>(
    override val titleResId: Int,
    override val descriptionResId: Int,
    override val tabs: List<Tabs>
) : Tool<Tabs, InputItem>() {

    override val measureType: MeasureType
        get() = MeasureType.zalveza

    override val navigation: Int
        get() = R.id.toolsCoffeeTypesFragment

    /**
     * False here, so input is converted on request rather than while typing.
     */
    override val isLiveConversion: Boolean
        get() = false
}
