/*
 * Binds one saved-item row. The entity at the holder's adapter position supplies the title text,
 * and click and long-click send that entity to the callback, with the long-click also passing the
 * row view.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.FavItemEntity;
import com.evtemex.jy.ui.viewcallback.FavItemCallback;

import java.util.List;

public class FavItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_title;

    public FavItemViewHolder(View itemView) {
        super(itemView);

        tv_title = itemView.findViewById(R.id.tv_title);
    }

    public void bind(List<FavItemEntity> list, FavItemCallback callback) {
        // This is a position-based lookup, so list must be the adapter's current data or the row
        // and its handlers show a different entry.
        FavItemEntity item = list.get(getAdapterPosition());
        setItemData(item);
        setItemCallback(item, callback);
    }

    public void setItemData(FavItemEntity itemEntity) {
        tv_title.setText(itemEntity.content);
    }

    public void setItemCallback(FavItemEntity favItemEntity, FavItemCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickFavoriteItem(favItemEntity));
        itemView.setOnLongClickListener(v -> callback.onLongClickFavItem(v, favItemEntity));
    }
}
