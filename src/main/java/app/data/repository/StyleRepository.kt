/*
 * Stores list items as style rows by converting each Style2 with AppUtils.toStyle, and reads every
 * stored Style back.
 */
package app.data.repository

import app.navigation.Style2
import app.util.AppUtils
import com.jalrezo.masterapp.data.db.dao.StyleDaoImpl
import com.jalrezo.masterapp.data.model.local.Style

/**
 * The style table (MasterApp.styleRepository; written from its callers: the start's wine style import,
 * the style list insert and loadStyles). Items of the style list are stored as style rows.
 */
class StyleRepository(val dao: StyleDaoImpl) {
    /**
     * The whole list is converted before a single DAO insert call.
     */
    suspend fun insert(styles: List<Style2>) = dao.insert(styles.map { AppUtils.toStyle(it) })

    fun getAll(): List<Style> = dao.getAll()
}
