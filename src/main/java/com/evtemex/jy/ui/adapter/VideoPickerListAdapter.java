/*
 * Shows local videos for picking, sizing every thumbnail to a fixed width and height given at
 * construction. setData takes the first list outright, then diffs later lists by id and redraws a
 * matched row when its path changes. The current selection is kept here and passed to each holder
 * on bind, so changing it rebinds all rows.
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
import com.evtemex.jy.db.entity.PickerVideoItemEntity;
import com.evtemex.jy.ui.viewcallback.VideoPickerItemCallback;
import com.evtemex.jy.ui.viewholders.VideoPickerViewHolder;

import java.util.List;

public class VideoPickerListAdapter extends RecyclerView.Adapter<VideoPickerViewHolder> {

    private final VideoPickerItemCallback callback;
    /**
     * x is used as the thumbnail width and y as its height, in pixels, for every row.
     */
    private final Point itemSize;
    private List<PickerVideoItemEntity> items;
    /**
     * Null until setSelectedItem is called; handed to every holder on bind.
     */
    private PickerVideoItemEntity selected;

    public VideoPickerListAdapter(VideoPickerItemCallback callback, Point itemSize) {
        this.callback = callback;
        this.itemSize = itemSize;
    }

    public void setData(final List<PickerVideoItemEntity> data){
        if(items == null){
            items = data;
            // First load: all rows are reported as one insertion from position 0.
            notifyItemRangeInserted(0, data.size());
        }else{
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
                    final PickerVideoItemEntity oldEntity = items.get(oldItemPosition);
                    final PickerVideoItemEntity newEntity = data.get(newItemPosition);
                    // Rows match by id, and a matched row is rebound only when its path differs.
                    return oldEntity.id == newEntity.id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    final PickerVideoItemEntity oldEntity = items.get(oldItemPosition);
                    final PickerVideoItemEntity newEntity = data.get(newItemPosition);
                    return TextUtils.equals(oldEntity.path, newEntity.path);
                }
            });
            // Replaced before dispatch so that rows bound by the dispatched updates see the new
            // list.
            items =data;
            result.dispatchUpdatesTo(this);
        }
    }

    public void setSelectedItem(PickerVideoItemEntity item) {
        this.selected = item;
        // Every row is rebound, since each holder gets the selection in bind and the adapter keeps
        // no position for the old or new selected item.
        notifyDataSetChanged();
    }

    public PickerVideoItemEntity getSelected(){
        return selected;
    }

    @NonNull
    @Override
    public VideoPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker_video, parent, false);
        ImageView ivPhoto = view.findViewById(R.id.iv_photo);
        // The cast requires iv_photo in item_picker_video to sit inside a FrameLayout; otherwise
        // creation throws a ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)ivPhoto.getLayoutParams();
        // Example: an itemSize of (240, 320) makes each thumbnail 240 pixels wide and 320 high,
        // whatever size the layout file gives it.
        params.width = itemSize.x;
        params.height = itemSize.y;
        ivPhoto.setLayoutParams(params);

        return new VideoPickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoPickerViewHolder holder, int position) {
        holder.bind(items, selected, callback);
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }
}
