/*
 * Decides VIP status from an entity's end timestamp in epoch milliseconds. Status is valid only
 * when the entity exists, endTime is positive, and that time is still in the future.
 */
package com.evtemex.jy.content;

import com.evtemex.jy.db.entity.VipEntity;

import java.util.Date;

public class VipHelper {
    public static boolean isValidateVip(VipEntity vipEntity) {
        return vipEntity != null && (0L < vipEntity.endTime && new Date().before(new Date(vipEntity.endTime)));
    }

    public static boolean isNotValidateVip(VipEntity vipEntity) {
        return !isValidateVip(vipEntity);
    }
}
