/*
 * Exposes DEFAULT_SOURCE, one CoroutineMarker shared as an interface constant.
 */
package app.compose.support;

import app.coroutines.CoroutineMarker;

public interface ConnectionSource {
    CoroutineMarker DEFAULT_SOURCE = new CoroutineMarker();
}
