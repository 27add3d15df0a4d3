/*
 * Shows a received red-packet bubble: after base setup, it fills the message text from the parsed
 * JSON and marks the content view activated when redPacketState is 0.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtemex.jy.R;
import com.evtemex.jy.beans.RedPacketMsgContent;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;

public class ChatItemBubblesLeftRedPacketViewHolder extends ChatItemBubblesLeftBaseViewHolder {
    private TextView tv_message;

    public ChatItemBubblesLeftRedPacketViewHolder(@NonNull View itemView) {
        super(itemView);

        this.tv_message = itemView.findViewById(R.id.tv_message);
    }

    @Override
    public void setup(ChatItemEntity chatItemEntity, ChatCallback callback) {
        super.setup(chatItemEntity, callback);

        RedPacketMsgContent redPacketContent = RedPacketMsgContent.fromJson(chatItemEntity.msgContent);
        if (null != redPacketContent) {
            tv_message.setText(redPacketContent.getText());
        }

        // Activation is set on every bind, even when parsing fails, so a recycled row never keeps
        // another packet's state.
        v_content_view.setActivated(0 == chatItemEntity.redPacketState);
    }
}
