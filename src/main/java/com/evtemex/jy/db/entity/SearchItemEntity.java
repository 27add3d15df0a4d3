/*
 * Room row for one search list entry, keyed by an int id and holding a user's profile fields and a
 * type string.
 */
package com.evtemex.jy.db.entity;

import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "search_top_item", primaryKeys = {"id"}, indices = { @Index(value = {"id"}, unique = true) })
public class SearchItemEntity {
    public int id;
    public String userId;
    public String headImg;
    public String nickname;
    public String gender;
    public String signText;
    public String tags;
    public String type;
}
