/*
 * Parses a JSON array of strings with Gson, such as ["a","b"] into {"a","b"}, and returns null for
 * blank input or when parsing fails.
 */
package com.evtemex.jy.utils;

import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;

public class JsonUtils<T> {
    public static String[] jsonToStringArray(String jsonValue) {
        if (StringUtils.isBlank(jsonValue)) {
            return null;
        } else {
            Gson gson = new Gson();
            try {
                return gson.fromJson(jsonValue, String[].class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
