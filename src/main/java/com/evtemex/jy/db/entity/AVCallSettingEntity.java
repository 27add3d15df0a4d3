/*
 * Room entity for t_av_call_setting, keyed by userId alone, so each userId holds one row.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_av_call_setting")
public class AVCallSettingEntity {
    @PrimaryKey
    @NonNull
    public String userId;

    @NonNull
    public String voiceCallEnable;

    @NonNull
    public String videoCallEnable;

    @NonNull
    public String muteEnable;

    @NonNull
    public long ndStartTime;

    @NonNull
    public long ndEndTime;

    @NonNull
    public long logTime;
}
