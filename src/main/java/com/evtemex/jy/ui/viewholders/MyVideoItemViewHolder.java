/*
 * Fills one cell of the user's own video list. bind looks up the entity at the holder's current
 * adapter position. setItemData writes the play and like counts, toggles the ivAprFail marker and
 * loads the thumbnail with Glide. setItemCallback sends taps and long presses to the supplied
 * callback.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.MyVideoItemEntity;
import com.evtemex.jy.ui.viewcallback.MyVideoItemCallback;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyVideoItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_photo;
    private TextView tv_play_count;
    private TextView tv_like_count;
    private ImageView ivAprFail;

    public MyVideoItemViewHolder(@NonNull View itemView) {
        super(itemView);
        iv_photo = itemView.findViewById(R.id.iv_photo);
        tv_play_count = itemView.findViewById(R.id.tv_play_count);
        tv_like_count = itemView.findViewById(R.id.tv_like_count);
        ivAprFail = itemView.findViewById(R.id.iv_apr_fail);
    }

    public void bind(List<MyVideoItemEntity> data, MyVideoItemCallback itemCallback) {
        // The position is read when bind runs, so data must be the same list the adapter is
        // showing, or a different entity is drawn.
        MyVideoItemEntity item = data.get(getAdapterPosition());
        setItemData(item);
        setItemCallback(item, itemCallback);
    }

    public void setItemData(MyVideoItemEntity item) {
        tv_play_count.setText(String.valueOf(item.playCount));
        tv_like_count.setText(String.valueOf(item.likeCount));
        // The marker shows only when approvalState is exactly "400". StringUtils.equals treats
        // null as unequal, and a recycled cell gets GONE, which clears a marker left by an earlier
        // item.
        ivAprFail.setVisibility(StringUtils.equals("400", item.approvalState) ? View.VISIBLE : View.GONE);
        Glide.with(itemView)
                .load(item.videoThumbUrl)
                .into(iv_photo);
    }

    public void setItemCallback(MyVideoItemEntity item, MyVideoItemCallback itemCallback) {
        // The position given to onClickVideoItem is read when the click happens, while item is the
        // entity captured at bind time.
        itemView.setOnClickListener(v -> itemCallback.onClickVideoItem(v, getAdapterPosition(), item));
        itemView.setOnLongClickListener(v -> itemCallback.onLongClickVideoItem(v, item));
    }
}
