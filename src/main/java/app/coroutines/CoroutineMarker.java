/*
 * Implements ConnectionSource without adding any field or method of its own.
 */
package app.coroutines;

import app.compose.support.ConnectionSource;

public final class CoroutineMarker implements ConnectionSource {}
