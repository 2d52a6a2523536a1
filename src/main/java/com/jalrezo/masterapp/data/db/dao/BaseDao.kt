package com.jalrezo.masterapp.data.db.dao

/**
 * The write operations every DAO of the app offers for its entity [T]; the generated DAO
 * implementations run each through Room's adapters in a transaction.
 */
interface BaseDao<T> {
    suspend fun insert(model: T)

    suspend fun insert(models: List<T>)

    suspend fun update(model: T)

    suspend fun update(models: List<T>)

    suspend fun upsert(model: T)

    suspend fun upsert(models: List<T>)

    suspend fun delete(model: T)

    suspend fun delete(models: List<T>)
}
