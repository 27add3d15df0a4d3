/*
 * Room entity for t_lw_sub_category.
 */
package com.evtemex.jy.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_lw_sub_category")
public class LwSubCategoryEntity {

    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and lets SQLite assign one.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String categoryCode;
    public String code;
    public String name;
    public int sort;
}
