/*
 * Shows article summary entities in a RecyclerView, one item_lw_choice_article row per entry, with
 * a shared callback handed to each holder. Callers push lists through setData: the first list
 * appears through a plain range insert, and later lists are diffed against the held one by
 * articleId and by the shown fields, so only affected rows are animated and rebound. The view
 * holder does the actual binding.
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
import com.evtemex.jy.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.jy.ui.viewcallback.LwChoiceArticleSummaryCallback;
import com.evtemex.jy.ui.viewholders.LwChoiceArticleSummaryViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LwChoiceArticleSummaryListAdapter extends RecyclerView.Adapter<LwChoiceArticleSummaryViewHolder> {

    /**
     * Forwarded to every holder on bind and never invoked in this class.
     */
    private final LwChoiceArticleSummaryCallback callback;

    /**
     * Null until the first setData, which getItemCount reports as zero rows. The caller's list is
     * kept by reference, so each update should be a new list; passing the same mutated instance
     * again makes the diff compare it with itself and report no change.
     */
    public List<LwChoiceArticleSummaryEntity> items;

    public LwChoiceArticleSummaryListAdapter(LwChoiceArticleSummaryCallback callback) {
        this.callback = callback;
    }

    /**
     * data must be non-null, since both branches read its size.
     */
    public void setData(List<LwChoiceArticleSummaryEntity> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // While the diff runs, items is still the previous list and data the incoming one.
            // Example: ids [a, b] becoming [b, c] gives a removal at 0 and an insert at 1.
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
                    LwChoiceArticleSummaryEntity oldItem = items.get(oldItemPosition);
                    LwChoiceArticleSummaryEntity newItem = data.get(newItemPosition);
                    // Identity is articleId; StringUtils.equals counts two null ids as the same
                    // row.
                    return StringUtils.equals(oldItem.articleId, newItem.articleId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    LwChoiceArticleSummaryEntity oldItem = items.get(oldItemPosition);
                    LwChoiceArticleSummaryEntity newItem = data.get(newItemPosition);
                    // Only these four fields trigger a rebind: the same id with a new title yields
                    // a change notification, while other fields are ignored.
                    return TextUtils.equals(oldItem.title, newItem.title) &&
                            TextUtils.equals(oldItem.imgUrl, newItem.imgUrl) &&
                            TextUtils.equals(oldItem.summary, newItem.summary) &&
                            oldItem.articleTime == newItem.articleTime;
                }
            };
            // The diff is computed before items is replaced because the callback reads items as
            // the old side; updates are dispatched after the swap so getItemCount already returns
            // the new size when RecyclerView applies them.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public LwChoiceArticleSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lw_choice_article, parent, false);
        return new LwChoiceArticleSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LwChoiceArticleSummaryViewHolder holder, int position) {
        holder.bind(this.items, this.callback);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
