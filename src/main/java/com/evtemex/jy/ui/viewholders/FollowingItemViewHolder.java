/*
 * Shows one followed user as a nickname and a circle-cropped avatar, and sends taps and long
 * presses on the whole row to a FollowingItemCallback. bind reads the entity at the adapter
 * position, sets the views, then replaces both listeners.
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
import com.evtemex.jy.db.entity.FollowingItemEntity;
import com.evtemex.jy.ui.viewcallback.FollowingItemCallback;

import java.util.List;

public class FollowingItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_nickname;
    private ImageView iv_avatar;

    public FollowingItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.tv_nickname = itemView.findViewById(R.id.tv_nickname);
        this.iv_avatar = itemView.findViewById(R.id.iv_img);
    }

    public void bind(List<FollowingItemEntity> data, FollowingItemCallback cb) {
        FollowingItemEntity entity = data.get(getAdapterPosition());
        setItemData(entity);
        bindEvent(entity, cb);
    }

    void setItemData(FollowingItemEntity entity) {
        tv_nickname.setText(entity.nickname);
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(entity.headImg)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);
    }

    void bindEvent(FollowingItemEntity entity, FollowingItemCallback cb) {
        // Both listeners are set on the whole item view and capture this bind's entity, so a
        // recycled row reports the user it now shows.
        itemView.setOnClickListener(view -> cb.onClickContactsItem(entity));
        // The long-press listener returns the callback's result, which tells Android whether the
        // press was consumed.
        itemView.setOnLongClickListener(view -> cb.onLongClickItem(view, entity));
    }
}
