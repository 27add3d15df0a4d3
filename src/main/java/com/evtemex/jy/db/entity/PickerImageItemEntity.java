/*
 * Room entity for t_picker_image_item, one row per int id, with paths, folder, date and a
 * selection flag.
 */
package com.evtemex.jy.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_picker_image_item")
public class PickerImageItemEntity {

    @PrimaryKey
    public int id;

    public String path;
    public String uri;
    public String thumbPath;
    public String name;

    public String folderName;
    public String folderPath;

    public long date;

    public boolean isSelect;
}
