/*
 * Describes a tool by its method tabs and its live-conversion flag.
 */
package app.tools.ui

/** A tool as the tool screens see it: its method tabs and whether it converts while typing. */
interface ToolItem {
    val tabs: List<ToolMethod>
    val isLiveConversion: Boolean
}
