/*
 * Declares the Room database contract: one abstract accessor per DAO, plus a companion object of
 * VersionMigration steps from schema version 10 up to 33. The generated AppDatabase_Impl supplies
 * each accessor body by building the DAO lazily and casting it to the return type written here.
 * Each step is built from its from and to versions plus a third integer.
 */
package com.jalrezo.masterapp.data.db

import androidx.room.RoomDatabase
import com.jalrezo.masterapp.data.db.dao.DaoFactory
import com.jalrezo.masterapp.data.db.dao.EntityDao
import com.jalrezo.masterapp.data.db.dao.FeedDao
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.ItemDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectRecordingDao
import com.jalrezo.masterapp.data.db.dao.RecipeDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordDao
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingLabelDaoImpl
import com.jalrezo.masterapp.data.db.dao.StyleDaoImpl
import app.data.migration.VersionMigration

/**
 * Each accessor's return type is the type AppDatabase_Impl casts its lazily built DAO to. Changing
 * one means changing the matching cast and DaoProvider index there, or the first call throws
 * ClassCastException.
 */
abstract class AppDatabase : RoomDatabase() {

    // DAOs, one a table
    abstract fun abvRecordingDao(): ProjectDao
    abstract fun calibrationDao(): ItemDaoImpl
    abstract fun deviceDao(): EntityDao
    abstract fun feedDao(): FeedDao
    abstract fun instrumentAssociationDao(): RecordDao
    abstract fun instrumentDao(): InstrumentDaoImpl
    abstract fun logEventDao(): DaoFactory
    abstract fun projectDao(): ProjectEntityDaoImpl
    abstract fun projectDataDao(): ProjectRecordingDao
    abstract fun recipeDao(): RecipeDaoImpl
    abstract fun recordingAdditionalValueDao(): RecordingAdditionalValueDaoImpl
    abstract fun recordingCustomValueDao(): RecordingCustomValueDaoImpl
    abstract fun recordingLabelDao(): RecordingLabelDaoImpl
    abstract fun styleDao(): StyleDaoImpl

    companion object {
        @JvmField
        val migration10To11 = VersionMigration(10, 11, 0)

        @JvmField
        val migration11To12 = VersionMigration(11, 12, 1)

        @JvmField
        val migration12To13 = VersionMigration(12, 13, 2)

        @JvmField
        val migration13To14 = VersionMigration(13, 14, 3)

        @JvmField
        val migration14To15 = VersionMigration(14, 15, 4)

        @JvmField
        val migration15To16 = VersionMigration(15, 16, 5)

        @JvmField
        val migration16To17 = VersionMigration(16, 17, 6)

        @JvmField
        val migration17To18 = VersionMigration(17, 18, 7)

        @JvmField
        val migration18To19 = VersionMigration(18, 19, 8)

        @JvmField
        val migration19To20 = VersionMigration(19, 20, 9)

        @JvmField
        val migration20To21 = VersionMigration(20, 21, 10)

        @JvmField
        val migration21To22 = VersionMigration(21, 22, 11)

        @JvmField
        val migration22To23 = VersionMigration(22, 23, 12)

        @JvmField
        val migration23To24 = VersionMigration(23, 24, 13)

        @JvmField
        val migration24To25 = VersionMigration(24, 25, 14)

        @JvmField
        val migration25To26 = VersionMigration(25, 26, 15)

        @JvmField
        val migration26To27 = VersionMigration(26, 27, 16)

        @JvmField
        val migration27To28 = VersionMigration(27, 28, 17)

        @JvmField
        val migration28To29 = VersionMigration(28, 29, 18)

        @JvmField
        val migration29To30 = VersionMigration(29, 30, 19)

        @JvmField
        val migration30To31 = VersionMigration(30, 31, 20)

        @JvmField
        val migration31To32 = VersionMigration(31, 32, 21)

        /**
         * In every step the third argument equals the from version minus 10, for example 32 - 10 =
         * 22 here, so a next step from 33 would get 23 under the same pattern.
         */
        @JvmField
        val migration32To33 = VersionMigration(32, 33, 22)
    }
}
