/*
 * Binds one comment entry in a RecyclerView list: bind looks up the entity at the holder's adapter
 * position, setData fills the avatar, nickname, time and text, and bindEvent sends taps to the
 * callback. The views are looked up once in the constructor, so later binds only update their
 * content.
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
import com.evtemex.jy.ui.viewcallback.ActiveCommentItemCallback;
import com.evtemex.jy.utils.Utils;

import java.util.List;

public class ActiveCommentItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_nickname;
    private ImageView iv_avatar;
    private TextView tv_time;
    private TextView tv_comment;
    public ActiveCommentItemViewHolder(@NonNull View itemView) {
        super(itemView);

        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_comment = itemView.findViewById(R.id.tv_comment);
    }

    public void bind(List<ActiveCommentItemEntity> data, ActiveCommentItemCallback callback) {
        // The position is read from the adapter at bind time, so data must be the same list the
        // adapter is currently showing, or the wrong entry is bound.
        ActiveCommentItemEntity entity = data.get(getAdapterPosition());
        setData(entity);
        bindEvent(entity, callback);
    }

    void setData(ActiveCommentItemEntity entity) {
        // The avatar is cropped to a circle and shows the default avatar drawable while it loads.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(entity.imgUrl).apply(options).placeholder(R.drawable.ic_user_avatar_default).into(iv_avatar);
        tv_nickname.setText(entity.nickname);
        tv_time.setText(Utils.toDynamicItemTimeDisplay(entity.logTime));
        tv_comment.setText(entity.text);
    }

    void bindEvent(ActiveCommentItemEntity entity, ActiveCommentItemCallback callback) {
        // The listener captures this entity, and each rebind replaces it, so a recycled row never
        // reports the item it showed before.
        itemView.setOnClickListener(v -> callback.onClickCommentItem(entity));
    }
}
