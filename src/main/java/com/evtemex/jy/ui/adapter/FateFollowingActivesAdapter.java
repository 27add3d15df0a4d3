/*
 * Feeds a RecyclerView with feed entries and picks one of three item layouts from each entry's
 * string type field. The first setData installs the list with a range insert. Each later call
 * diffs the new list against the current one, matching entries by activeId and comparing their
 * displayed fields. getItemViewType maps the type string to an int constant, and
 * onCreateViewHolder turns that constant back into the matching holder subclass and layout.
 * Binding hands each holder the whole current list along with the callback given at construction.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.FollowingActiveItemEntity;
import com.evtemex.jy.ui.viewcallback.FollowingActiveItemCallback;
import com.evtemex.jy.ui.viewholders.FollowingActiveImageItemViewHolder;
import com.evtemex.jy.ui.viewholders.FollowingActiveItemViewHolder;
import com.evtemex.jy.ui.viewholders.FollowingActiveShortVideoItemViewHolder;
import com.evtemex.jy.ui.viewholders.FollowingActiveTextItemViewHolder;

import java.util.List;

public class FateFollowingActivesAdapter extends RecyclerView.Adapter<FollowingActiveItemViewHolder> {

    /**
     * These ids are only compared inside this adapter, so any distinct values work, but
     * getItemViewType and onCreateViewHolder must use the same set.
     */
    private final static int ITEM_TYPE_TEXT = 1;
    private final static int ITEM_TYPE_IMAGES = 2;
    private final static int ITEM_TYPE_SHORT_VIDEO = 3;

    private final FollowingActiveItemCallback callback;

    /**
     * Null until the first setData, and getItemCount reports 0 in that state; the caller's list is
     * stored by reference.
     */
    private List<FollowingActiveItemEntity> items;

    public FateFollowingActivesAdapter(FollowingActiveItemCallback callback) {
        this.callback = callback;
    }

    /**
     * On the first call data must be non-null because its size is read; 12 entries give
     * notifyItemRangeInserted(0, 12). Later calls run DiffUtil synchronously on the calling thread
     * and dispatch only the moves, inserts, removals and changes it finds.
     */
    public void setData(List<FollowingActiveItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return FateFollowingActivesAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    FollowingActiveItemEntity oldItem = FateFollowingActivesAdapter.this.items.get(oldItemPosition);
                    FollowingActiveItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.activeId, newItem.activeId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    FollowingActiveItemEntity oldItem = FateFollowingActivesAdapter.this.items.get(oldItemPosition);
                    FollowingActiveItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.type, newItem.type) && TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.avatar, newItem.avatar) && TextUtils.equals(oldItem.gender, newItem.gender)
                            && TextUtils.equals(oldItem.text, newItem.text) && TextUtils.equals(oldItem.thumbUrls, newItem.thumbUrls)
                            && TextUtils.equals(oldItem.urls, newItem.urls) && TextUtils.equals(oldItem.location, newItem.location)
                            && (oldItem.likeCount == newItem.likeCount) && (oldItem.commentCount == newItem.commentCount)
                            && (oldItem.scanCount == newItem.scanCount) && (oldItem.liked == newItem.liked)
                            && oldItem.logTime == newItem.logTime;
                }
            });
            // The old list is still read while the diff is calculated, so it is swapped only after
            // calculateDiff returns; assigning first would diff the new list against itself and
            // dispatch nothing.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        FollowingActiveItemEntity entity = items.get(position);
        String type = entity.type;
        if ("text".equals(type)) {
            return ITEM_TYPE_TEXT;
        }
        if ("images".equals(type)) {
            return ITEM_TYPE_IMAGES;
        }
        if ("shortVideo".equals(type)) {
            return ITEM_TYPE_SHORT_VIDEO;
        }
        return ITEM_TYPE_TEXT;
    }

    @NonNull
    @Override
    public FollowingActiveItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself while the
        // parent still supplies layout params.
        if (ITEM_TYPE_TEXT == viewType) {
            return new FollowingActiveTextItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_text, parent, false));
        }

        if (ITEM_TYPE_IMAGES == viewType) {
            return new FollowingActiveImageItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_images, parent, false));
        }

        if (ITEM_TYPE_SHORT_VIDEO == viewType) {
            return new FollowingActiveShortVideoItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_short_video, parent, false));
        }

        // Unreachable with the ids getItemViewType returns, but it keeps the @NonNull contract if
        // another id ever arrives.
        return new FollowingActiveTextItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fate_active_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FollowingActiveItemViewHolder holder, int position) {
        // The holder receives the entire list and the callback rather than the position.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
