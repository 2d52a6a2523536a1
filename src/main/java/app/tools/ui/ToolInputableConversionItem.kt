/*
 * Pairs a tool input item with the text value entered for it.
 */
package app.tools.ui

data class ToolInputableConversionItem(val inputItem: ToolInputItem, val value: String)
