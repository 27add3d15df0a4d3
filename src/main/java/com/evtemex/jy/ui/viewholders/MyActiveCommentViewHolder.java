/*
 * Shows one comment on an activity post, with a round avatar, nickname, time text and comment
 * body, and handles tap and long-press. bind picks the entry by adapter position, then runs
 * setItemData and setItemCallback in that order. Both are public and take just an entity, so a
 * caller can refresh either part without going through the list.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.ActiveCommentItemEntity;
import com.evtemex.jy.ui.viewcallback.MyActiveCommentItemCallback;
import com.evtemex.jy.utils.Utils;

import java.util.List;

public class MyActiveCommentViewHolder extends RecyclerView.ViewHolder {

    private ImageView iv_avatar;
    private TextView tv_time, tv_nickname, tv_comment;

    public MyActiveCommentViewHolder(@NonNull View itemView) {
        super(itemView);

        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_comment = itemView.findViewById(R.id.tv_comment);
    }

    public void bind(@NonNull List<ActiveCommentItemEntity> list, @NonNull MyActiveCommentItemCallback callback) {
        ActiveCommentItemEntity entity = list.get(getAdapterPosition());

        setItemData(entity);
        setItemCallback(entity, callback);
    }

    public void setItemData(@NonNull ActiveCommentItemEntity entity) {
        // The avatar is cropped to a circle and shows the default avatar drawable while loading;
        // loading into the same view replaces any earlier request left from a recycled item.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView)
                .load(entity.imgUrl)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        tv_nickname.setText(entity.nickname);
        tv_time.setText(Utils.toDynamicItemTimeDisplay(entity.logTime));
        tv_comment.setText(entity.text);
    }

    public void setItemCallback(@NonNull ActiveCommentItemEntity entity, @NonNull MyActiveCommentItemCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickCommentItem(entity));
        // The long-click lambda returns the callback's boolean, and true consumes the press so the
        // tap handler does not also fire on release.
        itemView.setOnLongClickListener(v -> callback.onLongClickActiveCommentItem(v, entity));
    }
}
