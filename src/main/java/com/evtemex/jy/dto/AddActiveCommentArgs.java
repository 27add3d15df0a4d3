/*
 * Bundles an active id, the comment text and an at-user id, all set together in the constructor.
 */
package com.evtemex.jy.dto;

public class AddActiveCommentArgs {
    public String activeId;
    public String text;
    public String atUserId;

    public AddActiveCommentArgs(String activeId, String text, String atUserId) {
        this.activeId = activeId;
        this.text = text;
        this.atUserId = atUserId;
    }
}
