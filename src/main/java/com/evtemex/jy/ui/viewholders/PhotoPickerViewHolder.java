/*
 * Shows one image in a picker grid. bind takes the entity at the current adapter position.
 * setItemData shows or hides the selection marker, marks it when the item is in the selected set,
 * and loads the image from its uri string. setItemCallback reports taps on the image with the
 * position and entity.
 */
package com.evtemex.jy.ui.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.PickerImageItemEntity;
import com.evtemex.jy.ui.viewcallback.PhotoPickerItemCallback;

import java.util.List;
import java.util.Set;

public class PhotoPickerViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_image;
    private ImageView iv_selector;

    public PhotoPickerViewHolder(@NonNull View itemView) {
        super(itemView);

        iv_image = itemView.findViewById(R.id.iv_photo);
        iv_selector = itemView.findViewById(R.id.iv_selector);

    }

    public void bind(List<PickerImageItemEntity> data,
                     Set<PickerImageItemEntity> selectedData,
                     boolean showSelector,
                     PhotoPickerItemCallback itemCallback) {
        PickerImageItemEntity item = data.get(getAdapterPosition());

        setItemData(item, selectedData, showSelector);
        setItemCallback(item, itemCallback);
    }

    public void setItemData(PickerImageItemEntity item,
                            Set<PickerImageItemEntity> selectedData,
                            boolean showSelector) {
        // With showSelector false the marker is GONE and its selected state is left as it was,
        // since nothing reads it while hidden.
        iv_selector.setVisibility(showSelector ? View.VISIBLE : View.GONE);
        if (showSelector) {
            // Membership uses the set's lookup, so it depends on how PickerImageItemEntity defines
            // equality.
            iv_selector.setSelected(selectedData.contains(item));
        }

        // An exception from parsing or starting the load is printed and swallowed, so bind still
        // goes on to wire the click listener.
        try {
            Glide.with(itemView).load(Uri.parse(item.uri)).into(iv_image);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void setItemCallback(PickerImageItemEntity item, PhotoPickerItemCallback itemCallback) {
        // The listener is on iv_image, not on itemView, and the position is read when the click
        // happens.
        iv_image.setOnClickListener(v -> itemCallback.onClickImageItem(getAdapterPosition(), item));
    }

}
