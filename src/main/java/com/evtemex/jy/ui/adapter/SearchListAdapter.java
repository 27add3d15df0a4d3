/*
 * Feeds a RecyclerView with search results of mixed kinds. Each row gets a view type from its type
 * string, and that type picks a layout through the view holder's ITEMS and LAYOUTS arrays. setData
 * takes the first list outright, then diffs each later list against the current one by type plus
 * contentId, so only changed rows animate. Every holder is bound with the whole current list and
 * the callback given at construction.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.dto.SearchResultItem;
import com.evtemex.jy.ui.viewcallback.SearchItemCallback;
import com.evtemex.jy.ui.viewholders.SearchItemViewHolder;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class SearchListAdapter extends RecyclerView.Adapter<SearchItemViewHolder> {

    /**
     * Passed unchanged to each holder on bind; the adapter itself never calls it.
     */
    private final SearchItemCallback callback;
    /**
     * Null until the first setData, and getItemCount reports 0 in that state; afterwards it is the
     * caller's list object itself, not a copy.
     */
    public List<SearchResultItem> items;

    public SearchListAdapter(SearchItemCallback callback) {
        this.callback = callback;
    }

    public void setData(final List<SearchResultItem> data){
        // First load: nothing is on screen yet, so every row is announced as one inserted range
        // starting at position 0.
        if(items == null){
            items = data;
            notifyItemRangeInserted(0, data.size());
        }else{
            // Rows match when both type and contentId are equal, and TextUtils.equals treats two
            // nulls as equal. DiffUtil calls areContentsTheSame only for matched rows, and a row
            // is redrawn when its nickname, signText or tags differ.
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
                    SearchResultItem oldFeed = items.get(oldItemPosition);
                    SearchResultItem newFeed = data.get(newItemPosition);
                    return TextUtils.equals(oldFeed.type, newFeed.type) &&
                            TextUtils.equals(oldFeed.contentId, newFeed.contentId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    SearchResultItem oldFeed = items.get(oldItemPosition);
                    SearchResultItem newFeed = data.get(newItemPosition);
                    return TextUtils.equals(oldFeed.nickname, newFeed.nickname) &&
                            TextUtils.equals(oldFeed.signText, newFeed.signText) &&
                            TextUtils.equals(oldFeed.tags, newFeed.tags);
                }
            });
            // The list must be swapped before dispatching, because the dispatched notifications
            // can make RecyclerView query getItemCount and bind rows, which must already see the
            // new data.
            items =data;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        SearchResultItem item = items.get(position);
        // Example: type "user" gives 1, "article" gives 2, and any other value, including null,
        // gives 0.
        if(TextUtils.equals(item.type, "user")){
            return 1;
        }else if(TextUtils.equals(item.type, "article")){
            return 2;
        }else{
            return 0;
        }
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type's position in ITEMS selects the layout at the same position in LAYOUTS.
        // The two arrays must stay aligned and must hold each value getItemViewType can return.
        int index = ArrayUtils.indexOf(SearchItemViewHolder.ITEMS, viewType);
        return new SearchItemViewHolder(viewType, LayoutInflater.from(parent.getContext())
                .inflate(SearchItemViewHolder.LAYOUTS[index], parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemViewHolder holder, int position) {
        // The holder receives the whole list rather than one item, along with the callback.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }
}
