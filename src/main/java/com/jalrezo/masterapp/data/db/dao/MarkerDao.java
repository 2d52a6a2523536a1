package com.jalrezo.masterapp.data.db.dao;

import base.BaseDao;

/**
 * Marker type that adds nothing to BaseDao.
 */
public interface MarkerDao extends BaseDao {
}
