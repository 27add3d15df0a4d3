/*
 * Shows same-city users in a RecyclerView with one holder type and one layout. setData stores the
 * first list it gets. On later calls it diffs the new list against the stored one and dispatches
 * the differences. Every bound holder receives the whole list and the shared
 * SameCityUserItemCallback.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.SameCityUserItemEntity;
import com.evtemex.jy.ui.viewcallback.SameCityUserItemCallback;
import com.evtemex.jy.ui.viewholders.SameCityUserItemViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommunityCityListAdapter extends RecyclerView.Adapter<SameCityUserItemViewHolder> {
    private final SameCityUserItemCallback callback;
    /**
     * Null until the first setData, and kept by reference rather than copied.
     */
    public List<SameCityUserItemEntity> items;

    public CommunityCityListAdapter(SameCityUserItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The first call inserts data.size() rows at position 0; later calls diff. The diff reads
     * items as the old list, so items is replaced only after calculateDiff. It is replaced before
     * dispatchUpdatesTo so that the notifications see the new count. data must be non-null.
     */
    public void setData(final List<SameCityUserItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return CommunityCityListAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    SameCityUserItemEntity oldUser = CommunityCityListAdapter.this.items.get(oldItemPosition);
                    SameCityUserItemEntity newUser = data.get(newItemPosition);
                    // A row is the same user only when both uid and userId match. Null equals null
                    // here, so old uid "a" with userId null matches new uid "a" with userId null.
                    return StringUtils.equals(oldUser.uid, newUser.uid) && StringUtils.equals(oldUser.userId, newUser.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    SameCityUserItemEntity oldUser = CommunityCityListAdapter.this.items.get(oldItemPosition);
                    SameCityUserItemEntity newUser = data.get(newItemPosition);
                    // Only these fields decide whether a matched row is rebound; the last five are
                    // compared with ==.
                    return TextUtils.equals(oldUser.nickname, newUser.nickname) &&
                            TextUtils.equals(oldUser.headImg, newUser.headImg) &&
                            TextUtils.equals(oldUser.signText, newUser.signText) &&
                            StringUtils.equals(oldUser.tags, newUser.tags) &&
                            oldUser.vip == newUser.vip &&
                            oldUser.bodyHeight == newUser.bodyHeight &&
                            oldUser.birthday == newUser.birthday &&
                            oldUser.audioSign == newUser.audioSign &&
                            oldUser.logTime == newUser.logTime;
                }
            });
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public SameCityUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SameCityUserItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_samecity_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SameCityUserItemViewHolder holder, int position) {
        // Passes the full list instead of items.get(position), so choosing the row is left to the
        // holder.
        holder.bind(this.items, this.callback);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
