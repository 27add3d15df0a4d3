/*
 * Computes an age in whole years from a birth time in epoch milliseconds, comparing calendar
 * fields in the device's default time zone.
 */
package com.evtemex.jy.utils;

import java.util.Calendar;

public class DateDisplayUtils {
    /**
     * 获取年龄
     *
     * @param birthday 出生时间 毫秒值
     */
    public static int getAge(long birthday) {
        int age = 0;
        // Zero or negative input is treated as unknown and yields 0.
        if (0 < birthday) {
            Calendar born = Calendar.getInstance();
            born.setTimeInMillis(birthday);
            int born_year = born.get(Calendar.YEAR);

            Calendar now = Calendar.getInstance();
            int now_year = now.get(Calendar.YEAR);

            // A birth year after the current year also yields 0.
            if (born_year > now_year) {
                return age;
            }
            // Counts full years, one less while this year's birthday has not yet come.
            age = now_year - born_year;
            int now_month = now.get(Calendar.MONTH);
            int born_month = born.get(Calendar.MONTH);
            // Example: a year difference of 24, same month, today being day 10 and the birth day
            // 15 drops to 23; the age > 0 check keeps a birth earlier this year from going
            // negative.
            if (age > 0 && (now_month < born_month || (now_month == born_month
                    && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)))) {
                age--;
            }
        }
        return age;
    }
}
