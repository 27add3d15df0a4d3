/*
 * Room entity for t_gift_item, keyed by giftId and uid, with name, image, price and discount.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_gift_item",
        primaryKeys = {"giftId", "uid"}
)
public class GiftItemEntity {

    @NonNull
    public String giftId;
    public String imgUrl;
    public String name;
    public int price;
    public int discount;
    @NonNull
    public String uid;

    @NonNull
    public long logTime;
}
