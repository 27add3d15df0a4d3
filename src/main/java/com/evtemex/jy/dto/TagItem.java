/*
 * Holds one tag as a single public String field.
 */
package com.evtemex.jy.dto;

public class TagItem {
    public String tag;
}
