/*
 * Pairs a SQL string with bindTo, which writes that query's arguments into a program.
 */
package app.db;

public interface SqliteQuery {
    void bindTo(SqliteProgram sqLiteProgram);

    String getSql();
}
