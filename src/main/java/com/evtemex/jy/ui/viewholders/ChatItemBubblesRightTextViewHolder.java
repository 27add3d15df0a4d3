/*
 * Shows an outgoing text bubble: base setup, then the text parsed from the item's JSON goes into
 * tv_message.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import com.evtemex.jy.R;
import com.evtemex.jy.beans.TextMsgContent;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;
import com.evtemex.jy.utils.Utils;

public class ChatItemBubblesRightTextViewHolder extends ChatItemBubblesRightBaseViewHolder {

    private TextView tv_message;

    public ChatItemBubblesRightTextViewHolder(View itemView) {
        super(itemView);

        tv_message = itemView.findViewById(R.id.tv_message);
        // The cap is computed once per holder as the screen width minus chat_item_msg_space_width;
        // for example, 1080 px minus 200 px lets lines reach 880 px before they wrap.
        tv_message.setMaxWidth(Utils.getScreenWidth(itemView.getContext()) - itemView.getResources().getDimensionPixelSize(R.dimen.chat_item_msg_space_width));
    }

    @Override
    public void setup(ChatItemEntity item, ChatCallback callback) {
        super.setup(item, callback);
        setupText(item);
    }

    private void setupText(ChatItemEntity item) {
        TextMsgContent textContent = TextMsgContent.fromJson(item.msgContent);
        if (textContent != null) {
            tv_message.setText(textContent.getText());
        }
    }

}
