/*
 * Lists activity posts in a RecyclerView with one of four row layouts, chosen from each post's
 * type string: text, images, short video, or a fallback for anything else. setData takes the first
 * list outright, then diffs later lists against the current one by activeId. Most displayed fields
 * are compared to decide whether a matched row must be redrawn. The view type constants link
 * getItemViewType to onCreateViewHolder, which builds the holder subclass for that type. Binding
 * passes the full list and the shared callback to the holder.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.UserActiveItemEntity;
import com.evtemex.jy.ui.viewcallback.UserActiveItemCallback;
import com.evtemex.jy.ui.viewholders.UserActiveBaseItemViewHolder;
import com.evtemex.jy.ui.viewholders.UserActiveImageItemViewHolder;
import com.evtemex.jy.ui.viewholders.UserActiveShortVideoItemViewHolder;
import com.evtemex.jy.ui.viewholders.UserActiveTextItemViewHolder;
import com.evtemex.jy.ui.viewholders.UserActiveUnknownItemViewHolder;

import java.util.List;

public class TopicActiveListAdapter extends RecyclerView.Adapter<UserActiveBaseItemViewHolder> {

    /**
     * View type values. getItemViewType returns only these four, and onCreateViewHolder branches
     * on the same constants, so adding a type means changing both methods.
     */
    private static final int ITEM_UNKNOWN = 0;
    private static final int ITEM_TYPE_TEXT = 1;
    private static final int ITEM_TYPE_IMAGES = 2;
    private static final int ITEM_TYPE_SHORT_VIDEO = 3;

    /**
     * Null before the first setData, making getItemCount 0; afterwards it refers to the caller's
     * list, not a copy.
     */
    private List<UserActiveItemEntity> items;
    private final UserActiveItemCallback callback;

    public TopicActiveListAdapter(UserActiveItemCallback callback) {
        this.callback = callback;
    }

    public void setData(final List<UserActiveItemEntity> data){
        // First call: the whole list is announced as inserted from position 0 without diffing.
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
                    final UserActiveItemEntity oldEntity = items.get(oldItemPosition);
                    final UserActiveItemEntity newEntity = data.get(newItemPosition);
                    // A post is the same row when activeId matches, so a new like count or even a
                    // changed type keeps its position and only goes on to areContentsTheSame.
                    return TextUtils.equals(oldEntity.activeId, newEntity.activeId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    final UserActiveItemEntity oldEntity = items.get(oldItemPosition);
                    final UserActiveItemEntity newEntity = data.get(newItemPosition);
                    // Any difference here, such as likeCount going from 3 to 4 or liked flipping,
                    // makes DiffUtil report a change so the row is rebound. A field left out of
                    // this check never causes a redraw on its own.
                    return TextUtils.equals(oldEntity.type, newEntity.type) &&
                            TextUtils.equals(oldEntity.nickname, newEntity.nickname) &&
                            TextUtils.equals(oldEntity.avatar, newEntity.avatar) &&
                            TextUtils.equals(oldEntity.gender, newEntity.gender) &&
                            TextUtils.equals(oldEntity.text, newEntity.text) &&
                            TextUtils.equals(oldEntity.imgUrls, newEntity.imgUrls) &&
                            TextUtils.equals(oldEntity.imgThumbUrls, newEntity.imgThumbUrls) &&
                            TextUtils.equals(oldEntity.videoUrl, newEntity.videoUrl) &&
                            TextUtils.equals(oldEntity.videoThumbUrl, newEntity.videoThumbUrl) &&
                            oldEntity.videoDuration == newEntity.videoDuration &&
                            TextUtils.equals(oldEntity.location, newEntity.location) &&
                            oldEntity.likeCount == newEntity.likeCount &&
                            oldEntity.commentCount == newEntity.commentCount &&
                            oldEntity.scanCount == newEntity.scanCount &&
                            oldEntity.liked == newEntity.liked &&
                            oldEntity.logTime == newEntity.logTime;
                }
            });
            // Swapped in before dispatch so that the notifications, which can trigger binds and
            // size queries, see the new list.
            items =data;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        final String type = items.get(position).type;
        // Example: "images" maps to 2 and builds the images holder, while "video", an empty string
        // and null all fall through to ITEM_UNKNOWN.
        if("text".equals(type)){
            return ITEM_TYPE_TEXT;
        }else if("images".equals(type)){
            return ITEM_TYPE_IMAGES;
        }else if("shortVideo".equals(type)){
            return ITEM_TYPE_SHORT_VIDEO;
        }else {
            return ITEM_UNKNOWN;
        }
    }

    @NonNull
    @Override
    public UserActiveBaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(ITEM_TYPE_TEXT == viewType){
            return new UserActiveTextItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_text, parent, false));
        }else if(ITEM_TYPE_IMAGES == viewType){
            return new UserActiveImageItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_images, parent, false));
        }else if(ITEM_TYPE_SHORT_VIDEO == viewType){
            return new UserActiveShortVideoItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_short_video, parent, false));
        }else{
            // Covers ITEM_UNKNOWN and any other value, so an unrecognized post still gets a
            // holder.
            return new UserActiveUnknownItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_unknown, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull UserActiveBaseItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }
}
