/*
 * Renders one entry of a user photo list. bind takes the entity at the current adapter position.
 * setData writes the nickname, shows the VIP badge, and loads a circular avatar thumbnail and the
 * photo thumbnail. bindEvent sends a tap on the row to the callback with that entity.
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
import com.evtemex.jy.db.entity.PhotoUserEntity;
import com.evtemex.jy.ui.viewcallback.PhotoUserItemCallback;

import java.util.List;

public class PhotoUserItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_avatar;
    private TextView  tv_nickname;
    private ImageView iv_photo;
    private ImageView iv_vip;

    public PhotoUserItemViewHolder(@NonNull View itemView) {
        super(itemView);

        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        iv_photo = itemView.findViewById(R.id.iv_photo);
        iv_vip = itemView.findViewById(R.id.iv_vip);
    }

    public void bind(List<PhotoUserEntity> data, PhotoUserItemCallback itemCallback) {
        PhotoUserEntity item = data.get(getAdapterPosition());

        setData(item);
        bindEvent(item, itemCallback);
    }

    void setData(PhotoUserEntity item) {
        tv_nickname.setText(item.nickname);
        // vip is numeric here; only the value 1 shows the badge, and any other value hides it.
        iv_vip.setVisibility(1 == item.vip ? View.VISIBLE : View.GONE);

        RequestOptions options = RequestOptions.circleCropTransform();
        // headImgThumb is cropped to a circle, with the default avatar drawable shown while it
        // loads.
        Glide.with(itemView).load(item.headImgThumb)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        // The photo thumbnail is loaded as-is, with no transform or placeholder.
        Glide.with(itemView).load(item.photoThumbUrl).into(iv_photo);
    }

    void bindEvent(PhotoUserEntity item, PhotoUserItemCallback itemCallback) {
        itemView.setOnClickListener(v -> itemCallback.onClickPhotoUserItem(item));
    }
}
