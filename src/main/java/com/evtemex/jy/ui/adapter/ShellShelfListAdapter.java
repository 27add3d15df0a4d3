/*
 * Shows shelf entries in a RecyclerView with a single row layout. setData takes the first list as
 * is, then diffs each new list against the current one, matching rows by id. A matched row is
 * redrawn only when its selling price, discount price or shell count changed. Each holder is bound
 * with the whole current list and the callback given at construction.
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
import com.evtemex.jy.dto.ShellShelfItem;
import com.evtemex.jy.ui.viewcallback.ShellShelfItemCallback;
import com.evtemex.jy.ui.viewholders.ShellShelfItemViewHolder;

import java.util.List;

public class ShellShelfListAdapter extends RecyclerView.Adapter<ShellShelfItemViewHolder> {

    /**
     * Null until the first setData, which makes getItemCount return 0; afterwards it is the
     * caller's list object itself.
     */
    private List<ShellShelfItem> items;
    private final ShellShelfItemCallback callback;

    public ShellShelfListAdapter(ShellShelfItemCallback callback) {
        this.callback = callback;
    }

    public void setData(final List<ShellShelfItem> data){
        // On the first call all rows are reported as one insertion at position 0, with no diff.
        if(items == null){
            items = data;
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
                    ShellShelfItem item1 = items.get(oldItemPosition);
                    ShellShelfItem item2 = data.get(newItemPosition);
                    // Identity is the id alone, so an entry whose price changes keeps its row and
                    // gets a change update rather than a remove plus insert.
                    return TextUtils.equals(item1.id, item2.id);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ShellShelfItem item1 = items.get(oldItemPosition);
                    ShellShelfItem item2 = data.get(newItemPosition);
                    // The prices and shellCount are all compared null-safely.
                    return TextUtils.equals(item1.sellingPrice, item2.sellingPrice) &&
                            TextUtils.equals(item1.discountPrice, item2.discountPrice) &&
                            (item1.shellCount == null ? item2.shellCount == null
                                    : item1.shellCount.equals(item2.shellCount));
                }
            });
            // Replaced before dispatching so that rows rebound by the dispatched updates read the
            // new list.
            items =data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public ShellShelfItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shell_shelf, parent, false);
        return new ShellShelfItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShellShelfItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }
}
