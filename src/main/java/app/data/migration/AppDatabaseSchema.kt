package app.data.migration

import app.compose.support.ComposableSingletons
import app.sqlite.ByteArrayUtils
import app.sqlite.SQLiteConnection
import app.worker.AppDatabase2
import app.worker.ForeignKeyInfo
import app.worker.IdSortable
import app.worker.TimestampSortable
import androidx.room.RoomOpenDelegate
import com.jalrezo.masterapp.data.db.AppDatabase_Impl

/**
 * Room delegate for schema version 33. The first hash is the identity hash written into
 * room_master_table by createAllTables, so the two must always stay equal; changing any table
 * shape without regenerating both hashes makes Room reject an existing database.
 */
class AppDatabaseSchema(
    val database: AppDatabase_Impl,
) : RoomOpenDelegate(33, "34297c082ea443a944c9ba21047d616b", "db46261a9a451bd4cb4138d00e836e94") {

    override fun createAllTables(connection: SQLiteConnection) {
        // Every statement uses IF NOT EXISTS, so running this on a database that already holds
        // some tables leaves them untouched instead of failing.
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `project` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `notes` TEXT, `originalGravityDataId` TEXT, `finalGravityDataId` TEXT, `zalraNexFactor` REAL, `zalvezaCorrection` TEXT, `projectState` TEXT NOT NULL, `styleIconName` TEXT, `barcode` TEXT, `recordingsLastSyncedAt` INTEGER, `abvRecordingsLastSyncedAt` INTEGER, `recipeId` TEXT, `applicationType` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `deletedAt` INTEGER, `archivedAt` INTEGER, `rating` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`))", connection)
        ByteArrayUtils.execSQL("CREATE INDEX IF NOT EXISTS `index_project_id` ON `project` (`id`)", connection)
        // projectData rows are removed with their project through ON DELETE CASCADE, which only
        // fires because onOpen turns foreign_keys on for each connection.
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `projectData` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `temperature` REAL NOT NULL, `measuredValue` REAL, `manualValue` REAL, `manualUnit` TEXT, `deviceType` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `deletedAt` INTEGER, `archivedAt` INTEGER, `notes` TEXT, `label` TEXT, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`projectId`) REFERENCES `project`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
        ByteArrayUtils.execSQL("CREATE INDEX IF NOT EXISTS `index_projectData_projectId` ON `projectData` (`projectId`)", connection)
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `abvRecording` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `density` REAL NOT NULL, `densitymeterTemperature` REAL NOT NULL, `refractiveIndex` REAL NOT NULL, `zalvezaTemperature` REAL NOT NULL, `abvCalculationMethod` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `deletedAt` INTEGER, `archivedAt` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`projectId`) REFERENCES `project`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
        ByteArrayUtils.execSQL("CREATE INDEX IF NOT EXISTS `index_abvRecording_projectId` ON `abvRecording` (`projectId`)", connection)
        // logEvent.id is declared without NOT NULL; AUTOINCREMENT assigns the value when null is
        // inserted, and the validation below expects notNull false for this column to match.
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `logEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `date` INTEGER NOT NULL, `formattedDate` TEXT)", connection)
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `device` (`address` TEXT NOT NULL, `bluetoothDeviceType` INTEGER NOT NULL, `isBootloader` INTEGER NOT NULL, `firmwareVersion` TEXT, `serialNumber` TEXT, `lastConnectedAt` INTEGER, `hasCleanPrismError` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `cpuUuid` TEXT, PRIMARY KEY(`address`))", connection)
        ByteArrayUtils.execSQL("CREATE INDEX IF NOT EXISTS `index_device_address` ON `device` (`address`)", connection)
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `feeds` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `forced` INTEGER NOT NULL, `imageUrl` TEXT, `link` TEXT, `hasSeen` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection)
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `style` (`name` TEXT NOT NULL, `category` TEXT NOT NULL, `group` TEXT NOT NULL, `styleIcon` TEXT NOT NULL, `lastUsedAt` INTEGER, `minOriginalGravitySG` REAL, `maxOriginalGravitySG` REAL, `minFinalGravitySG` REAL, `maxFinalGravitySG` REAL, `minBitternessIBU` INTEGER, `maxBitternessIBU` INTEGER, `minColorSRM` INTEGER, `maxColorSRM` INTEGER, `minABV` REAL, `maxABV` REAL, `minHarvestBrix` REAL, `maxHarvestBrix` REAL, `minSugarInHoney` REAL, `maxSugarInHoney` REAL, `minPotentialAlcohol` REAL, `maxPotentialAlcohol` REAL, `minTotalAcid` REAL, `maxTotalAcid` REAL, `minPHValue` REAL, `maxPHValue` REAL, `minAlreNo` REAL, `maxAlreNo` REAL, `colorImpression` TEXT, `clarityImpression` TEXT, `perceivedMaltAromaAndFlavor` TEXT, `perceivedHopAromaAndFlavor` TEXT, `perceivedBitterness` TEXT, `fermentation` TEXT, `body` TEXT, `notes` TEXT, PRIMARY KEY(`name`))", connection)
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `recipe` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `projectCount` INTEGER, `styleName` TEXT, `styleIcon` TEXT, `originalGravitySG` REAL NOT NULL, `finalGravitySG` REAL NOT NULL, `abv` REAL NOT NULL, `bitternessIBU` INTEGER NOT NULL, `colorSRM` REAL NOT NULL, `fermentationDays` INTEGER NOT NULL, `harvestBrix` REAL, `sugarInHoney` REAL, `potentialAlcohol` REAL, `totalAcid` REAL, `phValue` REAL, `alreNo` REAL, `url` TEXT, `notes` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deletedAt` INTEGER, `archivedAt` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`))", connection)
        ByteArrayUtils.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_id` ON `recipe` (`id`)", connection)
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `recordingLabels` (`apiName` TEXT NOT NULL, `name` TEXT, `defaultType` INTEGER, `deletedAt` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`apiName`))", connection)
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `recordingCustomValues` (`apiName` TEXT NOT NULL, `name` TEXT, `defaultType` INTEGER, `deletedAt` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`apiName`))", connection)
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `recordingAdditionalValues` (`id` TEXT NOT NULL, `typeIdentifier` TEXT NOT NULL, `value` REAL NOT NULL, `recordingId` TEXT NOT NULL, PRIMARY KEY(`id`))", connection)
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `instruments` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `metadata` TEXT NOT NULL, `deactivatedAt` INTEGER, `ingestionEndpoint` TEXT NOT NULL, `measurementUnit` TEXT, `latestMeasurementReceivedAt` INTEGER NOT NULL, `aggregate` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection)
        // from and to are quoted with backticks because both are SQL keywords; dropping the quotes
        // makes the statement fail to parse.
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `instrumentAssociations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `instrumentId` TEXT NOT NULL, `from` INTEGER NOT NULL, `to` INTEGER, `projectId` TEXT NOT NULL)", connection)
        // createdAt is the primary key here, so two calibrations created in the same timestamp
        // unit collide on insert. Deleting a device nulls deviceAddress rather than removing the
        // calibration.
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS `calibrations` (`createdAt` INTEGER NOT NULL, `calibrationData` TEXT NOT NULL, `deviceAddress` TEXT, `recordingId` TEXT, PRIMARY KEY(`createdAt`), FOREIGN KEY(`deviceAddress`) REFERENCES `device`(`address`) ON UPDATE NO ACTION ON DELETE SET NULL )", connection)
        ByteArrayUtils.execSQL("CREATE INDEX IF NOT EXISTS `index_calibrations_deviceAddress` ON `calibrations` (`deviceAddress`)", connection)
        ByteArrayUtils.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
        // The fixed row id 42 with INSERT OR REPLACE keeps room_master_table at exactly one row,
        // and rerunning this statement overwrites the stored hash instead of adding a second one.
        ByteArrayUtils.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34297c082ea443a944c9ba21047d616b')", connection)
    }

    /**
     * Tables are dropped parent first, before the tables that reference them. With foreign_keys
     * on, dropping project deletes its rows first, which cascades into projectData and
     * abvRecording before those tables are dropped in turn. room_master_table is never dropped
     * here, so createAllTables replaces its row afterwards.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `project`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `projectData`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `abvRecording`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `logEvent`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `device`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `feeds`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `style`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `recipe`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `recordingLabels`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `recordingCustomValues`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `recordingAdditionalValues`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `instruments`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `instrumentAssociations`", connection)
        ByteArrayUtils.execSQL("DROP TABLE IF EXISTS `calibrations`", connection)
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // SQLite enforces foreign keys per connection and has them off by default, so this must
        // run on every open. Without it the CASCADE and SET NULL rules above never fire.
        ByteArrayUtils.execSQL("PRAGMA foreign_keys = ON", connection)
        database.internalInitInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Drop the FTS content sync triggers before migrating.
        val triggerNames = buildList {
            // All trigger names are collected and the statement is closed before any trigger is
            // dropped, so the schema is not changed while the query over sqlite_master is still
            // stepping.
            connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                while (statement.step()) {
                    add(statement.getText(0))
                }
            }
        }
        for (triggerName in triggerNames) {
            // Only triggers with this prefix are dropped, and IF EXISTS keeps a repeated run
            // harmless. Any other trigger survives the migration.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                ByteArrayUtils.execSQL("DROP TRIGGER IF EXISTS $triggerName", connection)
            }
        }
    }

    /**
     * The tables are checked in a fixed order and the first mismatch is returned at once, so the
     * message names only one table even when several differ. Each comparison covers the columns,
     * foreign keys and indices together.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val existingProjectColumns = ComposableSingletons.readTableInfo("project", connection)
        val expectedProjectColumns = AppDatabase2(
            "project",
            mapOf(
                "id" to IdSortable("id", "TEXT", true, 1, null, 1),
                "name" to IdSortable("name", "TEXT", true, 0, null, 1),
                "notes" to IdSortable("notes", "TEXT", false, 0, null, 1),
                "originalGravityDataId" to IdSortable("originalGravityDataId", "TEXT", false, 0, null, 1),
                "finalGravityDataId" to IdSortable("finalGravityDataId", "TEXT", false, 0, null, 1),
                "zalraNexFactor" to IdSortable("zalraNexFactor", "REAL", false, 0, null, 1),
                "zalvezaCorrection" to IdSortable("zalvezaCorrection", "TEXT", false, 0, null, 1),
                "projectState" to IdSortable("projectState", "TEXT", true, 0, null, 1),
                "styleIconName" to IdSortable("styleIconName", "TEXT", false, 0, null, 1),
                "barcode" to IdSortable("barcode", "TEXT", false, 0, null, 1),
                "recordingsLastSyncedAt" to IdSortable("recordingsLastSyncedAt", "INTEGER", false, 0, null, 1),
                "abvRecordingsLastSyncedAt" to IdSortable("abvRecordingsLastSyncedAt", "INTEGER", false, 0, null, 1),
                "recipeId" to IdSortable("recipeId", "TEXT", false, 0, null, 1),
                "applicationType" to IdSortable("applicationType", "TEXT", false, 0, null, 1),
                "createdAt" to IdSortable("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to IdSortable("updatedAt", "INTEGER", false, 0, null, 1),
                "deletedAt" to IdSortable("deletedAt", "INTEGER", false, 0, null, 1),
                "archivedAt" to IdSortable("archivedAt", "INTEGER", false, 0, null, 1),
                "rating" to IdSortable("rating", "INTEGER", false, 0, null, 1),
                "syncState" to IdSortable("syncState", "TEXT", true, 0, null, 1),
            ),
            emptySet(),
            setOf(TimestampSortable("index_project_id", false, listOf("id"), listOf("ASC"))),
        )
        // The message prints the expected description before the found one so the two can be
        // compared directly when migrating.
        if (expectedProjectColumns != existingProjectColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "project(com.jalrezo.masterapp.data.model.local.Project).\n Expected:\n" +
                    expectedProjectColumns + "\n Found:\n" + existingProjectColumns
            )
        }
        val existingProjectDataColumns = ComposableSingletons.readTableInfo("projectData", connection)
        val expectedProjectDataColumns = AppDatabase2(
            "projectData",
            mapOf(
                "id" to IdSortable("id", "TEXT", true, 1, null, 1),
                "projectId" to IdSortable("projectId", "TEXT", true, 0, null, 1),
                "temperature" to IdSortable("temperature", "REAL", true, 0, null, 1),
                "measuredValue" to IdSortable("measuredValue", "REAL", false, 0, null, 1),
                "manualValue" to IdSortable("manualValue", "REAL", false, 0, null, 1),
                "manualUnit" to IdSortable("manualUnit", "TEXT", false, 0, null, 1),
                "deviceType" to IdSortable("deviceType", "INTEGER", true, 0, null, 1),
                "createdAt" to IdSortable("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to IdSortable("updatedAt", "INTEGER", false, 0, null, 1),
                "deletedAt" to IdSortable("deletedAt", "INTEGER", false, 0, null, 1),
                "archivedAt" to IdSortable("archivedAt", "INTEGER", false, 0, null, 1),
                "notes" to IdSortable("notes", "TEXT", false, 0, null, 1),
                "label" to IdSortable("label", "TEXT", false, 0, null, 1),
                "syncState" to IdSortable("syncState", "TEXT", true, 0, null, 1),
            ),
            setOf(
                ForeignKeyInfo(
                    "project",
                    "CASCADE",
                    "NO ACTION",
                    listOf("projectId"),
                    listOf("id"),
                )
            ),
            setOf(
                TimestampSortable(
                    "index_projectData_projectId",
                    false,
                    listOf("projectId"),
                    listOf("ASC"),
                )
            ),
        )
        if (expectedProjectDataColumns != existingProjectDataColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "projectData(com.jalrezo.masterapp.data.model.local.ProjectData).\n Expected:\n" +
                    expectedProjectDataColumns + "\n Found:\n" + existingProjectDataColumns
            )
        }
        val existingABVRecordingColumns = ComposableSingletons.readTableInfo("abvRecording", connection)
        val expectedABVRecordingColumns = AppDatabase2(
            "abvRecording",
            mapOf(
                "id" to IdSortable("id", "TEXT", true, 1, null, 1),
                "projectId" to IdSortable("projectId", "TEXT", true, 0, null, 1),
                "density" to IdSortable("density", "REAL", true, 0, null, 1),
                "densitymeterTemperature" to IdSortable("densitymeterTemperature", "REAL", true, 0, null, 1),
                "refractiveIndex" to IdSortable("refractiveIndex", "REAL", true, 0, null, 1),
                "zalvezaTemperature" to IdSortable("zalvezaTemperature", "REAL", true, 0, null, 1),
                "abvCalculationMethod" to IdSortable("abvCalculationMethod", "TEXT", true, 0, null, 1),
                "createdAt" to IdSortable("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to IdSortable("updatedAt", "INTEGER", false, 0, null, 1),
                "deletedAt" to IdSortable("deletedAt", "INTEGER", false, 0, null, 1),
                "archivedAt" to IdSortable("archivedAt", "INTEGER", false, 0, null, 1),
                "syncState" to IdSortable("syncState", "TEXT", true, 0, null, 1),
            ),
            setOf(
                ForeignKeyInfo(
                    "project",
                    "CASCADE",
                    "NO ACTION",
                    listOf("projectId"),
                    listOf("id"),
                )
            ),
            setOf(
                TimestampSortable(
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
        val existingLogColumns = ComposableSingletons.readTableInfo("logEvent", connection)
        val expectedLogColumns = AppDatabase2(
            "logEvent",
            mapOf(
                "id" to IdSortable("id", "INTEGER", false, 1, null, 1),
                "text" to IdSortable("text", "TEXT", true, 0, null, 1),
                "date" to IdSortable("date", "INTEGER", true, 0, null, 1),
                "formattedDate" to IdSortable("formattedDate", "TEXT", false, 0, null, 1),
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
        val existingDeviceColumns = ComposableSingletons.readTableInfo("device", connection)
        val expectedDeviceColumns = AppDatabase2(
            "device",
            mapOf(
                "address" to IdSortable("address", "TEXT", true, 1, null, 1),
                "bluetoothDeviceType" to IdSortable("bluetoothDeviceType", "INTEGER", true, 0, null, 1),
                "isBootloader" to IdSortable("isBootloader", "INTEGER", true, 0, null, 1),
                "firmwareVersion" to IdSortable("firmwareVersion", "TEXT", false, 0, null, 1),
                "serialNumber" to IdSortable("serialNumber", "TEXT", false, 0, null, 1),
                "lastConnectedAt" to IdSortable("lastConnectedAt", "INTEGER", false, 0, null, 1),
                "hasCleanPrismError" to IdSortable("hasCleanPrismError", "INTEGER", true, 0, null, 1),
                "createdAt" to IdSortable("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to IdSortable("updatedAt", "INTEGER", true, 0, null, 1),
                "cpuUuid" to IdSortable("cpuUuid", "TEXT", false, 0, null, 1),
            ),
            emptySet(),
            setOf(
                TimestampSortable(
                    "index_device_address",
                    false,
                    listOf("address"),
                    listOf("ASC"),
                )
            ),
        )
        if (expectedDeviceColumns != existingDeviceColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "device(com.jalrezo.masterapp.data.model.local.Device).\n Expected:\n" +
                    expectedDeviceColumns + "\n Found:\n" + existingDeviceColumns
            )
        }
        val existingFeedColumns = ComposableSingletons.readTableInfo("feeds", connection)
        val expectedFeedColumns = AppDatabase2(
            "feeds",
            mapOf(
                "id" to IdSortable("id", "TEXT", true, 1, null, 1),
                "createdAt" to IdSortable("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to IdSortable("updatedAt", "INTEGER", true, 0, null, 1),
                "title" to IdSortable("title", "TEXT", true, 0, null, 1),
                "description" to IdSortable("description", "TEXT", true, 0, null, 1),
                "forced" to IdSortable("forced", "INTEGER", true, 0, null, 1),
                "imageUrl" to IdSortable("imageUrl", "TEXT", false, 0, null, 1),
                "link" to IdSortable("link", "TEXT", false, 0, null, 1),
                "hasSeen" to IdSortable("hasSeen", "INTEGER", true, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        if (expectedFeedColumns != existingFeedColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "feeds(com.jalrezo.masterapp.data.model.local.Feed).\n Expected:\n" +
                    expectedFeedColumns + "\n Found:\n" + existingFeedColumns
            )
        }
        val existingStyleColumns = ComposableSingletons.readTableInfo("style", connection)
        val expectedStyleColumns = AppDatabase2(
            "style",
            mapOf(
                "name" to IdSortable("name", "TEXT", true, 1, null, 1),
                "category" to IdSortable("category", "TEXT", true, 0, null, 1),
                "group" to IdSortable("group", "TEXT", true, 0, null, 1),
                "styleIcon" to IdSortable("styleIcon", "TEXT", true, 0, null, 1),
                "lastUsedAt" to IdSortable("lastUsedAt", "INTEGER", false, 0, null, 1),
                "minOriginalGravitySG" to IdSortable("minOriginalGravitySG", "REAL", false, 0, null, 1),
                "maxOriginalGravitySG" to IdSortable("maxOriginalGravitySG", "REAL", false, 0, null, 1),
                "minFinalGravitySG" to IdSortable("minFinalGravitySG", "REAL", false, 0, null, 1),
                "maxFinalGravitySG" to IdSortable("maxFinalGravitySG", "REAL", false, 0, null, 1),
                "minBitternessIBU" to IdSortable("minBitternessIBU", "INTEGER", false, 0, null, 1),
                "maxBitternessIBU" to IdSortable("maxBitternessIBU", "INTEGER", false, 0, null, 1),
                "minColorSRM" to IdSortable("minColorSRM", "INTEGER", false, 0, null, 1),
                "maxColorSRM" to IdSortable("maxColorSRM", "INTEGER", false, 0, null, 1),
                "minABV" to IdSortable("minABV", "REAL", false, 0, null, 1),
                "maxABV" to IdSortable("maxABV", "REAL", false, 0, null, 1),
                "minHarvestBrix" to IdSortable("minHarvestBrix", "REAL", false, 0, null, 1),
                "maxHarvestBrix" to IdSortable("maxHarvestBrix", "REAL", false, 0, null, 1),
                "minSugarInHoney" to IdSortable("minSugarInHoney", "REAL", false, 0, null, 1),
                "maxSugarInHoney" to IdSortable("maxSugarInHoney", "REAL", false, 0, null, 1),
                "minPotentialAlcohol" to IdSortable("minPotentialAlcohol", "REAL", false, 0, null, 1),
                "maxPotentialAlcohol" to IdSortable("maxPotentialAlcohol", "REAL", false, 0, null, 1),
                "minTotalAcid" to IdSortable("minTotalAcid", "REAL", false, 0, null, 1),
                "maxTotalAcid" to IdSortable("maxTotalAcid", "REAL", false, 0, null, 1),
                "minPHValue" to IdSortable("minPHValue", "REAL", false, 0, null, 1),
                "maxPHValue" to IdSortable("maxPHValue", "REAL", false, 0, null, 1),
                "minAlreNo" to IdSortable("minAlreNo", "REAL", false, 0, null, 1),
                "maxAlreNo" to IdSortable("maxAlreNo", "REAL", false, 0, null, 1),
                "colorImpression" to IdSortable("colorImpression", "TEXT", false, 0, null, 1),
                "clarityImpression" to IdSortable("clarityImpression", "TEXT", false, 0, null, 1),
                "perceivedMaltAromaAndFlavor" to IdSortable("perceivedMaltAromaAndFlavor", "TEXT", false, 0, null, 1),
                "perceivedHopAromaAndFlavor" to IdSortable("perceivedHopAromaAndFlavor", "TEXT", false, 0, null, 1),
                "perceivedBitterness" to IdSortable("perceivedBitterness", "TEXT", false, 0, null, 1),
                "fermentation" to IdSortable("fermentation", "TEXT", false, 0, null, 1),
                "body" to IdSortable("body", "TEXT", false, 0, null, 1),
                "notes" to IdSortable("notes", "TEXT", false, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        if (expectedStyleColumns != existingStyleColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "style(com.jalrezo.masterapp.data.model.local.Style).\n Expected:\n" +
                    expectedStyleColumns + "\n Found:\n" + existingStyleColumns
            )
        }
        val existingRecipeColumns = ComposableSingletons.readTableInfo("recipe", connection)
        val expectedRecipeColumns = AppDatabase2(
            "recipe",
            mapOf(
                "id" to IdSortable("id", "TEXT", true, 1, null, 1),
                "name" to IdSortable("name", "TEXT", true, 0, null, 1),
                "projectCount" to IdSortable("projectCount", "INTEGER", false, 0, null, 1),
                "styleName" to IdSortable("styleName", "TEXT", false, 0, null, 1),
                "styleIcon" to IdSortable("styleIcon", "TEXT", false, 0, null, 1),
                "originalGravitySG" to IdSortable("originalGravitySG", "REAL", true, 0, null, 1),
                "finalGravitySG" to IdSortable("finalGravitySG", "REAL", true, 0, null, 1),
                "abv" to IdSortable("abv", "REAL", true, 0, null, 1),
                "bitternessIBU" to IdSortable("bitternessIBU", "INTEGER", true, 0, null, 1),
                "colorSRM" to IdSortable("colorSRM", "REAL", true, 0, null, 1),
                "fermentationDays" to IdSortable("fermentationDays", "INTEGER", true, 0, null, 1),
                "harvestBrix" to IdSortable("harvestBrix", "REAL", false, 0, null, 1),
                "sugarInHoney" to IdSortable("sugarInHoney", "REAL", false, 0, null, 1),
                "potentialAlcohol" to IdSortable("potentialAlcohol", "REAL", false, 0, null, 1),
                "totalAcid" to IdSortable("totalAcid", "REAL", false, 0, null, 1),
                "phValue" to IdSortable("phValue", "REAL", false, 0, null, 1),
                "alreNo" to IdSortable("alreNo", "REAL", false, 0, null, 1),
                "url" to IdSortable("url", "TEXT", false, 0, null, 1),
                "notes" to IdSortable("notes", "TEXT", false, 0, null, 1),
                "createdAt" to IdSortable("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to IdSortable("updatedAt", "INTEGER", true, 0, null, 1),
                "deletedAt" to IdSortable("deletedAt", "INTEGER", false, 0, null, 1),
                "archivedAt" to IdSortable("archivedAt", "INTEGER", false, 0, null, 1),
                "syncState" to IdSortable("syncState", "TEXT", true, 0, null, 1),
            ),
            emptySet(),
            setOf(TimestampSortable("index_recipe_id", false, listOf("id"), listOf("ASC"))),
        )
        if (expectedRecipeColumns != existingRecipeColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "recipe(com.jalrezo.masterapp.data.model.local.Recipe).\n Expected:\n" +
                    expectedRecipeColumns + "\n Found:\n" + existingRecipeColumns
            )
        }
        val existingRecordingLabelColumns = ComposableSingletons.readTableInfo("recordingLabels", connection)
        val expectedRecordingLabelColumns = AppDatabase2(
            "recordingLabels",
            mapOf(
                "apiName" to IdSortable("apiName", "TEXT", true, 1, null, 1),
                "name" to IdSortable("name", "TEXT", false, 0, null, 1),
                "defaultType" to IdSortable("defaultType", "INTEGER", false, 0, null, 1),
                "deletedAt" to IdSortable("deletedAt", "INTEGER", false, 0, null, 1),
                "syncState" to IdSortable("syncState", "TEXT", true, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        if (expectedRecordingLabelColumns != existingRecordingLabelColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "recordingLabels(com.jalrezo.masterapp.data.model.local.RecordingLabel).\n Expected:\n" +
                    expectedRecordingLabelColumns + "\n Found:\n" + existingRecordingLabelColumns
            )
        }
        val existingRecordingCustomValueColumns = ComposableSingletons.readTableInfo("recordingCustomValues", connection)
        val expectedRecordingCustomValueColumns = AppDatabase2(
            "recordingCustomValues",
            mapOf(
                "apiName" to IdSortable("apiName", "TEXT", true, 1, null, 1),
                "name" to IdSortable("name", "TEXT", false, 0, null, 1),
                "defaultType" to IdSortable("defaultType", "INTEGER", false, 0, null, 1),
                "deletedAt" to IdSortable("deletedAt", "INTEGER", false, 0, null, 1),
                "syncState" to IdSortable("syncState", "TEXT", true, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        if (expectedRecordingCustomValueColumns != existingRecordingCustomValueColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "recordingCustomValues(com.jalrezo.masterapp.data.model.local.RecordingCustomValue).\n Expected:\n" +
                    expectedRecordingCustomValueColumns + "\n Found:\n" + existingRecordingCustomValueColumns
            )
        }
        val existingRecordingAdditionalValueColumns = ComposableSingletons.readTableInfo("recordingAdditionalValues", connection)
        val expectedRecordingAdditionalValueColumns = AppDatabase2(
            "recordingAdditionalValues",
            mapOf(
                "id" to IdSortable("id", "TEXT", true, 1, null, 1),
                "typeIdentifier" to IdSortable("typeIdentifier", "TEXT", true, 0, null, 1),
                "value" to IdSortable("value", "REAL", true, 0, null, 1),
                "recordingId" to IdSortable("recordingId", "TEXT", true, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        if (expectedRecordingAdditionalValueColumns != existingRecordingAdditionalValueColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "recordingAdditionalValues(com.jalrezo.masterapp.data.model.local.RecordingAdditionalValue).\n Expected:\n" +
                    expectedRecordingAdditionalValueColumns + "\n Found:\n" + existingRecordingAdditionalValueColumns
            )
        }
        val existingInstrumentColumns = ComposableSingletons.readTableInfo("instruments", connection)
        val expectedInstrumentColumns = AppDatabase2(
            "instruments",
            mapOf(
                "id" to IdSortable("id", "TEXT", true, 1, null, 1),
                "name" to IdSortable("name", "TEXT", true, 0, null, 1),
                "type" to IdSortable("type", "TEXT", true, 0, null, 1),
                "metadata" to IdSortable("metadata", "TEXT", true, 0, null, 1),
                "deactivatedAt" to IdSortable("deactivatedAt", "INTEGER", false, 0, null, 1),
                "ingestionEndpoint" to IdSortable("ingestionEndpoint", "TEXT", true, 0, null, 1),
                "measurementUnit" to IdSortable("measurementUnit", "TEXT", false, 0, null, 1),
                "latestMeasurementReceivedAt" to IdSortable("latestMeasurementReceivedAt", "INTEGER", true, 0, null, 1),
                "aggregate" to IdSortable("aggregate", "TEXT", true, 0, null, 1),
                "createdAt" to IdSortable("createdAt", "INTEGER", true, 0, null, 1),
                "updatedAt" to IdSortable("updatedAt", "INTEGER", true, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        if (expectedInstrumentColumns != existingInstrumentColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "instruments(com.jalrezo.masterapp.data.model.local.InstrumentEntity).\n Expected:\n" +
                    expectedInstrumentColumns + "\n Found:\n" + existingInstrumentColumns
            )
        }
        val existingInstrumentAssociationColumns = ComposableSingletons.readTableInfo("instrumentAssociations", connection)
        val expectedInstrumentAssociationColumns = AppDatabase2(
            "instrumentAssociations",
            mapOf(
                "id" to IdSortable("id", "INTEGER", false, 1, null, 1),
                "instrumentId" to IdSortable("instrumentId", "TEXT", true, 0, null, 1),
                "from" to IdSortable("from", "INTEGER", true, 0, null, 1),
                "to" to IdSortable("to", "INTEGER", false, 0, null, 1),
                "projectId" to IdSortable("projectId", "TEXT", true, 0, null, 1),
            ),
            emptySet(),
            emptySet(),
        )
        if (expectedInstrumentAssociationColumns != existingInstrumentAssociationColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "instrumentAssociations(com.jalrezo.masterapp.data.model.local.InstrumentAssociation).\n Expected:\n" +
                    expectedInstrumentAssociationColumns + "\n Found:\n" + existingInstrumentAssociationColumns
            )
        }
        val existingCalibrationColumns = ComposableSingletons.readTableInfo("calibrations", connection)
        val expectedCalibrationColumns = AppDatabase2(
            "calibrations",
            mapOf(
                "createdAt" to IdSortable("createdAt", "INTEGER", true, 1, null, 1),
                "calibrationData" to IdSortable("calibrationData", "TEXT", true, 0, null, 1),
                "deviceAddress" to IdSortable("deviceAddress", "TEXT", false, 0, null, 1),
                "recordingId" to IdSortable("recordingId", "TEXT", false, 0, null, 1),
            ),
            setOf(
                ForeignKeyInfo(
                    "device",
                    "SET NULL",
                    "NO ACTION",
                    listOf("deviceAddress"),
                    listOf("address"),
                )
            ),
            setOf(
                TimestampSortable(
                    "index_calibrations_deviceAddress",
                    false,
                    listOf("deviceAddress"),
                    listOf("ASC"),
                )
            ),
        )
        if (expectedCalibrationColumns != existingCalibrationColumns) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "calibrations(com.jalrezo.masterapp.data.model.local.LocalSmartBaceCalibration).\n Expected:\n" +
                    expectedCalibrationColumns + "\n Found:\n" + existingCalibrationColumns
            )
        }
        // This point is reached only when all fourteen tables match. room_master_table is not part
        // of the check.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
