/*
 * Parses the url field of an active in one of two formats and always returns an array.
 */
package com.evtemex.jy.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ActiveUtils {
    /**
     * Turns an active's url list into an array: a JSON array when the text starts with "[", else
     * a comma-separated list (one URL for a video). Blank text gives an empty array, never null.
     */
    public static String[] toArray(String urls) {
        if (urls == null || urls.trim().isEmpty()) {
            return new String[0];
        }
        String text = urls.trim();
        if (text.startsWith("[")) {
            try {
                // A malformed JSON array is caught below and also gives an empty array.
                String[] array = new Gson().fromJson(text, String[].class);
                return array == null ? new String[0] : array;
            } catch (Exception e) {
                return new String[0];
            }
        }
        List<String> list = new ArrayList<>();
        // Empty pieces are dropped. For example, " a.jpg, ,b.jpg " gives ["a.jpg", "b.jpg"].
        for (String url : text.split(",")) {
            if (!url.trim().isEmpty()) {
                list.add(url.trim());
            }
        }
        return list.toArray(new String[0]);
    }
}
