package com.evtemex.jy.dto;

/**
 * One prop the user owns, with remaining count and value.
 */
public class MyPropsItem {
    public String propsId;
    public String name;
    public int type;
    public String imgUrl;
    public int remain;
    public int qbVal;
    public long logTime;
}
