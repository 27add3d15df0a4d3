/*
 * Room entity for t_active_item, one row per activeId, with text, image, audio, video and location
 * fields plus counts and times.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_active_item",
        primaryKeys = {"activeId"}
)
public class ActiveItemEntity {

    @NonNull
    public String activeId;

    @NonNull
    public String type;

    @NonNull
    public String text;

    // The media fields carry no @NonNull, so their columns accept NULL and an item can leave
    // unused media fields empty.
    public String urls;
    public String thumbUrls;

    public String imgUrls;
    public String imgThumbUrls;

    public String audioUrl;
    public int audioDuration;

    public String videoUrl;
    public String videoThumbUrl;
    public int videoDuration;

    public String location;

    @NonNull
    public String gender;

    @NonNull
    public int commentCount;

    @NonNull
    public int likeCount;

    @NonNull
    public int scanCount;

    @NonNull
    public long updateTime;

    @NonNull
    public String userId;

    @NonNull
    public long logTime;
}
