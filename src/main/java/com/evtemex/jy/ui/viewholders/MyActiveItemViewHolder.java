/*
 * Base row for a user's own activity posts. It fills the description, time and the scan, like and
 * comment counts, and wires the comment-count tap and the row long-press. bind takes the entry by
 * adapter position, then calls bindData followed by bindEvent. These two package-private hooks are
 * overridden by the image, text and video subclasses, and each override calls super first.
 */
package com.evtemex.jy.ui.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.ActiveItemEntity;
import com.evtemex.jy.ui.viewcallback.MyActiveItemCallback;
import com.evtemex.jy.utils.Utils;

import java.util.List;

public class MyActiveItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_time, tv_like_count,tv_scan_count, tv_description, tvCommentCount;

    public MyActiveItemViewHolder(@NonNull View itemView) {
        super(itemView);

        tv_like_count = itemView.findViewById(R.id.tv_like_count);
        tv_scan_count = itemView.findViewById(R.id.tv_scan_count);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_description = itemView.findViewById(R.id.tv_description);
        tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
    }

    public void bind(@NonNull List<ActiveItemEntity> list, @NonNull MyActiveItemCallback callback) {
        ActiveItemEntity entity = list.get(getAdapterPosition());

        bindData(entity);
        bindEvent(entity, callback);
    }

    void bindData(@NonNull ActiveItemEntity entity) {
        tv_description.setText(entity.text);
        // The description is hidden when text is null or empty, so an entry without text leaves no
        // blank line; both branches are set because the row is recycled.
        tv_description.setVisibility(TextUtils.isEmpty(entity.text) ? View.GONE : View.VISIBLE);
        tv_time.setText(Utils.toDynamicItemTimeDisplay(entity.logTime));
        // Each count fills its format string resource, so the words around the number come from
        // resources rather than code.
        tv_scan_count.setText(itemView.getResources().getString(R.string.active_item_scan_format, entity.scanCount));
        tv_like_count.setText(itemView.getResources().getString(R.string.active_item_like_format, entity.likeCount));
        tvCommentCount.setText(itemView.getResources().getString(R.string.active_item_comment_format, entity.commentCount));
    }

    void bindEvent(@NonNull ActiveItemEntity entity, @NonNull MyActiveItemCallback callback) {
        // Only the comment-count text opens comments. The row itself reacts just to long-press,
        // and the callback's boolean result decides whether that press is consumed.
        tvCommentCount.setOnClickListener(v -> callback.onClickActiveCommentView(entity));

        itemView.setOnLongClickListener(v -> callback.onLongClickMyActiveItem(v, entity));
    }
}
