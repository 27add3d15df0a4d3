/*
 * Describes one shell shelf entry; prices are Strings, while count and sort are Integers that may
 * be null.
 */
package com.evtemex.jy.dto;

public class ShellShelfItem {
    public String id;
    public String state;
    public Integer shellCount;
    public String discountPrice;
    public String sellingPrice;
    public Integer sort;
    public long logTime;
}
