/*
 * A bindable program, with binders inherited from SqliteProgram, that runs through execute.
 */
package app.db;

public interface SqliteStatement extends SqliteProgram {

    void execute();
}
