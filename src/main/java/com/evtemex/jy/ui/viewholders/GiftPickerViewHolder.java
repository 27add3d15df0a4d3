/*
 * Shows one gift in a picker with its image, formatted price and name, and reports taps to a
 * GiftItemCallback with the gift's position and entity.
 */
package com.evtemex.jy.ui.viewholders;

import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.GiftItemEntity;
import com.evtemex.jy.ui.viewcallback.GiftItemCallback;

import java.util.List;

public class GiftPickerViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_image;
    private TextView tvValue;
    private TextView tvName;

    public GiftPickerViewHolder(@NonNull View itemView, Size imageSize) {
        super(itemView);
        this.iv_image = itemView.findViewById(R.id.iv_photo);
        this.tvValue = itemView.findViewById(R.id.tv_value);
        this.tvName = itemView.findViewById(R.id.tv_name);
    }

    public void bind(List<GiftItemEntity> data, GiftItemCallback callback) {
        GiftItemEntity entity = data.get(getAdapterPosition());
        setItemData(entity);
        setItemCallback(entity, callback);
    }

    public void setItemData(GiftItemEntity entity) {
        Glide.with(itemView).load(entity.imgUrl).into(iv_image);
        // The price goes through the gift_item_value_format string resource rather than being
        // shown raw.
        tvValue.setText(itemView.getResources().getString(R.string.gift_item_value_format, entity.price));
        tvName.setText(entity.name);
    }

    public void setItemCallback(GiftItemEntity entity, GiftItemCallback callback) {
        // The position is read when the tap happens, not at bind time, so it is the holder's
        // adapter position at that moment. That may be NO_POSITION (-1) if the item is being
        // removed.
        itemView.setOnClickListener(view -> callback.onClickGiftItem(getAdapterPosition(), entity));
    }
}
