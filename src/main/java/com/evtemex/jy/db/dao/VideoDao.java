/*
 * Room data-access interface that declares no queries or writes.
 */
package com.evtemex.jy.db.dao;

import androidx.room.Dao;

@Dao
public interface VideoDao {
}
