/*
 * Each instance covers one version pair, and its migrate always throws, so opening a database that
 * needs that step stops with an IllegalStateException.
 */
package app.data.migration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * One schema step of AppDatabase ([index] counts the steps from 10->11). Written from
 * AppDatabase's list: the statements of the steps are not in the tree, so an install still on an
 * older schema fails to open with this error instead of being upgraded wrongly; a fresh install
 * creates schema 33 directly (AppDatabaseSchema) and runs no step.
 */
class VersionMigration(startVersion: Int, endVersion: Int, val index: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // For VersionMigration(12, 13, 2) the message reads: Database step 12 -> 13 (#2) is
        // missing.
        throw IllegalStateException("Database step $startVersion -> $endVersion (#$index) is missing")
    }
}
