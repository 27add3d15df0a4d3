/*
 * Lists comments on photos in a RecyclerView. setData stores the first list and announces every
 * row as inserted. On later calls it diffs the old list against the new one by comment id and
 * comment fields, so only rows that differ are updated. Each holder gets the whole list and the
 * shared callback when it binds.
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
import com.evtemex.jy.db.entity.PhotoCommentEntity;
import com.evtemex.jy.ui.viewcallback.PhotoCommentsItemCallback;
import com.evtemex.jy.ui.viewholders.PhotoCommentItemViewHolder;

import java.util.List;

public class PhotoCommentsAdapter extends RecyclerView.Adapter<PhotoCommentItemViewHolder> {


    /**
     * Null until setData is first called, and getItemCount returns 0 in the meantime.
     */
    private List<PhotoCommentEntity> items;
    private final PhotoCommentsItemCallback callback;

    public PhotoCommentsAdapter(PhotoCommentsItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The passed list becomes the adapter's list directly. It must be non-null, since both
     * branches read its size.
     */
    public void setData(List<PhotoCommentEntity> data) {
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
                    PhotoCommentEntity old = items.get(oldItemPosition);
                    PhotoCommentEntity news = data.get(newItemPosition);

                    // Comment id alone decides identity, so a comment keeps its row when the list
                    // is reordered.
                    return TextUtils.equals(old.commentId, news.commentId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    PhotoCommentEntity old = items.get(oldItemPosition);
                    PhotoCommentEntity news = data.get(newItemPosition);

                    // A matched comment is rebound when the author name, portrait, text, image,
                    // photo id or log time differs. For example, edited text under the same id
                    // produces one change notice.
                    return TextUtils.equals(old.nickname, news.nickname) &&
                            TextUtils.equals(old.portrait, news.portrait) &&
                            TextUtils.equals(old.comment, news.comment) &&
                            TextUtils.equals(old.imgUrl, news.imgUrl) &&
                            TextUtils.equals(old.photoId, news.photoId) &&
                            old.logTime == news.logTime
                            ;
                }
            });

            // The swap must come after the diff, which reads items as the old list, and before
            // dispatch, so rebinding reads the new list.
            items = data;
            result.dispatchUpdatesTo(this);
        }

    }

    @NonNull
    @Override
    public PhotoCommentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_comment, parent, false);
        return new PhotoCommentItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoCommentItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
