/*
 * Lets chat items fetch the user's avatar, their own avatar and the playing item's id. It also
 * reports avatar taps, item taps, long presses and resend taps on failed items.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.ChatItemEntity;

public interface ChatCallback {

    String getUserAvatar();

    String getMyAvatar();

    String getPlayingItemId();

    void onClickUserAvatar(ChatItemEntity item);

    void onClickMyAvatar(ChatItemEntity item);

    void onClickChatItem(View targetView, ChatItemEntity item);

    boolean onLongClickChatItem(View v, ChatItemEntity item);

    void onClickFailedReSend(ChatItemEntity item);
}
