/*
 * Shows a received web-page bubble: base setup, then a title, a description line and an image from
 * the parsed JSON content.
 */
package com.evtemex.jy.ui.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.beans.WebPageMsgContent;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;

public class ChatItemBubblesLeftWebPageViewHolder extends ChatItemBubblesLeftBaseViewHolder {
    private TextView tv_title;
    private TextView tv_message;
    private ImageView iv_img;

    public ChatItemBubblesLeftWebPageViewHolder(@NonNull View itemView) {
        super(itemView);

        this.tv_message = itemView.findViewById(R.id.tv_message);
        this.tv_title = itemView.findViewById(R.id.tv_msg_title);
        // The title and image use the tv_msg_title and iv_msg_img ids, not ids that match the
        // field names.
        this.iv_img = itemView.findViewById(R.id.iv_msg_img);
    }

    @Override
    public void setup(ChatItemEntity chatItemEntity, ChatCallback callback) {
        super.setup(chatItemEntity, callback);

        WebPageMsgContent content = WebPageMsgContent.fromJson(chatItemEntity.msgContent);
        if (null != content) {
            tv_title.setText(content.title);

            // TextUtils.isEmpty treats null and "" alike, so a missing description falls back to
            // the title; for example, a null description with the title "News" shows "News" in
            // both views.
            String description = TextUtils.isEmpty(content.description)?content.title:content.description;
            tv_message.setText(description);

            // load image
            Glide.with(itemView).load(content.imgUrl).into(iv_img);
        }
    }
}
