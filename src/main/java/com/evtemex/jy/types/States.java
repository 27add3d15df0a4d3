/*
 * Single-letter "Y" and "N" flags used as string yes/no values.
 */
package com.evtemex.jy.types;

/**
 * 各种类型的标识
 *
 */
public class States {
    public static final String Y = "Y";            //是
    public static final String N = "N";            //否
}
