/*
 * Turns a raw reading name into either a known default type or a custom name, and keeps apiName,
 * which is also the id, in step with whichever was set last. The init block picks the branch, and
 * each property's setter rewrites apiName, so assigning defaultType or name later changes the id
 * too.
 */
package com.jalrezo.masterapp.data.model.local

import android.content.Context
import app.brewing.project.SyncableEntity
import com.jalrezo.masterapp.enums.PressureUnit

/**
 * apiName starts as the raw name and is then rewritten by whichever of defaultType or name the
 * init block assigns.
 */
class RecordingCustomValue(
    var apiName: String,
) : SyncableEntity() {

    /**
     * Setting a non-null default type also rewrites apiName to the enum constant name; setting
     * null leaves apiName unchanged.
     */
    var defaultType: RecordingCustomValueDefaultType? = null
        set(value) {
            field = value
            value?.let {
                apiName = it.name
            }
        }

    /**
     * Setting a non-null name makes it the new apiName, so id follows the latest custom name.
     */
    var name: String? = null
        set(value) {
            field = value
            value?.let {
                apiName = it
            }
        }

    /**
     * The init block must stay below the two property declarations: initializers run in source
     * order, so their null initializers would otherwise overwrite what this block assigns.
     */
    init {
        // "pHValue" is matched under the spelling "phValue"
        if (apiName == "pHValue") {
            apiName = "phValue"
        }
        // An exact, case-sensitive match on the enum constant name picks the default type; any
        // other string becomes a custom name.
        val type = RecordingCustomValueDefaultType.entries.find { it.name == apiName }
        if(type != null) {
            defaultType = type
        } else {
            // Example: "myMetric" matches no constant, so name becomes "myMetric" and the setter
            // writes the same string back to apiName and so to id.
            name = apiName
        }
    }

    override var deletedAt: Long? = null

    /**
     * Custom values without a default type can always be deleted.
     */
    val isDeletable: Boolean
        get() = defaultType?.deletable ?: true

    fun title(
        context: Context,
        pressureUnit: PressureUnit?
    ): String {
        // Falls back to the custom name, then to "Unknown" when neither is set.
        return defaultType?.title(context, pressureUnit) ?: name ?: "Unknown"
    }

    fun unit(
        context: Context,
        pressureUnit: PressureUnit?
    ): String {
        return defaultType?.unit(context, pressureUnit) ?: name ?: "Unknown"
    }

    override val id: String
        get() = apiName

}
