/*
 * Shows one user row with a nickname and a circular avatar. bind selects the entity by adapter
 * position, sets the data, then wires tap and long-press to the callback.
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
import com.evtemex.jy.db.entity.BlackListItemEntity;
import com.evtemex.jy.ui.viewcallback.BlackListItemCallback;

import java.util.List;

public class BlackListViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_name;
    private ImageView iv_avatar;
    public BlackListViewHolder(@NonNull View itemView) {
        super(itemView);

        // The name and avatar come from the layout's tv_nickname and iv_img ids, not from ids that
        // match the field names.
        this.tv_name = itemView.findViewById(R.id.tv_nickname);
        this.iv_avatar = itemView.findViewById(R.id.iv_img);
    }

    public void bind(List<BlackListItemEntity> data, BlackListItemCallback callback) {
        BlackListItemEntity item = data.get(getAdapterPosition());
        setItemData(item);
        setItemCallback(item, callback);
    }

    public void setItemData(BlackListItemEntity item) {
        tv_name.setText(item.nickname);

        RequestOptions options = RequestOptions.circleCropTransform();
        // The default avatar drawable shows while the image loads.
        Glide.with(itemView).load(item.avatar).apply(options).placeholder(R.drawable.ic_user_avatar_default).into(iv_avatar);
    }

    public void setItemCallback(BlackListItemEntity item, BlackListItemCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickBlackListItem(item));
        // The long-click result is whatever the callback returns, so returning true consumes the
        // press.
        itemView.setOnLongClickListener(v -> callback.onLongClickBlackItem(v, item));
    }
}
