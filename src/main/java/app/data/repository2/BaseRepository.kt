/*
 * Every write is open and forwards to dao, so a subclass changes behaviour by overriding it. The
 * single and list forms are separate methods, and overriding one leaves the other going straight
 * to the DAO.
 */
package app.data.repository2

import com.jalrezo.masterapp.data.db.dao.BaseDao

/**
 * A repository's local writes, passed to its DAO; OfflineFirstRepository overrides them to sync
 * as well. Written from its subclasses.
 */
abstract class BaseRepository<ObjectIdentifier, DBModel> {
    /**
     * Subclasses supply the DAO that every write goes through.
     */
    abstract val dao: BaseDao<DBModel>

    open suspend fun insert(model: DBModel) = dao.insert(model)

    open suspend fun insert(models: List<DBModel>) = dao.insert(models)

    open suspend fun update(model: DBModel) = dao.update(model)

    open suspend fun update(models: List<DBModel>) = dao.update(models)

    open suspend fun upsert(model: DBModel) = dao.upsert(model)

    open suspend fun upsert(models: List<DBModel>) = dao.upsert(models)

    open suspend fun delete(model: DBModel) = dao.delete(model)

    open suspend fun delete(models: List<DBModel>) = dao.delete(models)
}
