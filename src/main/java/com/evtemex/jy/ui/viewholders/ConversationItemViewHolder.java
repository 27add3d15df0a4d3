/*
 * Binds one row of the conversation list. It reads the entity at the holder's adapter position and
 * fills the name, last-message preview, unread badge, avatar and time. It then wires click and
 * long-click to the callback with that same entity, so the display and the events always refer to
 * one row.
 */
package com.evtemex.jy.ui.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.content.ChatHelper;
import com.evtemex.jy.db.entity.ConversationItemEntity;
import com.evtemex.jy.ui.viewcallback.ConversationItemCallback;
import com.evtemex.jy.utils.Utils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ConversationItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_content;
    private TextView tvNewCount;

    public ConversationItemViewHolder(View itemView) {
        super(itemView);

        iv_avatar = itemView.findViewById(R.id.iv_img);
        tv_name = itemView.findViewById(R.id.tv_nickname);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_content = itemView.findViewById(R.id.tv_message);
        tvNewCount = itemView.findViewById(R.id.tv_new_count);
    }

    public void bind(List<ConversationItemEntity> list, ConversationItemCallback callback) {
        // getAdapterPosition must be a valid index into list, so bind has to be called while the
        // holder is bound and list must be the adapter's current data.
        ConversationItemEntity item = list.get(getAdapterPosition());
        setData(item);
        bindEvent(item, callback);
    }

    private void setData(ConversationItemEntity data) {
        // A null or empty nickname falls back to the Base64 string of userId produced by Utils.
        String showName = TextUtils.isEmpty(data.nickname) ? Utils.toBase64String(data.userId) : data.nickname;
        tv_name.setText(showName);

        String msg = ChatHelper.toDisplay(itemView.getContext(), data.msgContent);
        tv_content.setText(TextUtils.isEmpty(msg) ? "" : msg);

        // Counts above 99 show "..." instead of a number, so 150 shows "..." and 99 shows "99";
        // INVISIBLE at zero keeps the badge's space so the row layout does not shift.
        String unreadCount = data.unReadCount > 99 ? "..." : String.valueOf(data.unReadCount);
        tvNewCount.setText(unreadCount);
        tvNewCount.setVisibility(data.unReadCount > 0 ? View.VISIBLE : View.INVISIBLE);

        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView)
                .load(data.avatarThumb)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        // The time shows only when the row has message content; otherwise it is cleared, so a
        // reused holder never keeps an earlier row's time.
        if (StringUtils.isNotBlank(data.msgContent)) {
            String timeStr = Utils.toMessageTimeDisplay(data.logTime);
            tv_time.setText(timeStr);
        } else {
            tv_time.setText("");
        }
    }

    private void bindEvent(ConversationItemEntity data, ConversationItemCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickConversationItem(data));
        itemView.setOnLongClickListener(v -> callback.onLongClickConversationItem(v, data));
    }
}
