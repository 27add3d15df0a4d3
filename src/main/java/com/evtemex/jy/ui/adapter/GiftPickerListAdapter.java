/*
 * Shows gift choices in a RecyclerView, giving each row holder a fixed Size supplied at
 * construction. setData installs the first list with a range insert and diffs later lists by
 * giftId. A matched gift is rebound when its image URL, price or discount differs. Binding passes
 * the whole list and the constructor's callback to each holder.
 */
package com.evtemex.jy.ui.adapter;

import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.GiftItemEntity;
import com.evtemex.jy.ui.viewcallback.GiftItemCallback;
import com.evtemex.jy.ui.viewholders.GiftPickerViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GiftPickerListAdapter extends RecyclerView.Adapter<GiftPickerViewHolder> {

    private final GiftItemCallback callback;

    /**
     * Passed unchanged to every GiftPickerViewHolder this adapter creates, so all rows receive the
     * same size.
     */
    private final Size itemSize;

    /**
     * Null until the first setData; getItemCount treats that as empty.
     */
    private List<GiftItemEntity> items;

    public GiftPickerListAdapter(GiftItemCallback callback, Size itemSize) {
        this.callback = callback;
        this.itemSize = itemSize;
    }

    /**
     * On the first call data must be non-null since its size is read; for example, 6 gifts give
     * notifyItemRangeInserted(0, 6).
     */
    public void setData(List<GiftItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return GiftPickerListAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    GiftItemEntity oldItem = GiftPickerListAdapter.this.items.get(oldItemPosition);
                    GiftItemEntity newItem = data.get(newItemPosition);
                    return StringUtils.equals(oldItem.giftId, newItem.giftId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    GiftItemEntity oldItem = GiftPickerListAdapter.this.items.get(oldItemPosition);
                    GiftItemEntity newItem = data.get(newItemPosition);
                    return StringUtils.equals(oldItem.imgUrl, newItem.imgUrl) && (oldItem.price == newItem.price)
                            && (oldItem.discount == newItem.discount);
                }
            });
            // The old list is kept until calculateDiff has finished reading it through this field.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public GiftPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_picker, parent, false);
        // Every holder receives the same itemSize taken from the constructor.
        return new GiftPickerViewHolder(itemView, itemSize);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftPickerViewHolder holder, int position) {
        // The holder receives the full list instead of a position.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // Returns 0 while items is still null.
        return items == null ? 0 : items.size();
    }

}
