/*
 * Lowercase tags that select which user list to load: followed, new, popular or recommended users.
 */
package com.evtemex.jy.types;

public class UserListTags {

    /**
     * 关注列表
     */
    public static final String FOLLOWING = "following";

    /**
     * 新人列表
     */
    public static final String FRESHMAN = "freshman";

    /**
     * 热门列表
     */
    public static final String HOT = "hot";

    /**
     * 推荐列表
     */
    public static final String RECOMMEND = "recommend";
}
