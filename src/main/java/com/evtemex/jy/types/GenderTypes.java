/*
 * Gender codes kept as numeric strings, with "0" for unknown.
 */
package com.evtemex.jy.types;

/**
 * 性别类型
 *
 */
public class GenderTypes {

    public static final String GENDER_UNKNOWN = "0";
    public static final String GENDER_MALE = "1";
    public static final String GENDER_FEMALE = "2";
}
