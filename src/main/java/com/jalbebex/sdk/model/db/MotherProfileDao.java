/*
 * Room DAO marker with no queries, inserts or deletes declared.
 */
package com.jalbebex.sdk.model.db;

import androidx.room.Dao;

@Dao
public interface MotherProfileDao {
}
