/*
 * Implements the method-free VideoDao, holding only the given RoomDatabase and running no SQL.
 */
package com.evtemex.jy.db.dao;

import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class VideoDao_Impl implements VideoDao {
  private final RoomDatabase __db;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
