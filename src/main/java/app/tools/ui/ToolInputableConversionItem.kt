package app.tools.ui

/**
 * Pairs an input with its entered text as one value.
 */
data class ToolInputableConversionItem(val item: ToolInputItem, val value: String)
