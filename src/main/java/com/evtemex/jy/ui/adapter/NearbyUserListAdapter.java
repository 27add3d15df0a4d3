/*
 * Lists nearby users in a RecyclerView. The first setData call stores the list and announces every
 * row as inserted. Later calls diff the old list against the new one by user identity and by name
 * and avatar, then dispatch only the resulting changes. Each bound holder receives the whole
 * current list plus the shared callback.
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
import com.evtemex.jy.db.entity.NearbyUserItemEntity;
import com.evtemex.jy.ui.viewcallback.NearbyUserItemCallback;
import com.evtemex.jy.ui.viewholders.NearbyUserItemViewHolder;

import java.util.List;

public class NearbyUserListAdapter extends RecyclerView.Adapter<NearbyUserItemViewHolder> {

    private final NearbyUserItemCallback callback;
    /**
     * Null until the first setData call, and getItemCount reports 0 until then.
     */
    private List<NearbyUserItemEntity> items;

    public NearbyUserListAdapter(NearbyUserItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must not be null, because both branches read its size. The list is stored as given, not
     * copied.
     */
    public void setData(List<NearbyUserItemEntity> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
                    NearbyUserItemEntity old = items.get(oldItemPosition);
                    NearbyUserItemEntity news = data.get(newItemPosition);
                    // An entry is the same user only when both uid and userId match. For example,
                    // an equal uid with a different userId is treated as a removal plus an
                    // insertion.
                    return TextUtils.equals(old.uid, news.uid) && TextUtils.equals(old.userId, news.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    NearbyUserItemEntity old = items.get(oldItemPosition);
                    NearbyUserItemEntity news = data.get(newItemPosition);

                    // Only a nickname or avatar change causes a matched row to be rebound.
                    return TextUtils.equals(old.nickname, news.nickname) &&
                            TextUtils.equals(old.headImg, news.headImg);
                }
            });

            // Assigned after the diff, which reads items as the old list, and before dispatch, so
            // rows rebound from the notices bind against the new list.
            items = data;
            diffResult.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public NearbyUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_user, parent, false);
        return new NearbyUserItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyUserItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
