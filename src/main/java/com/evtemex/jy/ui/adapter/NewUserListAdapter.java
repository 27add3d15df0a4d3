/*
 * Shows new users in a RecyclerView, keeping the displayed rows in step with each list passed to
 * setData. The first call inserts every row at once. Later calls use DiffUtil, matching entries by
 * uid and userId and comparing profile fields, so only changed rows are rebound and moved or
 * removed rows are animated. Holders receive the full list and the shared callback when bound.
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
import com.evtemex.jy.db.entity.NewUserItemEntity;
import com.evtemex.jy.ui.viewcallback.NewUserItemCallback;
import com.evtemex.jy.ui.viewholders.NewUserItemViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NewUserListAdapter extends RecyclerView.Adapter<NewUserItemViewHolder> {

    private final NewUserItemCallback callback;
    /**
     * Null until the first setData call. It is public, so assigning it directly skips the notices
     * that setData sends.
     */
    public List<NewUserItemEntity> items;

    public NewUserListAdapter(NewUserItemCallback callback) {
        this.callback = callback;
    }

    public void setData(List<NewUserItemEntity> data) {
        if (items == null) {
            items = data;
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
                    NewUserItemEntity old = items.get(oldItemPosition);
                    NewUserItemEntity news = data.get(newItemPosition);

                    // StringUtils.equals and TextUtils.equals both treat two nulls as equal, so
                    // entries with null uid and null userId on both sides count as the same entry.
                    return StringUtils.equals(old.uid, news.uid) && StringUtils.equals(old.userId, news.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    NewUserItemEntity old = items.get(oldItemPosition);
                    NewUserItemEntity news = data.get(newItemPosition);

                    // Any difference in these profile fields, including tags, vip, height,
                    // birthday, audio sign or log time, marks the matched row as changed so it is
                    // rebound.
                    return TextUtils.equals(old.nickname, news.nickname) &&
                            TextUtils.equals(old.headImg, news.headImg) &&
                            TextUtils.equals(old.signText, news.signText) &&
                            StringUtils.equals(old.tags, news.tags) &&
                            old.vip== news.vip &&
                            old.bodyHeight == news.bodyHeight &&
                            old.birthday == news.birthday &&
                            old.audioSign == news.audioSign &&
                            old.logTime == news.logTime;
                }
            });

            // Set between computing and dispatching the diff, because the callbacks above read
            // items as the old list and rebinding must see the new one.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public NewUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_user,
                parent, false);
        return new NewUserItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewUserItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // Reports no rows before the first setData call.
        return items == null ? 0 : items.size();
    }
}
