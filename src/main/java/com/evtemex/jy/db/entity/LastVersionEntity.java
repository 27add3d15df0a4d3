/*
 * Room entity for t_last_version, keyed by packageName, so each package holds at most one row.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_last_version")
public class LastVersionEntity {
    @PrimaryKey
    @NonNull
    public String packageName;

    /**
     * 版本号
     */
    public Integer versionCode;

    /**
     * 版本名
     */
    public String versionName;

    /**
     * 版本描述
     */
    public String versionDesc;

    /**
     * 最小升级版本
     */
    @NonNull
    public Integer minVerCode;

    public String updateDesc;
    public String downloadUrl;

    /**
     * 记录时间
     */
    @NonNull
    public long logTime;
}
