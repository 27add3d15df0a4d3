/*
 * Receives a submitted comment's text along with its target's id and nickname.
 */
package com.evtemex.jy.ui.viewcallback;

public interface ActiveCommentInputCallback {

    void onSubmitActiveComment(String targetId, String targetNickname, String content);

}
