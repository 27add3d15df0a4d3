/*
 * Room entity for t_my_gift_item, keyed by itemId and uid. Each row holds gift details and a
 * count, plus the giving user's name, avatar and userId.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_my_gift_item",
        primaryKeys = {"itemId", "uid"}
)
public class MyGiftItemEntity {

    @NonNull
    public String itemId;               // 礼物id+用户id

    public String giftId;
    public String imgUrl;
    public String name;
    public int price;
    public int count;
    public int discount;
    @NonNull
    public String uid;

    // 送礼用户
    public String nickname;
    public String avatar;

    public String userId;

    @NonNull
    public long logTime;
}
