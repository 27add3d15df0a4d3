/*
 * Shows photo and video entries in a RecyclerView grid, picking a layout per entry's fileType and
 * forcing the thumbnail view in every layout to a fixed size passed in by the caller. setData
 * diffs each new list against the held one by fileId and by the shown fields, so rows are
 * inserted, removed, moved or rebound individually. getItemViewType maps fileType to a code,
 * onCreateViewHolder inflates the matching layout and sizes it, and the holder binds from the
 * whole list and the callback.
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
import com.evtemex.jy.db.entity.MyPhotoItemEntity;
import com.evtemex.jy.ui.viewcallback.MyPhotoItemCallback;
import com.evtemex.jy.ui.viewholders.MyPhotoImageItemViewHolder;
import com.evtemex.jy.ui.viewholders.MyPhotoItemViewHolder;
import com.evtemex.jy.ui.viewholders.MyPhotoUnknownItemViewHolder;
import com.evtemex.jy.ui.viewholders.MyPhotoVideoItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyPhotoListAdapter extends RecyclerView.Adapter<MyPhotoItemViewHolder> {

    /**
     * Handed to each holder on bind; not called here.
     */
    private final MyPhotoItemCallback callback;
    /**
     * x is used as the thumbnail width and y as its height, in pixels as layout params take them,
     * for every row type.
     */
    private final Point itemSize;

    /**
     * Starts as an empty list rather than null, so getItemCount needs no null check and the first
     * setData goes through the diff, which reports each new entry as an insert. The caller's list
     * is then stored by reference, so later updates must be new list instances.
     */
    public List<MyPhotoItemEntity> items = new ArrayList<>();

    public MyPhotoListAdapter(MyPhotoItemCallback callback, Point itemSize) {
        this.callback = callback;
        this.itemSize = itemSize;
    }

    /**
     * data must be non-null, as the diff reads its size.
     */
    public void setData(List<MyPhotoItemEntity> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // items is the old side and data the new side during the diff. Example: going from an
            // empty list to three entries yields one insert of three rows at position 0.
            DiffUtil.Callback callback = new DiffUtil.Callback() {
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
                    MyPhotoItemEntity oldItem = items.get(oldItemPosition);
                    MyPhotoItemEntity newItem = data.get(newItemPosition);
                    // Entries are matched on fileId; two null ids are treated as the same entry.
                    return TextUtils.equals(oldItem.fileId, newItem.fileId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    MyPhotoItemEntity oldItem = items.get(oldItemPosition);
                    MyPhotoItemEntity newItem = data.get(newItemPosition);
                    // Any change in owner, URLs, names, description, duration, like or play count,
                    // or logTime rebinds the matched entry; fileType is not compared.
                    return TextUtils.equals(oldItem.uid, newItem.uid) &&
                            TextUtils.equals(oldItem.url, newItem.url) &&
                            TextUtils.equals(oldItem.thumbUrl, newItem.thumbUrl) &&
                            TextUtils.equals(oldItem.displayName, newItem.displayName) &&
                            TextUtils.equals(oldItem.description, newItem.description) &&
                            oldItem.duration == newItem.duration &&
                            oldItem.likeCount == newItem.likeCount &&
                            oldItem.playCount == newItem.playCount &&
                            oldItem.logTime == newItem.logTime;
                }
            };
            // The diff must finish before items is replaced because the callback reads the old
            // list from items, and updates are dispatched after the swap so getItemCount returns
            // the new size.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        MyPhotoItemEntity entity = items.get(position);
        // Codes: 1 for "image", 2 for "video", 0 for any other value; StringUtils.equals means a
        // null fileType yields 0 without throwing.
        if (StringUtils.equals("image", entity.fileType)) {
            return 1;
        } else if (StringUtils.equals("video", entity.fileType)) {
            return 2;
        }
        return 0;
    }

    @NonNull
    @Override
    public MyPhotoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast in each branch requires iv_photo's parent in the inflated layout to be a
        // FrameLayout; a different parent would throw ClassCastException.
        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_photo_image, parent, false);
            ImageView ivPhoto = view.findViewById(R.id.iv_photo);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivPhoto.getLayoutParams();
            // Size is set once when the holder is created, so recycled holders keep it and bind
            // does not need to resize.
            params.width = itemSize.x;
            params.height = itemSize.y;
            ivPhoto.setLayoutParams(params);
            return new MyPhotoImageItemViewHolder(view);
        } else if (2 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_photo_video, parent, false);
            ImageView ivPhoto = view.findViewById(R.id.iv_photo);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivPhoto.getLayoutParams();
            params.width = itemSize.x;
            params.height = itemSize.y;
            ivPhoto.setLayoutParams(params);
            return new MyPhotoVideoItemViewHolder(view);
        } else {
            // Code 0 covers unrecognised and null file types, shown with the unknown layout but
            // the same thumbnail size.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_photo_unknown, parent, false);
            ImageView ivPhoto = view.findViewById(R.id.iv_photo);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivPhoto.getLayoutParams();
            params.width = itemSize.x;
            params.height = itemSize.y;
            ivPhoto.setLayoutParams(params);
            return new MyPhotoUnknownItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyPhotoItemViewHolder holder, int position) {
        holder.bind(this.items, this.callback);
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, relying on items being non-null from the initial empty list.
        return items.size();
    }
}
