/*
 * Shared setup for incoming chat bubbles. It loads the peer avatar from the callback and sends
 * avatar taps, content taps and content long-presses to the callback with the entity. It shows a
 * progress bar for status 1, and shows the time label only when showTime is 1 and the formatted
 * time is not blank. Subclasses call this setup first and then fill their own content through the
 * package-visible fields.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.content.ChatHelper;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;

import org.apache.commons.lang3.StringUtils;

public class ChatItemBubblesLeftBaseViewHolder extends BaseChatItemViewHolder {
    /**
     * These fields are package-private so subclasses can reach them; the red packet holder uses
     * v_content_view.
     */
    ImageView iv_avatar;
    ProgressBar progressBar;
    View v_content_view;
    TextView tv_time;

    public ChatItemBubblesLeftBaseViewHolder(@NonNull View itemView) {
        super(itemView);

        this.iv_avatar = itemView.findViewById(R.id.iv_img);
        this.progressBar = itemView.findViewById(R.id.progressBar);
        this.v_content_view = itemView.findViewById(R.id.rl_content);
        this.tv_time = itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void setup(ChatItemEntity chatItemEntity, ChatCallback callback) {
        // 加载头像
        RequestOptions options = RequestOptions.circleCropTransform();
        // The avatar URL comes from callback.getUserAvatar(), not from the entity, so every row of
        // this kind shows the same image.
        Glide.with(itemView).load(callback.getUserAvatar()).apply(options).placeholder(R.drawable.ic_user_avatar_default).into(iv_avatar);
        iv_avatar.setOnClickListener(v -> callback.onClickUserAvatar(chatItemEntity));

        // 内容点击事件
        v_content_view.setOnClickListener(v -> callback.onClickChatItem(v, chatItemEntity));
        v_content_view.setOnLongClickListener(v -> callback.onLongClickChatItem(v, chatItemEntity));

        // 进度条（状态 1 时显示）
        progressBar.setVisibility(1 == chatItemEntity.status ? View.VISIBLE : View.GONE);

        // 时间
        if (1 == chatItemEntity.showTime) {
            // Each branch sets visibility explicitly because recycled holders keep the previous
            // row's state.
            String timeStr = ChatHelper.toChatMsgTimeString(chatItemEntity.logTime);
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
