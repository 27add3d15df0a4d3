/*
 * Lists activity posts in a RecyclerView with three row layouts chosen from each post's type
 * string. Any type other than images or shortVideo is shown with the text layout, so there is no
 * separate fallback row. setData takes the first list directly, then diffs each new list by
 * activeId and rebinds matched rows whose displayed fields differ. Each holder is bound with the
 * whole list and the callback passed at construction.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.TopicActiveItemEntity;
import com.evtemex.jy.ui.viewcallback.TaActiveItemCallback;
import com.evtemex.jy.ui.viewholders.TaActiveImageItemViewHolder;
import com.evtemex.jy.ui.viewholders.TaActiveItemViewHolder;
import com.evtemex.jy.ui.viewholders.TaActiveShortVideoItemViewHolder;
import com.evtemex.jy.ui.viewholders.TaActiveTextItemViewHolder;

import java.util.List;

public class UserActiveListAdapter extends RecyclerView.Adapter<TaActiveItemViewHolder> {

    /**
     * View type values shared by getItemViewType and onCreateViewHolder; getItemViewType returns
     * only these three.
     */
    private static final int ITEM_TYPE_TEXT = 1;
    private static final int ITEM_TYPE_IMAGES = 2;
    private static final int ITEM_TYPE_SHORT_VIDEO = 3;

    /**
     * Null until the first setData, so getItemCount reports 0; then it is the caller's list
     * object.
     */
    private List<TopicActiveItemEntity> items;
    private final TaActiveItemCallback callback;

    public UserActiveListAdapter(TaActiveItemCallback callback) {
        this.callback = callback;
    }

    public void setData(final List<TopicActiveItemEntity> data){
        // First load is announced as a single range insertion at position 0, skipping the diff.
        if(items == null){
            items = data;
            notifyItemRangeInserted(0, data.size());
        }else{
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
                    final TopicActiveItemEntity oldEntity = items.get(oldItemPosition);
                    final TopicActiveItemEntity newEntity = data.get(newItemPosition);
                    // Matching on activeId alone keeps a post in place when its counts, text or
                    // type change.
                    return TextUtils.equals(oldEntity.activeId, newEntity.activeId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    final TopicActiveItemEntity oldEntity = items.get(oldItemPosition);
                    final TopicActiveItemEntity newEntity = data.get(newItemPosition);
                    // Rows whose activeId matches are redrawn when any of these differ, for
                    // example commentCount moving from 2 to 3 or a changed urls value.
                    return TextUtils.equals(oldEntity.type, newEntity.type) &&
                            TextUtils.equals(oldEntity.nickname, newEntity.nickname) &&
                            TextUtils.equals(oldEntity.avatar, newEntity.avatar) &&
                            TextUtils.equals(oldEntity.gender, newEntity.gender) &&
                            TextUtils.equals(oldEntity.text, newEntity.text) &&
                            TextUtils.equals(oldEntity.thumbUrls, newEntity.thumbUrls) &&
                            TextUtils.equals(oldEntity.urls, newEntity.urls) &&
                            TextUtils.equals(oldEntity.location, newEntity.location) &&
                            oldEntity.likeCount == newEntity.likeCount &&
                            oldEntity.commentCount == newEntity.commentCount &&
                            oldEntity.scanCount == newEntity.scanCount &&
                            oldEntity.liked == newEntity.liked &&
                            oldEntity.logTime == newEntity.logTime;
                }
            });
            // Must precede dispatchUpdatesTo, since the dispatched notifications can bind rows and
            // query the size, and both have to reflect the new list.
            items =data;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        final String type = items.get(position).type;
        // Example: "shortVideo" gives 3, while "voice", an empty string or null give 1 and render
        // with the text layout.
        if("text".equals(type)){
            return ITEM_TYPE_TEXT;
        }else if("images".equals(type)){
            return ITEM_TYPE_IMAGES;
        }else if("shortVideo".equals(type)){
            return ITEM_TYPE_SHORT_VIDEO;
        }else {
            return ITEM_TYPE_TEXT;
        }
    }

    @NonNull
    @Override
    public TaActiveItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(ITEM_TYPE_TEXT  == viewType){
            return new TaActiveTextItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ta_active_text, parent, false));
        }else if(ITEM_TYPE_IMAGES == viewType){
            return new TaActiveImageItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ta_active_images, parent, false));
        }else if(ITEM_TYPE_SHORT_VIDEO == viewType){
            return new TaActiveShortVideoItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ta_active_short_video, parent, false));
        }else{
            // Reached only for view types outside 1 to 3, which getItemViewType does not produce;
            // it inflates the text layout as well.
            return new TaActiveTextItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ta_active_text, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TaActiveItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }
}
