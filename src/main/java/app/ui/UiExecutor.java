/*
 * Executor subtype that adds no methods, only a separate type.
 */
package app.ui;

import java.util.concurrent.Executor;

public interface UiExecutor extends Executor {
}
