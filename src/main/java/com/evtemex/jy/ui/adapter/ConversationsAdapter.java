/*
 * Lists chat conversations in a RecyclerView with one holder type. setData stores the first list.
 * For each later list it diffs against the stored one by userId, then replaces the stored list and
 * dispatches the changes. Each holder is bound with the whole list and the shared
 * ConversationItemCallback.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.ConversationItemEntity;
import com.evtemex.jy.ui.viewcallback.ConversationItemCallback;
import com.evtemex.jy.ui.viewholders.ConversationItemViewHolder;

import java.util.List;

public class ConversationsAdapter extends RecyclerView.Adapter<ConversationItemViewHolder> {
    private final ConversationItemCallback callback;
    /**
     * Null until the first setData; the unqualified items in the diff callback below refers to
     * this field, the old list.
     */
    public List<ConversationItemEntity> items;

    public ConversationsAdapter(ConversationItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The first load inserts data.size() rows from position 0. On later loads the diff must run
     * before items is overwritten, because the callback reads it as the old list. data must be
     * non-null.
     */
    public void setData(final List<ConversationItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
                    ConversationItemEntity oldUser = items.get(oldItemPosition);
                    ConversationItemEntity newUser = data.get(newItemPosition);
                    // One row per userId; two null userIds are equal under TextUtils.equals.
                    return TextUtils.equals(oldUser.userId, newUser.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ConversationItemEntity oldUser = items.get(oldItemPosition);
                    ConversationItemEntity newUser = data.get(newItemPosition);
                    // The userId check repeats the identity test. The other five fields decide
                    // whether the row is rebound; for example, a change in unReadCount from 2 to 3
                    // rebinds it.
                    return TextUtils.equals(oldUser.userId, newUser.userId)
                            && TextUtils.equals(oldUser.nickname, newUser.nickname)
                            && oldUser.unReadCount == newUser.unReadCount
                            && TextUtils.equals(oldUser.msgContent, newUser.msgContent)
                            && TextUtils.equals(oldUser.avatarThumb, newUser.avatarThumb)
                            && oldUser.logTime == newUser.logTime;
                }
            });
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public ConversationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationItemViewHolder holder, int position) {
        // Receives the list rather than one entity.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
