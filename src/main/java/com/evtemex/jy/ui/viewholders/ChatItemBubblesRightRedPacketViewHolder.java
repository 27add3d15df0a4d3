/*
 * Shows an outgoing red-packet bubble: after the shared base setup, it sets the message text from
 * the parsed JSON and marks the content view activated when redPacketState is 0.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import com.evtemex.jy.R;
import com.evtemex.jy.beans.RedPacketMsgContent;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;

public class ChatItemBubblesRightRedPacketViewHolder extends ChatItemBubblesRightBaseViewHolder {

    private TextView tv_message;

    public ChatItemBubblesRightRedPacketViewHolder(View itemView) {
        super(itemView);

        tv_message = itemView.findViewById(R.id.tv_message);
    }

    @Override
    public void setup(ChatItemEntity item, ChatCallback callback) {
        super.setup(item, callback);
        setupRedPacket(item);
    }

    private void setupRedPacket(ChatItemEntity item) {
        RedPacketMsgContent msgContent = RedPacketMsgContent.fromJson(item.msgContent);
        if (msgContent != null) {
            tv_message.setText(msgContent.getText());
        }

        // This runs even when parsing fails, so the activated state always follows redPacketState;
        // any value other than 0 clears it.
        v_content_view.setActivated(0 == item.redPacketState);
    }

}
