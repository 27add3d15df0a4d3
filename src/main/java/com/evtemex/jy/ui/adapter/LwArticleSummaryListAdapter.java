/*
 * Lists article summaries in a RecyclerView with one row layout. The first setData inserts the
 * whole list. Later calls use DiffUtil, matching articles by articleId and judging changes on
 * title, image, summary and article time. Holders are bound with the full list and the
 * constructor's callback.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.LwArticleSummaryEntity;
import com.evtemex.jy.ui.viewcallback.LwArticleSummaryCallback;
import com.evtemex.jy.ui.viewholders.LwArticleSummaryViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LwArticleSummaryListAdapter extends RecyclerView.Adapter<LwArticleSummaryViewHolder> {

    private final LwArticleSummaryCallback callback;

    /**
     * Public, and null until the first setData, so outside readers must allow for null.
     */
    public List<LwArticleSummaryEntity> items;

    public LwArticleSummaryListAdapter(LwArticleSummaryCallback callback) {
        this.callback = callback;
    }

    /**
     * data must not be null on the first call because its size is read; later calls notify only
     * the differences DiffUtil reports.
     */
    public void setData(List<LwArticleSummaryEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return LwArticleSummaryListAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    LwArticleSummaryEntity oldItem = LwArticleSummaryListAdapter.this.items.get(oldItemPosition);
                    LwArticleSummaryEntity newItem = data.get(newItemPosition);
                    return StringUtils.equals(oldItem.articleId, newItem.articleId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    LwArticleSummaryEntity oldItem = LwArticleSummaryListAdapter.this.items.get(oldItemPosition);
                    LwArticleSummaryEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.title, newItem.title) && TextUtils.equals(oldItem.imgUrl, newItem.imgUrl)
                            && TextUtils.equals(oldItem.summary, newItem.summary) && oldItem.articleTime == newItem.articleTime;
                }
            });
            // Assignment waits until the diff is done because the callbacks read the previous list
            // through this field.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public LwArticleSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LwArticleSummaryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lw_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LwArticleSummaryViewHolder holder, int position) {
        // The whole list goes to the holder rather than its index.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before the first setData.
        return items == null ? 0 : items.size();
    }
}
