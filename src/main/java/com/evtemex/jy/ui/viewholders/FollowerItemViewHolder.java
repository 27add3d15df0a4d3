/*
 * Shows one follower row with a nickname, a circle-cropped avatar, a time label and one line of
 * text, and sends row taps to a FollowerItemCallback. bind reads the entity at the adapter
 * position, then sets the views and the click listener.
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
import com.evtemex.jy.db.entity.FollowerItemEntity;
import com.evtemex.jy.ui.viewcallback.FollowerItemCallback;
import com.evtemex.jy.utils.UIHelper;
import com.evtemex.jy.utils.Utils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FollowerItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_username;
    private ImageView iv_avatar;
    private TextView tv_time;
    private TextView tv_text;

    public FollowerItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.tv_username = itemView.findViewById(R.id.tv_nickname);
        this.iv_avatar = itemView.findViewById(R.id.iv_img);
        this.tv_time = itemView.findViewById(R.id.tv_time);
        this.tv_text = itemView.findViewById(R.id.tv_text);
    }

    public void bind(List<FollowerItemEntity> data, FollowerItemCallback callback) {
        FollowerItemEntity entity = data.get(getAdapterPosition());
        setItemData(entity);
        setItemCallback(entity, callback);
    }

    public void setItemData(FollowerItemEntity entity) {
        tv_username.setText(entity.nickname);

        // circleCropTransform crops the loaded image to a circle; the default avatar shows until
        // loading ends.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(entity.headImg)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        tv_time.setText(Utils.toItemTimeDisplay(entity.logTime));

        // The sign text is shown by default. Only when it is blank and the tags are not blank is
        // it replaced by the tags display text. If both are blank, the blank sign text stays.
        tv_text.setText(entity.signText);
        if (StringUtils.isBlank(entity.signText) && StringUtils.isNotBlank(entity.tags)) {
            String tagsDisplay = UIHelper.toTagsDisplayText(entity.tags);
            tv_text.setText(tagsDisplay);
        }
    }

    public void setItemCallback(FollowerItemEntity entity, FollowerItemCallback callback) {
        // The listener is replaced on each bind so it passes the entity now shown, not one from an
        // earlier binding of this recycled holder.
        itemView.setOnClickListener(view -> callback.onClickUserItem(entity));
    }
}
