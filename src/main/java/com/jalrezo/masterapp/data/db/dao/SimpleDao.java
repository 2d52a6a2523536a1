/*
 * Adds no members to BaseDao and extends it without a type argument.
 */
package com.jalrezo.masterapp.data.db.dao;

public interface SimpleDao extends com.jalrezo.masterapp.data.db.dao.BaseDao {
}
