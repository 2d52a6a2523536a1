/*
 * Describes one fixed SQLite schema to Room's open machinery. It covers how to build the schema,
 * how to tear it down, how to prepare each connection and how to check that an existing file still
 * matches it. Room calls createAllTables on a new file, onPreMigrate before running migrations,
 * onOpen on each opened connection and onValidateSchema to decide whether the tables on disk have
 * the shape the entity classes expect. The CREATE statements, the expected TableInfo values and
 * the identity hash written to room_master_table all describe the same fourteen tables, so a
 * change to one must be mirrored in the others. The only state held is the database reference used
 * to start invalidation tracking.
 */
package app.data.migration

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.jalrezo.masterapp.data.db.AppDatabase_Impl

/**
 * Passes schema version 33 and two identity hash strings to the base class, which Room uses to
 * tell whether a file was written by this schema. The database reference is kept only so onOpen
 * can hand it each connection.
 */
class AppDatabaseSchema(
    val database: AppDatabase_Impl,
) : RoomOpenDelegate(33, "34297c082ea443a944c9ba21047d616b", "db056971a28d5c0c58aad7cfaad60793") {

    /**
     * Builds every table in an empty file. IF NOT EXISTS keeps a rerun from failing on tables
     * already present. It also means an existing table with a different shape is left untouched
     * here and is caught only later by onValidateSchema.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // Project rows are keyed by a TEXT id that callers supply, not by a generated number.
        // Every nullable column here must stay nullable in the expected project TableInfo, or
        // validation fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `project` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `notes` TEXT, `originalGravityDataId` TEXT, `finalGravityDataId` TEXT, `zalraNexFactor` REAL, `zalvezaCorrection` TEXT, `projectState` TEXT NOT NULL, `styleIconName` TEXT, `barcode` TEXT, `recordingsLastSyncedAt` INTEGER, `abvRecordingsLastSyncedAt` INTEGER, `recipeId` TEXT, `applicationType` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `deletedAt` INTEGER, `archivedAt` INTEGER, `rating` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Index on the primary key column. onValidateSchema lists it among project's expected
        // indices, so removing it here without removing it there makes every validation fail.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_project_id` ON `project` (`id`)")
        // While foreign keys are enforced, each projectData row must name an existing project. ON
        // DELETE CASCADE removes a project's data rows when the project row is deleted, and that
        // happens only because onOpen turns foreign_keys on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `projectData` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `temperature` REAL NOT NULL, `measuredValue` REAL, `manualValue` REAL, `manualUnit` TEXT, `deviceType` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `deletedAt` INTEGER, `archivedAt` INTEGER, `notes` TEXT, `label` TEXT, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`projectId`) REFERENCES `project`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the child side of the foreign key, so cascading deletes and lookups by projectId
        // do not scan the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_projectData_projectId` ON `projectData` (`projectId`)")
        // Uses the same parent link and cascade as projectData: deleting a project also deletes
        // its abvRecording rows. Every measurement column is NOT NULL, so a recording cannot be
        // stored with a value missing.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `abvRecording` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `density` REAL NOT NULL, `densitymeterTemperature` REAL NOT NULL, `refractiveIndex` REAL NOT NULL, `zalvezaTemperature` REAL NOT NULL, `abvCalculationMethod` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `deletedAt` INTEGER, `archivedAt` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`projectId`) REFERENCES `project`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_abvRecording_projectId` ON `abvRecording` (`projectId`)")
        // With AUTOINCREMENT, SQLite hands out ids larger than any ever used in this table, even
        // after rows are deleted. The id column is not declared NOT NULL, which is why the
        // expected TableInfo marks it nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `logEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `date` INTEGER NOT NULL, `formattedDate` TEXT)")
        // Devices are keyed by their address text. The calibrations table refers to this column,
        // so changing the key also means changing that foreign key and its expected description.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `device` (`address` TEXT NOT NULL, `bluetoothDeviceType` INTEGER NOT NULL, `isBootloader` INTEGER NOT NULL, `firmwareVersion` TEXT, `serialNumber` TEXT, `lastConnectedAt` INTEGER, `hasCleanPrismError` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `cpuUuid` TEXT, PRIMARY KEY(`address`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_device_address` ON `device` (`address`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `feeds` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `forced` INTEGER NOT NULL, `imageUrl` TEXT, `link` TEXT, `hasSeen` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // group is an SQL keyword and works as a column name only because it is quoted with
        // backticks; any hand-written query against this table must quote it too. Rows are keyed
        // by name, so two styles cannot share a name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `style` (`name` TEXT NOT NULL, `category` TEXT NOT NULL, `group` TEXT NOT NULL, `styleIcon` TEXT NOT NULL, `lastUsedAt` INTEGER, `minOriginalGravitySG` REAL, `maxOriginalGravitySG` REAL, `minFinalGravitySG` REAL, `maxFinalGravitySG` REAL, `minBitternessIBU` INTEGER, `maxBitternessIBU` INTEGER, `minColorSRM` INTEGER, `maxColorSRM` INTEGER, `minABV` REAL, `maxABV` REAL, `minHarvestBrix` REAL, `maxHarvestBrix` REAL, `minSugarInHoney` REAL, `maxSugarInHoney` REAL, `minPotentialAlcohol` REAL, `maxPotentialAlcohol` REAL, `minTotalAcid` REAL, `maxTotalAcid` REAL, `minPHValue` REAL, `maxPHValue` REAL, `minAlreNo` REAL, `maxAlreNo` REAL, `colorImpression` TEXT, `clarityImpression` TEXT, `perceivedMaltAromaAndFlavor` TEXT, `perceivedHopAromaAndFlavor` TEXT, `perceivedBitterness` TEXT, `fermentation` TEXT, `body` TEXT, `notes` TEXT, PRIMARY KEY(`name`))")
        // An insert that leaves out originalGravitySG, finalGravitySG, abv, bitternessIBU,
        // colorSRM or fermentationDays fails on the NOT NULL constraint. The remaining measured
        // values may be left empty.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recipe` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `projectCount` INTEGER, `styleName` TEXT, `styleIcon` TEXT, `originalGravitySG` REAL NOT NULL, `finalGravitySG` REAL NOT NULL, `abv` REAL NOT NULL, `bitternessIBU` INTEGER NOT NULL, `colorSRM` REAL NOT NULL, `fermentationDays` INTEGER NOT NULL, `harvestBrix` REAL, `sugarInHoney` REAL, `potentialAlcohol` REAL, `totalAcid` REAL, `phValue` REAL, `alreNo` REAL, `url` TEXT, `notes` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deletedAt` INTEGER, `archivedAt` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_id` ON `recipe` (`id`)")
        // recordingLabels and the next table have identical columns but are separate tables, each
        // keyed by apiName.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recordingLabels` (`apiName` TEXT NOT NULL, `name` TEXT, `defaultType` INTEGER, `deletedAt` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`apiName`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recordingCustomValues` (`apiName` TEXT NOT NULL, `name` TEXT, `defaultType` INTEGER, `deletedAt` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`apiName`))")
        // recordingId carries no foreign key, so SQLite neither checks it nor removes these rows
        // along with any other row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recordingAdditionalValues` (`id` TEXT NOT NULL, `typeIdentifier` TEXT NOT NULL, `value` REAL NOT NULL, `recordingId` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `instruments` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `metadata` TEXT NOT NULL, `deactivatedAt` INTEGER, `ingestionEndpoint` TEXT NOT NULL, `measurementUnit` TEXT, `latestMeasurementReceivedAt` INTEGER NOT NULL, `aggregate` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // from and to are SQL keywords and depend on the backticks. from is required, while to may
        // be NULL. Neither instrumentId nor projectId is a foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `instrumentAssociations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `instrumentId` TEXT NOT NULL, `from` INTEGER NOT NULL, `to` INTEGER, `projectId` TEXT NOT NULL)")
        // Calibrations are keyed by createdAt, so two saved with the same timestamp collide on
        // insert. Deleting a device sets deviceAddress to NULL instead of deleting the
        // calibration, which only works while that column stays nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `calibrations` (`createdAt` INTEGER NOT NULL, `calibrationData` TEXT NOT NULL, `deviceAddress` TEXT, `recordingId` TEXT, PRIMARY KEY(`createdAt`), FOREIGN KEY(`deviceAddress`) REFERENCES `device`(`address`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_calibrations_deviceAddress` ON `calibrations` (`deviceAddress`)")
        // This bookkeeping table stores the identity hash, so a later open can tell whether the
        // file was built by this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row and overwrites any earlier hash.
        // The value written must equal the identity hash passed to the constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34297c082ea443a944c9ba21047d616b')")
    }

    /**
     * Drops every entity table. SQLite removes a table's indices along with the table, so no DROP
     * INDEX is needed. room_master_table is not dropped here.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `project`")
        connection.execSQL("DROP TABLE IF EXISTS `projectData`")
        connection.execSQL("DROP TABLE IF EXISTS `abvRecording`")
        connection.execSQL("DROP TABLE IF EXISTS `logEvent`")
        connection.execSQL("DROP TABLE IF EXISTS `device`")
        connection.execSQL("DROP TABLE IF EXISTS `feeds`")
        connection.execSQL("DROP TABLE IF EXISTS `style`")
        connection.execSQL("DROP TABLE IF EXISTS `recipe`")
        connection.execSQL("DROP TABLE IF EXISTS `recordingLabels`")
        connection.execSQL("DROP TABLE IF EXISTS `recordingCustomValues`")
        connection.execSQL("DROP TABLE IF EXISTS `recordingAdditionalValues`")
        connection.execSQL("DROP TABLE IF EXISTS `instruments`")
        connection.execSQL("DROP TABLE IF EXISTS `instrumentAssociations`")
        connection.execSQL("DROP TABLE IF EXISTS `calibrations`")
    }

    /**
     * Left empty, so a newly created file gets no seed rows beyond the identity row that
     * createAllTables writes.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Runs on every connection Room opens, so whatever it sets applies per connection rather than
     * per file.
     */
    override fun onOpen(connection: SQLiteConnection) {
        // SQLite leaves foreign key enforcement off on each new connection. Without this line, the
        // CASCADE and SET NULL actions declared above would never fire and orphaned child rows
        // could be inserted.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Hands the already configured connection to the database so it can set up its tracking of
        // table changes.
        database.initInvalidationTracker(connection)
    }

    /**
     * Left empty: no work is done after a migration has run.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Runs before any migration touches the tables, so the matching triggers are gone while the
     * migration changes the schema.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        // Drop the FTS content sync triggers before migrating.
        val triggerNames = buildList {
            // Reads the name of every trigger in the file. use closes the statement even if a step
            // throws.
            connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                while (statement.step()) {
                    // Index 0 is the name column, the only column selected.
                    add(statement.getText(0))
                }
            }
        }
        // The names are gathered into a list first, so the drops run only after the SELECT
        // statement is closed and not while it is still stepping through sqlite_master.
        for (triggerName in triggerNames) {
            // Only triggers with this prefix are dropped; any other trigger survives the
            // migration.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                connection.execSQL("DROP TRIGGER IF EXISTS $triggerName")
            }
        }
    }

    /**
     * Compares each table on disk with its expected shape, one table at a time, and returns at the
     * first mismatch. A file with several wrong tables therefore reports only the earliest one in
     * this order. In each Column, the fourth argument is the column's position in the primary key,
     * or 0 when the column is not part of it.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val existingProjectColumns = TableInfo.read(connection, "project")
        // Each notNull flag must match the NOT NULL clauses in createAllTables. The table has no
        // foreign keys and one non-unique ascending index on id.
        val expectedProjectColumns = TableInfo(
            "project",
            mapOf(
                "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
                "name" to TableInfo.Column("name", "TEXT", true, 0, null, 1),
                "notes" to TableInfo.Column("notes", "TEXT", false, 0, null, 1),
                "originalGravityDataId" to TableInfo.Column("originalGravityDataId", "TEXT", false, 0, null, 1),
                "finalGravityDataId" to TableInfo.Column("finalGravityDataId", "TEXT", false, 0, null, 1),
                "zalraNexFactor" to TableInfo.Column("zalraNexFactor", "REAL", false, 0, null, 1),
                "zalvezaCorrection" to TableInfo.Column("zalvezaCorrection", "TEXT", false, 0, null, 1),
                "projectState" to TableInfo.Column("projectState", "TEXT", true, 0, null, 1),
                "styleIconName" to TableInfo.Column("styleIconName", "TEXT", false, 0, null, 1),
                "barcode" to TableInfo.Column("barcode", "TEXT", false, 0, null, 1),
                "recordingsLastSyncedAt" to TableInfo.Column("recordingsLastSyncedAt", "INTEGER", false, 0, null, 1),
                "abvRecordingsLastSyncedAt" to TableInfo.Column("abvRecordingsLastSyncedAt", "INTEGER", false, 0, null, 1),
                "recipeId" to TableInfo.Column("recipeId", "TEXT", false, 0, null, 1),
                "applicationType" to TableInfo.Column("applicationType", "TEXT", false, 0, null, 1),
                "createdAt" to TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1),
                "deletedAt" to TableInfo.Column("deletedAt", "INTEGER", false, 0, null, 1),
                "archivedAt" to TableInfo.Column("archivedAt", "INTEGER", false, 0, null, 1),
                "rating" to TableInfo.Column("rating", "INTEGER", false, 0, null, 1),
                "syncState" to TableInfo.Column("syncState", "TEXT", true, 0, null, 1),
            ),
            emptySet(),
            setOf(TableInfo.Index("index_project_id", false, listOf("id"), listOf("ASC"))),
        )
        // TableInfo equality covers the table name, columns, foreign keys and indices. A missing
        // index or a changed nullability therefore fails here just as a missing column does.
        if (expectedProjectColumns != existingProjectColumns) {
            // The message prints the expected description before the found one, so a failed open
            // shows both for comparison.
            return RoomOpenDelegate.ValidationResult(
                false,
                "project(com.jalrezo.masterapp.data.model.local.Project).\n Expected:\n" +
                    expectedProjectColumns + "\n Found:\n" + existingProjectColumns
            )
        }
        // Read from the file only after project has passed, because of the early return above.
        val existingProjectDataColumns = TableInfo.read(connection, "projectData")
        // The ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE
        // action, then the child and parent columns. This matches the CREATE statement's ON DELETE
        // CASCADE and ON UPDATE NO ACTION.
        val expectedProjectDataColumns = TableInfo(
            "projectData",
            mapOf(
                "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
                "projectId" to TableInfo.Column("projectId", "TEXT", true, 0, null, 1),
                "temperature" to TableInfo.Column("temperature", "REAL", true, 0, null, 1),
                "measuredValue" to TableInfo.Column("measuredValue", "REAL", false, 0, null, 1),
                "manualValue" to TableInfo.Column("manualValue", "REAL", false, 0, null, 1),
                "manualUnit" to TableInfo.Column("manualUnit", "TEXT", false, 0, null, 1),
                "deviceType" to TableInfo.Column("deviceType", "INTEGER", true, 0, null, 1),
                "createdAt" to TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1),
                "deletedAt" to TableInfo.Column("deletedAt", "INTEGER", false, 0, null, 1),
                "archivedAt" to TableInfo.Column("archivedAt", "INTEGER", false, 0, null, 1),
                "notes" to TableInfo.Column("notes", "TEXT", false, 0, null, 1),
                "label" to TableInfo.Column("label", "TEXT", false, 0, null, 1),
                "syncState" to TableInfo.Column("syncState", "TEXT", true, 0, null, 1),
            ),
            setOf(
                TableInfo.ForeignKey(
                    "project",
                    "CASCADE",
                    "NO ACTION",
                    listOf("projectId"),
                    listOf("id"),
                )
            ),
            setOf(
                TableInfo.Index(
                    "index_projectData_projectId",
                    false,
                    listOf("projectId"),
                    listOf("ASC"),
                )
            ),
        )
        // Fails if the cascade action, the projectId index or any column flag differs from the
        // file.
        if (expectedProjectDataColumns != existingProjectDataColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "projectData(com.jalrezo.masterapp.data.model.local.ProjectData).\n Expected:\n" +
                    expectedProjectDataColumns + "\n Found:\n" + existingProjectDataColumns
            )
        }
        // abvRecording is checked only once project and projectData have matched.
        val existingABVRecordingColumns = TableInfo.read(connection, "abvRecording")
        // Uses the same foreign key and index shape as projectData. Every measurement column is
        // expected to be NOT NULL.
        val expectedABVRecordingColumns = TableInfo(
            "abvRecording",
            mapOf(
                "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
                "projectId" to TableInfo.Column("projectId", "TEXT", true, 0, null, 1),
                "density" to TableInfo.Column("density", "REAL", true, 0, null, 1),
                "densitymeterTemperature" to TableInfo.Column("densitymeterTemperature", "REAL", true, 0, null, 1),
                "refractiveIndex" to TableInfo.Column("refractiveIndex", "REAL", true, 0, null, 1),
                "zalvezaTemperature" to TableInfo.Column("zalvezaTemperature", "REAL", true, 0, null, 1),
                "abvCalculationMethod" to TableInfo.Column("abvCalculationMethod", "TEXT", true, 0, null, 1),
                "createdAt" to TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1),
                "deletedAt" to TableInfo.Column("deletedAt", "INTEGER", false, 0, null, 1),
                "archivedAt" to TableInfo.Column("archivedAt", "INTEGER", false, 0, null, 1),
                "syncState" to TableInfo.Column("syncState", "TEXT", true, 0, null, 1),
            ),
            setOf(
                TableInfo.ForeignKey(
                    "project",
                    "CASCADE",
                    "NO ACTION",
                    listOf("projectId"),
                    listOf("id"),
                )
            ),
            setOf(
                TableInfo.Index(
                    "index_abvRecording_projectId",
                    false,
                    listOf("projectId"),
                    listOf("ASC"),
                )
            ),
        )
        if (expectedABVRecordingColumns != existingABVRecordingColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "abvRecording(com.jalrezo.masterapp.data.model.local.ABVRecording).\n Expected:\n" +
                    expectedABVRecordingColumns + "\n Found:\n" + existingABVRecordingColumns
            )
        }
        // logEvent has no foreign keys and no indices, so only its four columns are compared.
        val existingLogColumns = TableInfo.read(connection, "logEvent")
        val expectedLogColumns = TableInfo(
            "logEvent",
            mapOf(
                "id" to TableInfo.Column("id", "INTEGER", false, 1, null, 1),
                "text" to TableInfo.Column("text", "TEXT", true, 0, null, 1),
                "date" to TableInfo.Column("date", "INTEGER", true, 0, null, 1),
                "formattedDate" to TableInfo.Column("formattedDate", "TEXT", false, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        if (expectedLogColumns != existingLogColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "logEvent(com.jalrezo.masterapp.data.model.local.Log).\n Expected:\n" +
                    expectedLogColumns + "\n Found:\n" + existingLogColumns
            )
        }
        // Read from the file after the log table has passed.
        val existingDeviceColumns = TableInfo.read(connection, "device")
        // updatedAt is required here, unlike in project where it may be NULL. Each table's flags
        // are checked on their own.
        val expectedDeviceColumns = TableInfo(
            "device",
            mapOf(
                "address" to TableInfo.Column("address", "TEXT", true, 1, null, 1),
                "bluetoothDeviceType" to TableInfo.Column("bluetoothDeviceType", "INTEGER", true, 0, null, 1),
                "isBootloader" to TableInfo.Column("isBootloader", "INTEGER", true, 0, null, 1),
                "firmwareVersion" to TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, 1),
                "serialNumber" to TableInfo.Column("serialNumber", "TEXT", false, 0, null, 1),
                "lastConnectedAt" to TableInfo.Column("lastConnectedAt", "INTEGER", false, 0, null, 1),
                "hasCleanPrismError" to TableInfo.Column("hasCleanPrismError", "INTEGER", true, 0, null, 1),
                "createdAt" to TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1),
                "cpuUuid" to TableInfo.Column("cpuUuid", "TEXT", false, 0, null, 1),
            ),
            emptySet(),
            setOf(
                TableInfo.Index(
                    "index_device_address",
                    false,
                    listOf("address"),
                    listOf("ASC"),
                )
            ),
        )
        // The index_device_address index must exist for this check to pass.
        if (expectedDeviceColumns != existingDeviceColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "device(com.jalrezo.masterapp.data.model.local.Device).\n Expected:\n" +
                    expectedDeviceColumns + "\n Found:\n" + existingDeviceColumns
            )
        }
        // Read from the file only after every earlier table has matched.
        val existingFeedColumns = TableInfo.read(connection, "feeds")
        // No foreign keys and no indices are expected, so the two empty sets must stay empty. An
        // index added only in SQL would fail this check.
        val expectedFeedColumns = TableInfo(
            "feeds",
            mapOf(
                "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
                "createdAt" to TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1),
                "title" to TableInfo.Column("title", "TEXT", true, 0, null, 1),
                "description" to TableInfo.Column("description", "TEXT", true, 0, null, 1),
                "forced" to TableInfo.Column("forced", "INTEGER", true, 0, null, 1),
                "imageUrl" to TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1),
                "link" to TableInfo.Column("link", "TEXT", false, 0, null, 1),
                "hasSeen" to TableInfo.Column("hasSeen", "INTEGER", true, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        // A missing feeds column such as hasSeen is reported here, with both descriptions shown.
        if (expectedFeedColumns != existingFeedColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "feeds(com.jalrezo.masterapp.data.model.local.Feed).\n Expected:\n" +
                    expectedFeedColumns + "\n Found:\n" + existingFeedColumns
            )
        }
        // The style table comes next, after feeds.
        val existingStyleColumns = TableInfo.read(connection, "style")
        // Only name is part of the key. Every range bound is nullable, so a style can leave any
        // limit unset. The map key group needs no quoting, because it never reaches SQL.
        val expectedStyleColumns = TableInfo(
            "style",
            mapOf(
                "name" to TableInfo.Column("name", "TEXT", true, 1, null, 1),
                "category" to TableInfo.Column("category", "TEXT", true, 0, null, 1),
                "group" to TableInfo.Column("group", "TEXT", true, 0, null, 1),
                "styleIcon" to TableInfo.Column("styleIcon", "TEXT", true, 0, null, 1),
                "lastUsedAt" to TableInfo.Column("lastUsedAt", "INTEGER", false, 0, null, 1),
                "minOriginalGravitySG" to TableInfo.Column("minOriginalGravitySG", "REAL", false, 0, null, 1),
                "maxOriginalGravitySG" to TableInfo.Column("maxOriginalGravitySG", "REAL", false, 0, null, 1),
                "minFinalGravitySG" to TableInfo.Column("minFinalGravitySG", "REAL", false, 0, null, 1),
                "maxFinalGravitySG" to TableInfo.Column("maxFinalGravitySG", "REAL", false, 0, null, 1),
                "minBitternessIBU" to TableInfo.Column("minBitternessIBU", "INTEGER", false, 0, null, 1),
                "maxBitternessIBU" to TableInfo.Column("maxBitternessIBU", "INTEGER", false, 0, null, 1),
                "minColorSRM" to TableInfo.Column("minColorSRM", "INTEGER", false, 0, null, 1),
                "maxColorSRM" to TableInfo.Column("maxColorSRM", "INTEGER", false, 0, null, 1),
                "minABV" to TableInfo.Column("minABV", "REAL", false, 0, null, 1),
                "maxABV" to TableInfo.Column("maxABV", "REAL", false, 0, null, 1),
                "minHarvestBrix" to TableInfo.Column("minHarvestBrix", "REAL", false, 0, null, 1),
                "maxHarvestBrix" to TableInfo.Column("maxHarvestBrix", "REAL", false, 0, null, 1),
                "minSugarInHoney" to TableInfo.Column("minSugarInHoney", "REAL", false, 0, null, 1),
                "maxSugarInHoney" to TableInfo.Column("maxSugarInHoney", "REAL", false, 0, null, 1),
                "minPotentialAlcohol" to TableInfo.Column("minPotentialAlcohol", "REAL", false, 0, null, 1),
                "maxPotentialAlcohol" to TableInfo.Column("maxPotentialAlcohol", "REAL", false, 0, null, 1),
                "minTotalAcid" to TableInfo.Column("minTotalAcid", "REAL", false, 0, null, 1),
                "maxTotalAcid" to TableInfo.Column("maxTotalAcid", "REAL", false, 0, null, 1),
                "minPHValue" to TableInfo.Column("minPHValue", "REAL", false, 0, null, 1),
                "maxPHValue" to TableInfo.Column("maxPHValue", "REAL", false, 0, null, 1),
                "minAlreNo" to TableInfo.Column("minAlreNo", "REAL", false, 0, null, 1),
                "maxAlreNo" to TableInfo.Column("maxAlreNo", "REAL", false, 0, null, 1),
                "colorImpression" to TableInfo.Column("colorImpression", "TEXT", false, 0, null, 1),
                "clarityImpression" to TableInfo.Column("clarityImpression", "TEXT", false, 0, null, 1),
                "perceivedMaltAromaAndFlavor" to TableInfo.Column("perceivedMaltAromaAndFlavor", "TEXT", false, 0, null, 1),
                "perceivedHopAromaAndFlavor" to TableInfo.Column("perceivedHopAromaAndFlavor", "TEXT", false, 0, null, 1),
                "perceivedBitterness" to TableInfo.Column("perceivedBitterness", "TEXT", false, 0, null, 1),
                "fermentation" to TableInfo.Column("fermentation", "TEXT", false, 0, null, 1),
                "body" to TableInfo.Column("body", "TEXT", false, 0, null, 1),
                "notes" to TableInfo.Column("notes", "TEXT", false, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        // Returns before recipe is read if any style column differs.
        if (expectedStyleColumns != existingStyleColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "style(com.jalrezo.masterapp.data.model.local.Style).\n Expected:\n" +
                    expectedStyleColumns + "\n Found:\n" + existingStyleColumns
            )
        }
        // Read from the file only after every earlier table has matched.
        val existingRecipeColumns = TableInfo.read(connection, "recipe")
        // styleName and styleIcon are plain nullable columns with no foreign key, so SQLite does
        // not tie a recipe to a row in style.
        val expectedRecipeColumns = TableInfo(
            "recipe",
            mapOf(
                "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
                "name" to TableInfo.Column("name", "TEXT", true, 0, null, 1),
                "projectCount" to TableInfo.Column("projectCount", "INTEGER", false, 0, null, 1),
                "styleName" to TableInfo.Column("styleName", "TEXT", false, 0, null, 1),
                "styleIcon" to TableInfo.Column("styleIcon", "TEXT", false, 0, null, 1),
                "originalGravitySG" to TableInfo.Column("originalGravitySG", "REAL", true, 0, null, 1),
                "finalGravitySG" to TableInfo.Column("finalGravitySG", "REAL", true, 0, null, 1),
                "abv" to TableInfo.Column("abv", "REAL", true, 0, null, 1),
                "bitternessIBU" to TableInfo.Column("bitternessIBU", "INTEGER", true, 0, null, 1),
                "colorSRM" to TableInfo.Column("colorSRM", "REAL", true, 0, null, 1),
                "fermentationDays" to TableInfo.Column("fermentationDays", "INTEGER", true, 0, null, 1),
                "harvestBrix" to TableInfo.Column("harvestBrix", "REAL", false, 0, null, 1),
                "sugarInHoney" to TableInfo.Column("sugarInHoney", "REAL", false, 0, null, 1),
                "potentialAlcohol" to TableInfo.Column("potentialAlcohol", "REAL", false, 0, null, 1),
                "totalAcid" to TableInfo.Column("totalAcid", "REAL", false, 0, null, 1),
                "phValue" to TableInfo.Column("phValue", "REAL", false, 0, null, 1),
                "alreNo" to TableInfo.Column("alreNo", "REAL", false, 0, null, 1),
                "url" to TableInfo.Column("url", "TEXT", false, 0, null, 1),
                "notes" to TableInfo.Column("notes", "TEXT", false, 0, null, 1),
                "createdAt" to TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1),
                "deletedAt" to TableInfo.Column("deletedAt", "INTEGER", false, 0, null, 1),
                "archivedAt" to TableInfo.Column("archivedAt", "INTEGER", false, 0, null, 1),
                "syncState" to TableInfo.Column("syncState", "TEXT", true, 0, null, 1),
            ),
            emptySet(),
            setOf(TableInfo.Index("index_recipe_id", false, listOf("id"), listOf("ASC"))),
        )
        // Also fails if index_recipe_id is absent or differs.
        if (expectedRecipeColumns != existingRecipeColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "recipe(com.jalrezo.masterapp.data.model.local.Recipe).\n Expected:\n" +
                    expectedRecipeColumns + "\n Found:\n" + existingRecipeColumns
            )
        }
        // Read from the file only after every earlier table has matched.
        val existingRecordingLabelColumns = TableInfo.read(connection, "recordingLabels")
        // recordingLabels and recordingCustomValues share one column layout, so their expected
        // descriptions differ only in the table name.
        val expectedRecordingLabelColumns = TableInfo(
            "recordingLabels",
            mapOf(
                "apiName" to TableInfo.Column("apiName", "TEXT", true, 1, null, 1),
                "name" to TableInfo.Column("name", "TEXT", false, 0, null, 1),
                "defaultType" to TableInfo.Column("defaultType", "INTEGER", false, 0, null, 1),
                "deletedAt" to TableInfo.Column("deletedAt", "INTEGER", false, 0, null, 1),
                "syncState" to TableInfo.Column("syncState", "TEXT", true, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        // Returns the label table's expected and found descriptions on a mismatch.
        if (expectedRecordingLabelColumns != existingRecordingLabelColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "recordingLabels(com.jalrezo.masterapp.data.model.local.RecordingLabel).\n Expected:\n" +
                    expectedRecordingLabelColumns + "\n Found:\n" + existingRecordingLabelColumns
            )
        }
        // Read from the file after the label table has passed.
        val existingRecordingCustomValueColumns = TableInfo.read(connection, "recordingCustomValues")
        // Must stay identical in shape to the recordingLabels description unless the two tables
        // are deliberately made to differ.
        val expectedRecordingCustomValueColumns = TableInfo(
            "recordingCustomValues",
            mapOf(
                "apiName" to TableInfo.Column("apiName", "TEXT", true, 1, null, 1),
                "name" to TableInfo.Column("name", "TEXT", false, 0, null, 1),
                "defaultType" to TableInfo.Column("defaultType", "INTEGER", false, 0, null, 1),
                "deletedAt" to TableInfo.Column("deletedAt", "INTEGER", false, 0, null, 1),
                "syncState" to TableInfo.Column("syncState", "TEXT", true, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        // Returns the custom value table's descriptions on a mismatch.
        if (expectedRecordingCustomValueColumns != existingRecordingCustomValueColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "recordingCustomValues(com.jalrezo.masterapp.data.model.local.RecordingCustomValue).\n Expected:\n" +
                    expectedRecordingCustomValueColumns + "\n Found:\n" + existingRecordingCustomValueColumns
            )
        }
        // Read from the file after recordingCustomValues has passed.
        val existingRecordingAdditionalValueColumns = TableInfo.read(connection, "recordingAdditionalValues")
        // All four columns are required. Empty foreign key and index sets match the CREATE
        // statement, which declares neither.
        val expectedRecordingAdditionalValueColumns = TableInfo(
            "recordingAdditionalValues",
            mapOf(
                "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
                "typeIdentifier" to TableInfo.Column("typeIdentifier", "TEXT", true, 0, null, 1),
                "value" to TableInfo.Column("value", "REAL", true, 0, null, 1),
                "recordingId" to TableInfo.Column("recordingId", "TEXT", true, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        // Returns the additional value table's descriptions on a mismatch.
        if (expectedRecordingAdditionalValueColumns != existingRecordingAdditionalValueColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "recordingAdditionalValues(com.jalrezo.masterapp.data.model.local.RecordingAdditionalValue).\n Expected:\n" +
                    expectedRecordingAdditionalValueColumns + "\n Found:\n" + existingRecordingAdditionalValueColumns
            )
        }
        // Read from the file after recordingAdditionalValues has passed.
        val existingInstrumentColumns = TableInfo.read(connection, "instruments")
        // metadata, aggregate and ingestionEndpoint are required TEXT columns.
        // latestMeasurementReceivedAt is required, while deactivatedAt and measurementUnit may be
        // NULL.
        val expectedInstrumentColumns = TableInfo(
            "instruments",
            mapOf(
                "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
                "name" to TableInfo.Column("name", "TEXT", true, 0, null, 1),
                "type" to TableInfo.Column("type", "TEXT", true, 0, null, 1),
                "metadata" to TableInfo.Column("metadata", "TEXT", true, 0, null, 1),
                "deactivatedAt" to TableInfo.Column("deactivatedAt", "INTEGER", false, 0, null, 1),
                "ingestionEndpoint" to TableInfo.Column("ingestionEndpoint", "TEXT", true, 0, null, 1),
                "measurementUnit" to TableInfo.Column("measurementUnit", "TEXT", false, 0, null, 1),
                "latestMeasurementReceivedAt" to TableInfo.Column("latestMeasurementReceivedAt", "INTEGER", true, 0, null, 1),
                "aggregate" to TableInfo.Column("aggregate", "TEXT", true, 0, null, 1),
                "createdAt" to TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        // Returns the instruments table's descriptions on a mismatch.
        if (expectedInstrumentColumns != existingInstrumentColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "instruments(com.jalrezo.masterapp.data.model.local.InstrumentEntity).\n Expected:\n" +
                    expectedInstrumentColumns + "\n Found:\n" + existingInstrumentColumns
            )
        }
        // Read from the file after instruments has passed.
        val existingInstrumentAssociationColumns = TableInfo.read(connection, "instrumentAssociations")
        val expectedInstrumentAssociationColumns = TableInfo(
            "instrumentAssociations",
            mapOf(
                "id" to TableInfo.Column("id", "INTEGER", false, 1, null, 1),
                "instrumentId" to TableInfo.Column("instrumentId", "TEXT", true, 0, null, 1),
                "from" to TableInfo.Column("from", "INTEGER", true, 0, null, 1),
                "to" to TableInfo.Column("to", "INTEGER", false, 0, null, 1),
                "projectId" to TableInfo.Column("projectId", "TEXT", true, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        // Returns the association table's descriptions on a mismatch.
        if (expectedInstrumentAssociationColumns != existingInstrumentAssociationColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "instrumentAssociations(com.jalrezo.masterapp.data.model.local.InstrumentAssociation).\n Expected:\n" +
                    expectedInstrumentAssociationColumns + "\n Found:\n" + existingInstrumentAssociationColumns
            )
        }
        // calibrations is the last table checked.
        val existingCalibrationColumns = TableInfo.read(connection, "calibrations")
        // ForeignKey(device, SET NULL, NO ACTION, ...) must match the ON DELETE SET NULL clause.
        // createdAt is the sole primary key column, at position 1.
        val expectedCalibrationColumns = TableInfo(
            "calibrations",
            mapOf(
                "createdAt" to TableInfo.Column("createdAt", "INTEGER", true, 1, null, 1),
                "calibrationData" to TableInfo.Column("calibrationData", "TEXT", true, 0, null, 1),
                "deviceAddress" to TableInfo.Column("deviceAddress", "TEXT", false, 0, null, 1),
                "recordingId" to TableInfo.Column("recordingId", "TEXT", false, 0, null, 1),
            ),
            setOf(
                TableInfo.ForeignKey(
                    "device",
                    "SET NULL",
                    "NO ACTION",
                    listOf("deviceAddress"),
                    listOf("address"),
                )
            ),
            setOf(
                TableInfo.Index(
                    "index_calibrations_deviceAddress",
                    false,
                    listOf("deviceAddress"),
                    listOf("ASC"),
                )
            ),
        )
        // Fails if the deviceAddress index or the SET NULL action differs from the file.
        if (expectedCalibrationColumns != existingCalibrationColumns) {
            // Reports the calibration table's descriptions on a mismatch.
            return RoomOpenDelegate.ValidationResult(
                false,
                "calibrations(com.jalrezo.masterapp.data.model.local.LocalSmartBaceCalibration).\n Expected:\n" +
                    expectedCalibrationColumns + "\n Found:\n" + existingCalibrationColumns
            )
        }
        // Reached only when all fourteen tables have matched. The null message means there is
        // nothing to report, and the open may proceed.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
