/*
 * Room entity for t_app_upgrade_info, keyed by packageName, so each package holds at most one row.
 * versionCode is a boxed Integer and so a nullable column. minVersionCode, also boxed, is marked
 * @NonNull and becomes NOT NULL.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 数据表：app升级信息
 */
@Entity(tableName = "t_app_upgrade_info")
public class AppUpgradeInfoEntity {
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
    public Integer minVersionCode;

    /**
     * 文件大小
     */
    public String fileLength;

    /**
     * 下载地址
     */
    public String downloadUrl;
    public String apkUrl;

    /**
     * 是否强制更新
     */
    public String forceUpdate;

    /**
     * 记录时间
     */
    @NonNull
    public long logTime;
}
