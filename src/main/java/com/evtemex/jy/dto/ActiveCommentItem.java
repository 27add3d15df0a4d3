/*
 * Plain public-field holder for one comment on an active and its author.
 */
package com.evtemex.jy.dto;

public class ActiveCommentItem {
    public String commentId;
    public String activeId;
    public String userId;
    public String nickname;
    public String imgUrl;
    public String content;
    public long logTime;
}
