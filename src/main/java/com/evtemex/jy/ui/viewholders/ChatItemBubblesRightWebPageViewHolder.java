/*
 * Shows an outgoing link-preview bubble: base setup, then a title, a short text and a preview
 * image from the parsed web-page JSON.
 */
package com.evtemex.jy.ui.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.beans.WebPageMsgContent;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;

public class ChatItemBubblesRightWebPageViewHolder extends ChatItemBubblesRightBaseViewHolder {

    private TextView tv_title;
    private ImageView iv_img;
    private TextView tv_message;

    public ChatItemBubblesRightWebPageViewHolder(View itemView) {
        super(itemView);

        tv_message = itemView.findViewById(R.id.tv_message);
        tv_title = itemView.findViewById(R.id.tv_msg_title);
        iv_img = itemView.findViewById(R.id.iv_msg_img);
    }

    @Override
    public void setup(ChatItemEntity item, ChatCallback callback) {
        super.setup(item, callback);

        WebPageMsgContent webPage = WebPageMsgContent.fromJson(item.msgContent);
        if (webPage != null) {
            tv_title.setText(webPage.title);
            // TextUtils.isEmpty treats null and "" alike, so when there is no description the
            // title appears in both text views.
            tv_message.setText(TextUtils.isEmpty(webPage.description) ? webPage.title : webPage.description);
            // The imgUrl is loaded straight into the image view, with no placeholder or transform.
            Glide.with(itemView).load(webPage.imgUrl).into(iv_img);
        }
    }

}
