/*
 * Common shape of each tool entry: title and optional description string resources, the ToolItem
 * tabs and live-conversion flag, an optional measure type and a navigation destination id.
 */
package com.jalrezo.masterapp.tools.definitions

import androidx.annotation.Keep
import appinfo.current
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolItem
import app.tools.ui.ToolMethod

@Keep
sealed class Tool<Tabs : ToolMethod, InputItem : ToolInputItem> : ToolItem {

    abstract val titleResId: Int
    abstract val descriptionResId: Int?

    abstract override val tabs: List<Tabs>
    abstract override val isLiveConversion: Boolean

    abstract val measureType: MeasureType?
    abstract val navigation: Int

    companion object {
        /**
         * Computed once, on first access, as the current app's configured tools plus four
         * converters added for every app. Because the result is a Set, a tool that is already in
         * the config appears only once.
         */
        val availableTools: Set<Tool<*, *>> by lazy {
            JalreZoApp.current().appConfig.availableTools +
                    setOf(
                        TemperatureTool,
                        VolumeConversionTool,
                        LengthConversionTool,
                        WeightConversionTool
                    )
        }
    }

}
