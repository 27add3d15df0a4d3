/*
 * Maps a user's gender code, tag string, last-activity timestamp and distance in metres to display
 * text or resource ids for the UI. All methods are static and stateless. Each gender method
 * compares the code against "1" and "2" with TextUtils.equals, so null or any other value falls
 * through to a default. The time and distance formatters sort the value into fixed labels rather
 * than printing exact numbers.
 */
package com.evtemex.jy.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.evtemex.jy.R;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class UIHelper {

    /**
     * Any code other than "1" or "2", null included, yields the gender0 string.
     */
    public static String getGenderText(Context context, String gender) {
        if (TextUtils.equals("1", gender)) {
            return context.getString(R.string.gender1);
        } else if (TextUtils.equals("2", gender)) {
            return context.getString(R.string.gender2);
        }
        return context.getString(R.string.gender0);
    }

    /**
     * Returns null for an unrecognised or null code.
     */
    public static Drawable getGenderDrawable(Context context, String gender) {
        if (TextUtils.equals("1", gender)) {
            return ActivityCompat.getDrawable(context, R.drawable.icn_boy);
        } else if (TextUtils.equals("2", gender)) {
            return ActivityCompat.getDrawable(context, R.drawable.icn_girl);
        }
        return null;
    }

    /**
     * Same mapping as getGenderDrawable but with the profile icons, and likewise null for other
     * codes.
     */
    public static Drawable getGenderDrawable2(Context context, String gender) {
        if (TextUtils.equals("1", gender)) {
            return ActivityCompat.getDrawable(context, R.drawable.ic_profile_male);
        } else if (TextUtils.equals("2", gender)) {
            return ActivityCompat.getDrawable(context, R.drawable.ic_profile_female);
        }
        return null;
    }

    /**
     * This and the other int variants return 0 instead of a resource id when the code is neither
     * "1" nor "2".
     */
    public static int getAudioSignIconDrawable(String gender) {
        if (TextUtils.equals("1", gender)) {
            return R.drawable.user_item_audio_sign_icon_male;
        } else if (TextUtils.equals("2", gender)) {
            return R.drawable.user_item_audio_sign_icon;
        }
        return 0;
    }

    public static int getAgeGenderBackgroundDrawable(String gender) {
        if (TextUtils.equals("1", gender)) {
            return R.drawable.age_male_background;
        } else if (TextUtils.equals("2", gender)) {
            return R.drawable.age_female_background;
        }
        return 0;
    }

    public static int getBodyHeightBackgroundDrawable(String gender) {
        if (TextUtils.equals("1", gender)) {
            return R.drawable.body_height_male_background;
        } else if (TextUtils.equals("2", gender)) {
            return R.drawable.body_height_female_background;
        }
        return 0;
    }

    public static int getAudioBarDrawable(String gender) {
        if (TextUtils.equals("1", gender)) {
            return R.drawable.audio_bar_male_background;
        } else if (TextUtils.equals("2", gender)) {
            return R.drawable.audio_bar_female_background;
        }
        return 0;
    }

    public static String toTagsDisplayText(String tags) {
        // Replaces each pipe separator with the Chinese enumeration comma; StringUtils.replace
        // returns null for null input.
        return StringUtils.replace(tags, "|", "、");
    }

    public static String toLastTimeDisplayText(long lastTime) {
        // A zero time means the last activity is unknown
        if (0 == lastTime) {
            return "7天前";
        }

        Date lastDate = new Date(lastTime);

        // Thresholds are checked from oldest to newest, so the first one the time falls before
        // picks the label, and anything older than three days gets the three-day label. Example:
        // 90 minutes ago is not before the 3d, 2d, 1d, 10h or 5h marks but is before the one-hour
        // mark, so it returns the one-hour label.
        Date before3d = DateUtils.addDays(new Date(), -3);
        if (lastDate.before(before3d)) {
            return "3天前";
        }

        Date before2d = DateUtils.addDays(new Date(), -2);
        if (lastDate.before(before2d)) {
            return "2天前";
        }

        Date before1d = DateUtils.addDays(new Date(), -1);
        if (lastDate.before(before1d)) {
            return "1天前";
        }

        Date before10h = DateUtils.addHours(new Date(), -10);
        if (lastDate.before(before10h)) {
            return "10小时前";
        }

        Date before5h = DateUtils.addHours(new Date(), -5);
        if (lastDate.before(before5h)) {
            return "5小时前";
        }

        Date before1h = DateUtils.addHours(new Date(), -1);
        if (lastDate.before(before1h)) {
            return "1小时前";
        }

        Date before30m = DateUtils.addMinutes(new Date(), -30);
        if (lastDate.before(before30m)) {
            return "30分钟前";
        }

        Date before20m = DateUtils.addMinutes(new Date(), -20);
        if (lastDate.before(before20m)) {
            return "20分钟前";
        }

        Date before10m = DateUtils.addMinutes(new Date(), -10);
        if (lastDate.before(before10m)) {
            return "10分钟前";
        }

        Date before5m = DateUtils.addMinutes(new Date(), -5);
        if (lastDate.before(before5m)) {
            return "5分钟前";
        }

        // Times within the last five minutes, or in the future, reach here.
        return "刚刚";
    }

    public static String toNearbyDistText(double d) {
        // Distances are rounded up to the next whole kilometre or hundred metres
        int m1 = (int) d / 1000;
        int n1 = (int) d % 1000;
        System.out.println("m1 - " + m1 + ", n1 - " + n1);

        if (m1 == 0) {
            // Under one kilometre the same rounding works in hundreds. For example, 250 gives m2 2
            // and n2 50, so the 300-metre label, while 200 stays at 200.
            int m2 = (int) d / 100;
            int n2 = (int) d % 100;
            System.out.println("m2 - " + m2 + ", n2 - " + n2);

            if (m2 == 0) {
                return "100米以内";
            } else {
                return m2 > 0 && n2 > 0 ? ++m2 + "00米以内" : m2 + "00米以内";
            }
        } else {
            return n1 > 0 ? ++m1 + "公里以内" : m1 + "公里以内";
        }
    }

    public static String toDistText(double d) {
        // A negative distance means it is unknown
        if (d < 0) {
            return "~公里";
        }

        // The cutoff is m1 above 200, so only d of 201000 or more gets the beyond-200-km label.
        // Below that, the rounding matches toNearbyDistText.
        int m1 = (int) d / 1000;
        int n1 = (int) d % 1000;
        if (m1 > 200) {
            return "200公里以外";
        } else {
            if (m1 == 0) {
                int m2 = (int) d / 100;
                int n2 = (int) d % 100;
                if (m2 == 0) {
                    return "100米以内";
                } else {
                    return m2 > 0 && n2 > 0 ? ++m2 + "00米以内" : m2 + "00米以内";
                }
            } else {
                return n1 > 0 ? ++m1 + "公里以内" : m1 + "公里以内";
            }
        }
    }
}
