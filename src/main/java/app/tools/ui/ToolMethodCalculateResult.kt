package app.tools.ui

import app.tools.result.ToolResult

/**
 * cardItems may be null when a result comes with no cards.
 */
data class ToolMethodCalculateResult(
    val toolResult: ToolResult,
    val cardItems: List<CardItemComposable>?
)
