package com.jalrezo.masterapp.data.db.dao

import app.brewing.project.Project

/** The projects table's writes, as ProjectEntityDaoImpl implements them. Written from that implementation. */
interface ProjectEntityDao : BaseDao<Project>
