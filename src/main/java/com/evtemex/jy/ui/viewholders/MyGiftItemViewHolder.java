/*
 * Shows one gift record: a user's round avatar and nickname, the gift's image, name and formatted
 * count, and a time text, and reports taps on the row. bind takes the entry at the holder's
 * adapter position, then calls setItemData before bindEvent. setItemData is package-private, so
 * code in this package can refill the views from an entity without going through the list.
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
import com.evtemex.jy.db.entity.MyGiftItemEntity;
import com.evtemex.jy.ui.viewcallback.MyGiftItemCallback;
import com.evtemex.jy.utils.Utils;

import java.util.List;

public class MyGiftItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTime, tv_nickname, tvGiftName, tvGiftCount;
    private ImageView iv_avatar, ivGiftImg;

    public MyGiftItemViewHolder(@NonNull View itemView) {
        super(itemView);

        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        // The avatar is looked up by the iv_img id rather than an avatar id, so the layout must
        // provide iv_img.
        iv_avatar = itemView.findViewById(R.id.iv_img);
        tvGiftName = itemView.findViewById(R.id.tv_gift_name);
        ivGiftImg = itemView.findViewById(R.id.iv_gift_img);
        tvGiftCount = itemView.findViewById(R.id.tv_gift_count);
        tvTime = itemView.findViewById(R.id.tv_time);
    }

    public void bind(@NonNull List<MyGiftItemEntity> list, @NonNull MyGiftItemCallback callback) {
        MyGiftItemEntity entity = list.get(getAdapterPosition());

        setItemData(entity);
        bindEvent(entity, callback);
    }

    /**
     * 填充视图
     */
    void setItemData(@NonNull MyGiftItemEntity entity) {
        tv_nickname.setText(entity.nickname);

        RequestOptions options = RequestOptions.circleCropTransform();
        // The avatar and the gift image use two separate requests, each with its own placeholder,
        // and only the avatar is cropped to a circle.
        Glide.with(itemView)
                .load(entity.avatar)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        Glide.with(itemView)
                .load(entity.imgUrl)
                .placeholder(R.drawable.gift_place_holder)
                .into(ivGiftImg);

        tvGiftName.setText(entity.name);
        // count fills the my_gift_item_count_format resource, so the text around the number comes
        // from resources.
        tvGiftCount.setText(itemView.getResources().getString(R.string.my_gift_item_count_format, entity.count));
        tvTime.setText(Utils.toDynamicItemTimeDisplay(entity.logTime));
    }

    /**
     * 绑定事件
     */
    private void bindEvent(@NonNull MyGiftItemEntity entity, @NonNull MyGiftItemCallback callback) {
        // The listener is replaced on each bind, so a recycled row reports the gift it currently
        // shows.
        itemView.setOnClickListener(v -> callback.onClickMyGiftItem(entity));
    }
}
