/*
 * Lists gift entities in a RecyclerView using the item_my_gift layout, with each holder given the
 * whole list and a shared callback. setData is the only input: the first list is reported as one
 * range insert, later lists are diffed against the held one by itemId and by the shown sender,
 * gift and pricing fields, so only affected rows are animated and rebound.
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
import com.evtemex.jy.db.entity.MyGiftItemEntity;
import com.evtemex.jy.ui.viewcallback.MyGiftItemCallback;
import com.evtemex.jy.ui.viewholders.MyGiftItemViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyGiftListAdapter  extends RecyclerView.Adapter<MyGiftItemViewHolder> {

    /**
     * Not invoked by the adapter; only passed to holders.
     */
    private final MyGiftItemCallback callback;
    /**
     * Null until setData is first called, which getItemCount reports as an empty list. The list
     * object is stored as given, so an update must be a different list instance for the diff to
     * find changes.
     */
    private List<MyGiftItemEntity> items;

    public MyGiftListAdapter(MyGiftItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must be non-null, because its size is read in both branches.
     */
    public void setData(List<MyGiftItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // Compares the held items (old) with data (new). Example: itemIds [g1, g2] becoming
            // [g1, g2, g3] yields one insert at position 2.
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
                    MyGiftItemEntity oldItem = items.get(oldItemPosition);
                    MyGiftItemEntity newItem = data.get(newItemPosition);
                    // Rows are matched on itemId; two null ids count as the same row.
                    return StringUtils.equals(oldItem.itemId, newItem.itemId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    MyGiftItemEntity oldItem = items.get(oldItemPosition);
                    MyGiftItemEntity newItem = data.get(newItemPosition);
                    // Text fields are compared null-safely and the numeric count, price and
                    // discount with ==; a difference in any of them rebinds the row, other fields
                    // are not checked.
                    return TextUtils.equals(oldItem.nickname, newItem.nickname) &&
                            TextUtils.equals(oldItem.avatar, newItem.avatar) &&
                            StringUtils.equals(oldItem.imgUrl, newItem.imgUrl) &&
                            StringUtils.equals(oldItem.giftId, newItem.giftId) &&
                            oldItem.count == newItem.count &&
                            oldItem.price == newItem.price &&
                            oldItem.discount == newItem.discount;
                }
            };
            // The diff has to be computed while items still holds the old list, and the updates
            // are dispatched only after items points at data so the count matches.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public MyGiftItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_gift, parent, false);
        return new MyGiftItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyGiftItemViewHolder holder, int position) {
        holder.bind(this.items, this.callback);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
