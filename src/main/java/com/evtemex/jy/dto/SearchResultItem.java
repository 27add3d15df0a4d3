/*
 * Holds one search hit in a single flat type: the first six fields describe a user and the rest
 * describe an article or content item.
 */
package com.evtemex.jy.dto;

public class SearchResultItem {
    public String userId;
    public String nickname;
    public String gender;
    public String headImg;
    public String tags;
    public String signText;

    /**
     * Article and content fields start here.
     */
    public String articleId;
    public String type;
    public String contentId;
    public String title;
    public String summary;
    public String imgUrl;
    public String accessUrl;
}
