/*
 * Gives every measurement row the same display shape so one list can render any of them;
 * subclasses override only the flags they need.
 */
package app.measurement

/**
 * Base for one row of measurement output; subclasses supply title, unit and value as display
 * strings. Higher resolution, large unit and temperature default to off, off and none.
 */
abstract class MeasurementItem {
    open val higherResolutionActive: Boolean = false
    open val largeUnit: Boolean = false
    open val temperature: String? = null

    abstract val title: String
    abstract val unit: String?
    abstract val value: String
}
