/*
 * Binds what every outgoing (right-side) chat bubble shares: the user's own avatar, the
 * send-status indicators, click handlers on the content area and an optional time header.
 * Subclasses call this setup through super first and then fill their own content views, reusing
 * package-visible fields such as v_content_view.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.content.ChatHelper;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;

import org.apache.commons.lang3.StringUtils;

public class ChatItemBubblesRightBaseViewHolder extends BaseChatItemViewHolder {

    ImageView iv_avatar;
    View v_content_view;
    TextView tv_time;
    View iv_failed;
    ProgressBar progressBar;

    public ChatItemBubblesRightBaseViewHolder(View itemView) {
        super(itemView);
        iv_avatar = itemView.findViewById(R.id.iv_img);
        progressBar = itemView.findViewById(R.id.progressBar);
        v_content_view = itemView.findViewById(R.id.rl_content);
        tv_time = itemView.findViewById(R.id.tv_time);

        iv_failed = itemView.findViewById(R.id.iv_failed);
    }

    @Override
    public void setup(ChatItemEntity item, ChatCallback callback) {
        // The avatar comes from the callback, not the item, so every right bubble shows the same
        // image, circle-cropped, with a default placeholder while it loads.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(callback.getMyAvatar()).apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);
        iv_avatar.setOnClickListener(v -> callback.onClickMyAvatar(item));

        // status 3: send failed
        iv_failed.setVisibility(3 == item.status ? View.VISIBLE : View.GONE);
        iv_failed.setOnClickListener(v -> callback.onClickFailedReSend(item));

        // Both handlers pass the tapped view and the item to the callback, and the long-click
        // result is whatever the callback returns.
        v_content_view.setOnClickListener(v -> callback.onClickChatItem(v, item));
        v_content_view.setOnLongClickListener(v -> callback.onLongClickChatItem(v, item));

        // status 1: sending
        progressBar.setVisibility(1 == item.status ? View.VISIBLE : View.GONE);

        // Each branch sets tv_time visibility explicitly because holders are reused; the header
        // shows only when showTime is 1 and the formatted logTime is not blank.
        if (1 == item.showTime) {
            String timeStr = ChatHelper.toChatMsgTimeString(item.logTime);
            if (StringUtils.isNotBlank(timeStr)) {
                tv_time.setText(timeStr);
                tv_time.setVisibility(View.VISIBLE);
            } else {
                tv_time.setVisibility(View.GONE);
            }
        } else {
            tv_time.setVisibility(View.GONE);
        }
    }

}
