/*
 * Shows a refusal notice: the text from the item's refusal JSON when it is present and not blank,
 * and a default string resource otherwise.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import com.evtemex.jy.R;
import com.evtemex.jy.beans.RefuseMsgContent;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;

import org.apache.commons.lang3.StringUtils;

public class ChatItemRefuseViewHolder extends BaseChatItemViewHolder {

    private TextView tv_refuse_msg;

    public ChatItemRefuseViewHolder(View itemView) {
        super(itemView);

        tv_refuse_msg = itemView.findViewById(R.id.tv_refuse_msg);
    }

    @Override
    public void setup(ChatItemEntity item, ChatCallback callback) {
        // This stays null when parsing fails or the text is blank, which sends control to the
        // resource fallback below.
        String msgText = null;
        RefuseMsgContent msgContent = RefuseMsgContent.fromJson(item.msgContent);
        if (msgContent != null && StringUtils.isNotBlank(msgContent.getText())) {
            msgText = msgContent.getText();
        }

        if (StringUtils.isNotBlank(msgText)) {
            tv_refuse_msg.setText(msgText);
        } else {
            tv_refuse_msg.setText(R.string.chat_item_msg_refuse);
        }
    }

}
