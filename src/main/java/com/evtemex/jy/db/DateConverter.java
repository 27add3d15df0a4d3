/*
 * Converts between Date and epoch milliseconds so Room can store Date fields as integers, mapping
 * null to null both ways.
 */
package com.evtemex.jy.db;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {

    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
