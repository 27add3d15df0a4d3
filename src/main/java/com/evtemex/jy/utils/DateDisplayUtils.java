package com.evtemex.jy.utils;

import java.util.Calendar;

public class DateDisplayUtils {
    /**
     * 获取年龄
     *
     * @param birthday 出生时间 毫秒值
     */
    public static int getAge(long birthday) {
        // Returns 0 for a zero or negative birthday and for a birth year later than now.
        int age = 0;
        if (0 < birthday) {
            Calendar born = Calendar.getInstance();
            born.setTimeInMillis(birthday);
            int born_year = born.get(Calendar.YEAR);

            Calendar now = Calendar.getInstance();
            int now_year = now.get(Calendar.YEAR);

            if (born_year > now_year) {
                return age;
            }
            // Counts years only, so someone born late in a year is aged up from January 1.
            age = now_year - born_year;
        }
        return age;
    }
}
