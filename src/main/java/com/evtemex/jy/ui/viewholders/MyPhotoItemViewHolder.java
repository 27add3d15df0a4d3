/*
 * Abstract base for the photo-list cells, so an adapter can hold an image, video or unknown cell
 * and call bind with the list and callback without knowing which kind it has.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.db.entity.MyPhotoItemEntity;
import com.evtemex.jy.ui.viewcallback.MyPhotoItemCallback;

import java.util.List;

public abstract class MyPhotoItemViewHolder extends RecyclerView.ViewHolder {

    public MyPhotoItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(@NonNull List<MyPhotoItemEntity> list, @NonNull MyPhotoItemCallback callback);
}
