/*
 * Room row keyed by uid, holding an approveState string and two fixed slots, each with a video
 * link, a thumbnail link and a duration.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "video_auth_detail", primaryKeys = {"uid"}, indices = { @Index(value = {"uid"}, unique = true) })
public class VideoAuthDetailEntity {
    @NonNull
    public String uid;
    public String approveState;
    public String videoUrl1;
    public String videoUrl2;
    public String videoThumbUrl1;
    public String videoThumbUrl2;
    public int videoDur1;
    public int videoDur2;
}
