/*
 * Room row for one user in a list stored under a uid, with profile, VIP, blacklist and
 * verification fields, plus the tag and sortValue columns.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

/**
 * The unique userId index means a user fits in only one row, even when listed under different uid
 * values.
 */
@Entity(tableName = "user_list_item", primaryKeys = {"uid", "userId"}, indices = { @Index(value = {"userId"}, unique = true) })
public class UserListItemEntity {
    @NonNull
    public String uid;
    @NonNull
    public String userId;
    public String nickname;
    public String headImg;
    public String gender;
    public int blackList;
    public int vipLevel;
    public long birthday;
    public boolean vip;
    public int bodyHeight;
    public String tags;
    public String signText;
    public String verification;
    public String location;
    public String tag;          // 请求类型使用
    public boolean audioSign;
    public long sortValue;      // 请求列表排序
    public long logTime;
}
