/*
 * Room entity for t_picker_folder_item, one row per path, with an optional name and albumPath.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_picker_folder_item")
public class PickerFolderItemEntity {

    @PrimaryKey
    @NonNull
    public String path;

    public String name;
    public String albumPath;
}
