/*
 * Renders one comment on a photo. bind takes the entity at the current adapter position.
 * setItemData loads the commenter's circular avatar, writes the nickname, the formatted time and
 * the comment text, and loads the attached image. setItemCallback forwards taps and long presses
 * with the comment entity.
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
import com.evtemex.jy.db.entity.PhotoCommentEntity;
import com.evtemex.jy.ui.viewcallback.PhotoCommentsItemCallback;
import com.evtemex.jy.utils.Utils;

import java.util.List;

public class PhotoCommentItemViewHolder extends RecyclerView.ViewHolder {
    private TextView  tv_nickname;
    private ImageView iv_avatar;
    private TextView  tv_time;
    private TextView  tv_comment;
    private ImageView iv_img;

    public PhotoCommentItemViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_comment = itemView.findViewById(R.id.tv_comment);
        iv_img = itemView.findViewById(R.id.iv_img);
    }

    public void bind(List<PhotoCommentEntity> data, PhotoCommentsItemCallback itemCallback) {
        PhotoCommentEntity item = data.get(getAdapterPosition());

        setItemData(item);
        setItemCallback(item, itemCallback);
    }

    public void setItemData(PhotoCommentEntity item) {
        // The portrait is cropped to a circle, with the default avatar drawable shown while it
        // loads.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(item.portrait)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        tv_nickname.setText(item.nickname);
        // logTime is turned into display text by Utils.toDynamicItemTimeDisplay.
        tv_time.setText(Utils.toDynamicItemTimeDisplay(item.logTime));
        tv_comment.setText(item.comment);
        // The attached image is loaded without a transform or placeholder.
        Glide.with(itemView).load(item.imgUrl).into(iv_img);
    }

    public void setItemCallback(PhotoCommentEntity item, PhotoCommentsItemCallback itemCallback) {
        // A tap passes only the entity; a long press also passes the view, for example to anchor a
        // menu.
        itemView.setOnClickListener(v -> itemCallback.onClickCommentItem(item));
        itemView.setOnLongClickListener(v -> itemCallback.onLongClickPhotoCommentItem(v, item));
    }

}
