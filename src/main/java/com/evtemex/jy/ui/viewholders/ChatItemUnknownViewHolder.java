/*
 * Holder whose setup binds nothing, so the item view is shown exactly as inflated, whatever the
 * chat item holds.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;

import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;

public class ChatItemUnknownViewHolder extends BaseChatItemViewHolder {

    public ChatItemUnknownViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setup(ChatItemEntity item, ChatCallback callback) {

    }

}
