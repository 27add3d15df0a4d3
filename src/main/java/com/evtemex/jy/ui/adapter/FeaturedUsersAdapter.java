/*
 * Shows featured-user entries in a RecyclerView using one layout per row. The first setData
 * installs the list with a range insert. Later calls run DiffUtil, matching users by uid plus
 * userId and comparing profile fields to decide which rows to rebind. Holders are bound with the
 * whole list and the callback passed to the constructor.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.FeaturedUserItemEntity;
import com.evtemex.jy.ui.viewcallback.FeaturedUserItemCallback;
import com.evtemex.jy.ui.viewholders.FeaturedUserItemViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FeaturedUsersAdapter extends RecyclerView.Adapter<FeaturedUserItemViewHolder> {

    private final FeaturedUserItemCallback callback;

    /**
     * Public, and null until the first setData; it holds the caller's list itself.
     */
    public List<FeaturedUserItemEntity> items;

    public FeaturedUsersAdapter(FeaturedUserItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must be non-null on the first call because its size is read at once; 8 users give
     * notifyItemRangeInserted(0, 8).
     */
    public void setData(List<FeaturedUserItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return FeaturedUsersAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    FeaturedUserItemEntity oldItem = FeaturedUsersAdapter.this.items.get(oldItemPosition);
                    FeaturedUserItemEntity newItem = data.get(newItemPosition);
                    return StringUtils.equals(oldItem.uid, newItem.uid) && StringUtils.equals(oldItem.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    FeaturedUserItemEntity oldItem = FeaturedUsersAdapter.this.items.get(oldItemPosition);
                    FeaturedUserItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.nickname, newItem.nickname) && TextUtils.equals(oldItem.headImg, newItem.headImg)
                            && TextUtils.equals(oldItem.signText, newItem.signText) && StringUtils.equals(oldItem.tags, newItem.tags)
                            && oldItem.vip == newItem.vip && oldItem.height == newItem.height && oldItem.birthday == newItem.birthday
                            && oldItem.value == newItem.value && oldItem.logTime == newItem.logTime;
                }
            });
            // The old list must stay in the field until calculateDiff has finished reading it,
            // which is why assignment and dispatch come after.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public FeaturedUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A single layout serves every position.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured_user, parent, false);
        return new FeaturedUserItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FeaturedUserItemViewHolder holder, int position) {
        // The holder gets the full list instead of an index.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before the first setData.
        return items == null ? 0 : items.size();
    }

}
