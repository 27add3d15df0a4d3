/*
 * Handles taps and long presses on conversation items; a long press also receives the pressed
 * view.
 */
package com.evtemex.jy.ui.viewcallback;

import android.view.View;

import com.evtemex.jy.db.entity.ConversationItemEntity;

public interface ConversationItemCallback {

    void onClickConversationItem(ConversationItemEntity item);

    boolean onLongClickConversationItem(View view, ConversationItemEntity item);

}
