/*
 * Shows activity entries in a RecyclerView with one of three row layouts, picked from each
 * entity's type string: text, images or short video, with anything else shown as text. setData
 * loads content: the first list is announced as one range insert, later ones are diffed by
 * activeId and by nine shown fields. getItemViewType maps the type to a view-type code,
 * onCreateViewHolder turns that code into a layout and holder subclass, and binding is done by the
 * holder with the whole list and the callback.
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
import com.evtemex.jy.db.entity.ActiveItemEntity;
import com.evtemex.jy.ui.viewcallback.MyActiveItemCallback;
import com.evtemex.jy.ui.viewholders.MyActiveImageItemViewHolder;
import com.evtemex.jy.ui.viewholders.MyActiveItemViewHolder;
import com.evtemex.jy.ui.viewholders.MyActiveTextItemViewHolder;
import com.evtemex.jy.ui.viewholders.MyActiveVideoItemViewHolder;

import java.util.List;

public class MyActiveListAdapter extends RecyclerView.Adapter<MyActiveItemViewHolder> {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; both must use the same
     * values for a row to get the matching layout.
     */
    private static final int ITEM_TYPE_TEXT = 1;
    private static final int ITEM_TYPE_IMAGES = 2;
    private static final int ITEM_TYPE_SHORT_VIDEO = 3;

    /**
     * Passed unchanged to every holder on bind.
     */
    private final MyActiveItemCallback callback;
    /**
     * Null before the first setData, so getItemCount is 0 and getItemViewType is not reached. The
     * caller's list is stored by reference, so each update needs a new list instance.
     */
    private List<ActiveItemEntity> items;

    public MyActiveListAdapter(MyActiveItemCallback callback) {
        this.callback = callback;
    }

    /**
     * A null data argument throws, since its size is read on both paths.
     */
    public void setData(List<ActiveItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // Old side is the current items list, new side is data. Example: ids [a, b, c]
            // becoming [c, a, b] is reported as a move of c to the top.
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
                    ActiveItemEntity oldItem = items.get(oldItemPosition);
                    ActiveItemEntity newItem = data.get(newItemPosition);
                    // Entries are matched on activeId, with two null ids treated as equal.
                    return TextUtils.equals(oldItem.activeId, newItem.activeId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ActiveItemEntity oldItem = items.get(oldItemPosition);
                    ActiveItemEntity newItem = data.get(newItemPosition);
                    // Any difference in type, text, URLs, location, the three counters or logTime
                    // marks a matched entry as changed so it is rebound; a changed type also goes
                    // back through getItemViewType for that row.
                    return TextUtils.equals(oldItem.type, newItem.type) &&
                            TextUtils.equals(oldItem.text, newItem.text) &&
                            TextUtils.equals(oldItem.thumbUrls, newItem.thumbUrls) &&
                            TextUtils.equals(oldItem.urls, newItem.urls) &&
                            TextUtils.equals(oldItem.location, newItem.location) &&
                            oldItem.likeCount == newItem.likeCount &&
                            oldItem.commentCount == newItem.commentCount &&
                            oldItem.scanCount == newItem.scanCount &&
                            oldItem.logTime == newItem.logTime;
                }
            };
            // calculateDiff reads items as the old list, so it has to run before the swap;
            // dispatching after the swap keeps getItemCount in step with the notifications.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ActiveItemEntity entity = this.items.get(position);
        String type = entity.type;
        // Equality is called on the constant, so a null type falls through to the final branch
        // instead of throwing.
        if ("text".equals(type)) {
            return ITEM_TYPE_TEXT;
        } else if ("images".equals(type)) {
            return ITEM_TYPE_IMAGES;
        } else if ("shortVideo".equals(type)) {
            return ITEM_TYPE_SHORT_VIDEO;
        } else {
            // Unknown or null types, such as "video", are shown with the text layout.
            return ITEM_TYPE_TEXT;
        }
    }

    @NonNull
    @Override
    public MyActiveItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates its own layout and returns the holder subclass that goes with it;
        // all three are MyActiveItemViewHolder subtypes so the adapter can treat them alike.
        if (ITEM_TYPE_TEXT == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_active_text, parent, false);
            return new MyActiveTextItemViewHolder(view);
        } else if (ITEM_TYPE_IMAGES == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_active_images, parent, false);
            return new MyActiveImageItemViewHolder(view);
        } else if (ITEM_TYPE_SHORT_VIDEO == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_active_short_video, parent, false);
            return new MyActiveVideoItemViewHolder(view);
        } else {
            // Only reached for codes not produced by getItemViewType; it repeats the text case.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_active_text, parent, false);
            return new MyActiveTextItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyActiveItemViewHolder holder, int position) {
        holder.bind(this.items, this.callback);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
