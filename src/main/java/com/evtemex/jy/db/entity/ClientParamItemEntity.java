/*
 * Room entity for t_client_param_item that maps each varName to one optional varValue string.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_client_param_item",
        primaryKeys = {"varName"}
)
public class ClientParamItemEntity {
    @NonNull
    public String varName;
    public String varValue;
}
