/*
 * Renders one nearby-user row. bind takes the entity at the current adapter position. setItemData
 * fills the nickname, the signature, the distance text from UIHelper.toNearbyDistText and a
 * circular avatar. setItemCallback routes a tap on the row to the callback with that entity.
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
import com.evtemex.jy.db.entity.NearbyUserItemEntity;
import com.evtemex.jy.ui.viewcallback.NearbyUserItemCallback;
import com.evtemex.jy.utils.UIHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NearbyUserItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_name;
    private ImageView iv_avatar;
    private TextView tv_sign_text;
    private TextView tv_dist;

    public NearbyUserItemViewHolder(@NonNull View itemView) {
        super(itemView);

        tv_name = itemView.findViewById(R.id.tv_nickname);
        iv_avatar = itemView.findViewById(R.id.iv_img);
        tv_dist = itemView.findViewById(R.id.tv_dist);
        tv_sign_text = itemView.findViewById(R.id.tv_sign_text);
    }

    public void bind(List<NearbyUserItemEntity> data, NearbyUserItemCallback itemCallback) {
        NearbyUserItemEntity item = data.get(getAdapterPosition());

        setItemData(item);
        setItemCallback(item, itemCallback);
    }

    public void setItemData(NearbyUserItemEntity item) {

        tv_name.setText(item.nickname);
        //设置用户个性签名
        tv_sign_text.setVisibility(StringUtils.isBlank(item.signText) ?
                View.INVISIBLE : View.VISIBLE);
        // The text is set even when the view is hidden. A null or whitespace-only signature makes
        // the view INVISIBLE rather than GONE, so it still takes up its space in the row.
        tv_sign_text.setText(item.signText);

        //设置距离
        tv_dist.setText(UIHelper.toNearbyDistText(item.dist));

        //设置用户头像
        RequestOptions options = RequestOptions.circleCropTransform();
        // circleCropTransform crops the avatar to a circle, and the default avatar drawable is
        // shown while headImg loads.
        Glide.with(itemView).load(item.headImg)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);
    }

    public void setItemCallback(NearbyUserItemEntity item, NearbyUserItemCallback itemCallback) {
        // Only a tap is wired here; this holder sets no long-press listener.
        itemView.setOnClickListener(v -> itemCallback.onClickNearbyUserItem(item));
    }
}
