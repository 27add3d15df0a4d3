/*
 * Feeds the charm ranking to a RecyclerView, using item_rank_rich rows bound by
 * CharmRankItemViewHolder. Each list given to setData becomes DiffUtil insert, remove, move and
 * change events against the list shown before. Binding passes the whole list and the callback to
 * the holder.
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
import com.evtemex.jy.db.entity.RankCharmEntity;
import com.evtemex.jy.ui.viewcallback.CharmRankItemCallback;
import com.evtemex.jy.ui.viewholders.CharmRankItemViewHolder;

import java.util.List;

/**
 * Adapter for the charm ranking list. Rows are keyed by userId.
 */
public class CharmRankListAdapter extends RecyclerView.Adapter<CharmRankItemViewHolder> {

    /**
     * The field is public. Replacing it directly skips the diff and sends no change notifications.
     */
    public List<RankCharmEntity> items;
    /**
     * Handed to every holder on bind.
     */
    private final CharmRankItemCallback callback;

    public CharmRankListAdapter(CharmRankItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must not be null. The first call inserts the whole range, and later calls are diffed
     * against the list currently shown.
     */
    public void setData(List<RankCharmEntity> data) {
        // A null items marks the first call. A first empty list is still stored, so every later
        // call goes through the diff.
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // For example, old [A, B, C] and new [B, A, C] with unchanged contents dispatch only a
            // move, and no row rebinds.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    // items still refers to the previous list here, because the field is
                    // reassigned only after calculateDiff returns.
                    return items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    RankCharmEntity old = items.get(oldItemPosition);
                    RankCharmEntity news = data.get(newItemPosition);

                    // Identity is userId alone. A user who moves up or down the ranking is
                    // reported as a move rather than as a remove plus an insert.
                    return TextUtils.equals(old.userId, news.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    RankCharmEntity old = items.get(oldItemPosition);
                    RankCharmEntity news = data.get(newItemPosition);

                    // The nickname, the avatar and logTime are the only content fields. A change
                    // elsewhere in the entity does not rebind the row.
                    return TextUtils.equals(old.nickname, news.nickname) &&
                            TextUtils.equals(old.avatar, news.avatar) &&
                            old.logTime == news.logTime;
                }
            });

            // The list is assigned before dispatch so that the rebinds see the new data.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public CharmRankItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_rich,
                parent, false);
        return new CharmRankItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CharmRankItemViewHolder holder, int position) {
        // The holder receives the full list rather than one entry.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before the first setData call.
        return items == null ? 0 : items.size();
    }
}
