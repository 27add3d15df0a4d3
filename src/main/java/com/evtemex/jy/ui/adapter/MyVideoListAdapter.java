/*
 * Shows a list of video entries in a RecyclerView, giving each row's photo view a fixed size
 * chosen at construction. setData replaces the list and runs a DiffUtil pass over video ids and a
 * few display fields, so the RecyclerView only hears about rows that were added, removed, moved or
 * changed. When a row binds, its holder receives the current list and the shared callback. The
 * items list is the state all methods share, and each setData call replaces it wholesale.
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
import com.evtemex.jy.db.entity.MyVideoItemEntity;
import com.evtemex.jy.ui.viewcallback.MyVideoItemCallback;
import com.evtemex.jy.ui.viewholders.MyVideoItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyVideoListAdapter extends RecyclerView.Adapter<MyVideoItemViewHolder> {

    private final MyVideoItemCallback callback;
    /**
     * Width and height in pixels applied to every row's photo view, with x as the width and y as
     * the height.
     */
    private final Point itemSize;
    /**
     * Starts as an empty list, so getItemCount works before any data arrives. It is public, so
     * assigning it directly skips the change notices that setData sends.
     */
    public List<MyVideoItemEntity> items;

    public MyVideoListAdapter(MyVideoItemCallback callback, Point itemSize) {
        items = new ArrayList<>();
        this.callback = callback;
        this.itemSize = itemSize;
    }

    public void setData(List<MyVideoItemEntity> data) {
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
                    MyVideoItemEntity old = items.get(oldItemPosition);
                    MyVideoItemEntity news = data.get(newItemPosition);

                    // Rows are the same entry when their video ids match. Two null ids also match
                    // under TextUtils.equals.
                    return TextUtils.equals(old.videoId, news.videoId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    MyVideoItemEntity old = items.get(oldItemPosition);
                    MyVideoItemEntity news = data.get(newItemPosition);

                    // A change in URL, thumbnail, play count or update time marks a matched row
                    // for rebinding. For example, playCount going from 10 to 11 under the same id
                    // yields one change notice for that row, not a removal plus an insertion.
                    return TextUtils.equals(old.videoUrl, news.videoUrl) &&
                            TextUtils.equals(old.videoThumbUrl, news.videoThumbUrl) &&
                            old.playCount == news.playCount && old.updateTime == news.updateTime
                            ;
                }
            });
            // Swapped only after the diff, which reads items as the old list, and before dispatch,
            // so rebound rows and getItemCount see the new list.
            items = data;

            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public MyVideoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_photo_video,
                parent, false);

        ImageView photoView = view.findViewById(R.id.iv_photo);
        // The cast requires the photo view's parent in the inflated layout to be a FrameLayout;
        // any other parent throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) photoView.getLayoutParams();
        layoutParams.width = itemSize.x;
        layoutParams.height = itemSize.y;
        photoView.setLayoutParams(layoutParams);


        return new MyVideoItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVideoItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
