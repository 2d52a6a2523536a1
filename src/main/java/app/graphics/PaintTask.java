/*
 * Abstract job with a fixed priority and flag value whose subclasses do their work in run against
 * a SqliteDatabase.
 */
package app.graphics;

import app.db.SqliteDatabase;

public abstract class PaintTask {
    public final int flags;
    public final int priority;

    public PaintTask(int priority, int flags) {
        this.priority = priority;
        this.flags = flags;
    }

    public abstract void run(SqliteDatabase database);
}
