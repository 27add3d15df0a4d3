/*
 * Shows users alongside their photos in a RecyclerView, giving each row's photo view the fixed
 * size passed at construction. setData keeps the first list with a bulk insert notice. Later lists
 * are diffed against the current one by user id and by name, avatar thumbnail and photo URLs, so
 * only the affected rows are inserted, removed, moved or rebound. Every holder gets the full
 * current list and the shared callback.
 */
package com.evtemex.jy.ui.adapter;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.PhotoUserEntity;
import com.evtemex.jy.ui.viewcallback.PhotoUserItemCallback;
import com.evtemex.jy.ui.viewholders.PhotoUserItemViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PhotoUsersAdapter extends RecyclerView.Adapter<PhotoUserItemViewHolder> {

    /**
     * Null until the first setData call. It is public, so replacing it directly skips the change
     * notices that setData sends.
     */
    public List<PhotoUserEntity> items;
    /**
     * Pixel width (x) and height (y) applied to each row's photo view.
     */
    private final Point itemSize;
    private final PhotoUserItemCallback callback;

    public PhotoUsersAdapter(Point itemSize, PhotoUserItemCallback callback) {
        this.itemSize = itemSize;
        this.callback = callback;
    }

    public void setData(List<PhotoUserEntity> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    PhotoUserEntity old = items.get(oldItemPosition);
                    PhotoUserEntity news = data.get(newItemPosition);

                    // One row per user id. A user who shows up with a new photo keeps the same
                    // row, and the change is handled as a content change.
                    return TextUtils.equals(old.userId, news.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    PhotoUserEntity old = items.get(oldItemPosition);
                    PhotoUserEntity news = data.get(newItemPosition);

                    return TextUtils.equals(old.nickname, news.nickname) &&
                            TextUtils.equals(old.headImgThumb, news.headImgThumb) &&
                            TextUtils.equals(old.photoUrl, news.photoUrl) &&
                            StringUtils.equals(old.photoThumbUrl, news.photoThumbUrl)
                            ;
                }
            });
            // Replaced only after the diff, which reads it as the old list, and before dispatch,
            // so rebinds see the new list.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public PhotoUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_user, parent, false);

        ImageView photoView = view.findViewById(R.id.iv_photo);
        // The cast requires the photo view to sit directly in a FrameLayout. The size is set once,
        // at creation, so recycled rows keep it.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) photoView.getLayoutParams();
        layoutParams.width = itemSize.x;
        layoutParams.height = itemSize.y;
        photoView.setLayoutParams(layoutParams);

        return new PhotoUserItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoUserItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
