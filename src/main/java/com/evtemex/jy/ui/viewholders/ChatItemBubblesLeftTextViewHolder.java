/*
 * Shows a received text bubble: base setup, then the text from the parsed JSON content.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtemex.jy.R;
import com.evtemex.jy.beans.TextMsgContent;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;
import com.evtemex.jy.utils.Utils;

public class ChatItemBubblesLeftTextViewHolder extends ChatItemBubblesLeftBaseViewHolder {
    private TextView tv_message;

    public ChatItemBubblesLeftTextViewHolder(@NonNull View itemView) {
        super(itemView);

        this.tv_message = itemView.findViewById(R.id.tv_message);
        // The max width is computed once per holder as screen width minus the
        // chat_item_msg_space_width dimension; for example, 1080 − 200 gives 880 px, and long text
        // wraps within that width.
        tv_message.setMaxWidth(Utils.getScreenWidth(itemView.getContext()) - itemView.getResources().getDimensionPixelSize(R.dimen.chat_item_msg_space_width));
    }

    @Override
    public void setup(ChatItemEntity chatItemEntity, ChatCallback callback) {
        super.setup(chatItemEntity, callback);

        TextMsgContent textContent = TextMsgContent.fromJson(chatItemEntity.msgContent);
        // If the JSON doesn't parse, setText is skipped.
        if (null != textContent) {
            tv_message.setText(textContent.getText());
        }
    }
}
