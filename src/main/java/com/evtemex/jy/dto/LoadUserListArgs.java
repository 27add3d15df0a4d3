package com.evtemex.jy.dto;

/**
 * List query for a tag. One constructor sets refresh and leaves lt at 0; the other sets lt and
 * leaves refresh false.
 */
public class LoadUserListArgs {
    public String tag;
    public long lt;
    public boolean refresh;

    public LoadUserListArgs(String tag, boolean refresh) {
        this.tag = tag;
        this.refresh = refresh;
    }

    public LoadUserListArgs(String tag, long lt) {
        this.tag = tag;
        this.lt = lt;
    }
}
