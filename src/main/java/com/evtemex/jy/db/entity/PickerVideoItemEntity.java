/*
 * Room entity for t_picker_video_item, one row per int id. It matches the image picker row plus
 * thumbUri and duration.
 */
package com.evtemex.jy.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_picker_video_item")
public class PickerVideoItemEntity {

    @PrimaryKey
    public int id;

    public String path;
    public String uri;
    public String thumbPath;

    public String thumbUri;
    public String name;

    public String folderName;
    public String folderPath;

    public long date;
    public long duration;

    public boolean isSelect;
}
