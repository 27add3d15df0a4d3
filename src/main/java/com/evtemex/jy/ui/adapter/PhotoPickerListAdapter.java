/*
 * Presents images for picking in a RecyclerView, sizing each image cell to a fixed point. Every
 * holder receives the list, the selection set, the multi-select flag and the callback. setData
 * stores the first list with a bulk insert notice, and later diffs old against new by image id and
 * path, dispatching only the differences. The selection set is the same object the creator passed
 * in, and each binding reads it as it stands at that moment.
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
import com.evtemex.jy.db.entity.PickerImageItemEntity;
import com.evtemex.jy.ui.viewcallback.PhotoPickerItemCallback;
import com.evtemex.jy.ui.viewholders.PhotoPickerViewHolder;

import java.util.List;
import java.util.Set;

public class PhotoPickerListAdapter extends RecyclerView.Adapter<PhotoPickerViewHolder> {

    private final PhotoPickerItemCallback callback;
    private final Point itemSize;
    private final boolean isMulti;
    /**
     * Holds the same set object the caller passed in, so changes made to it elsewhere show up on
     * rows bound afterwards.
     */
    private final Set<PickerImageItemEntity> selected;
    /**
     * Null until the first setData call, and getItemCount returns 0 until then.
     */
    private List<PickerImageItemEntity> items;

    public PhotoPickerListAdapter(PhotoPickerItemCallback callback, Point itemSize, boolean isMulti, Set<PickerImageItemEntity> selected) {
        this.callback = callback;
        this.itemSize = itemSize;
        this.isMulti = isMulti;
        this.selected = selected;
    }

    public void setData(List<PickerImageItemEntity> data) {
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
                    PickerImageItemEntity old = items.get(oldItemPosition);
                    PickerImageItemEntity news = data.get(newItemPosition);

                    // Images are matched by id. A changed path under the same id counts as a
                    // content change, not as a new item.
                    return old.id == news.id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    PickerImageItemEntity old = items.get(oldItemPosition);
                    PickerImageItemEntity news = data.get(newItemPosition);

                    return TextUtils.equals(old.path, news.path);
                }
            });
            // Swapped after the diff reads the old list and before dispatch, so rebinding rows see
            // the new one.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public PhotoPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_selection, parent, false);

        ImageView photoView = view.findViewById(R.id.iv_photo);
        // The cast requires the photo view's parent in the inflated layout to be a FrameLayout;
        // any other parent throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) photoView.getLayoutParams();
        layoutParams.width = itemSize.x;
        layoutParams.height = itemSize.y;
        photoView.setLayoutParams(layoutParams);

        return new PhotoPickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoPickerViewHolder viewHolder, int i) {
        // The holder receives the whole list, not the position, along with the selection set and
        // the multi-select flag.
        viewHolder.bind(items, selected, isMulti, callback);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
