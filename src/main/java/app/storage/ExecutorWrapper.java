/*
 * Holds the executor to use, falling back to ContextHelper.defaultExecutor when given null.
 */
package app.storage;

import app.ui5.ContextHelper;

import java.util.concurrent.Executor;

public final class ExecutorWrapper {
    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        if (executor == null) {
            this.executor = ContextHelper.defaultExecutor;
        } else {
            this.executor = executor;
        }
    }
}
