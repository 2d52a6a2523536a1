/*
 * Adds no members; everything it declares comes from BaseDao.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.dao.BaseDao;

public interface MarkerDao extends BaseDao {
}
