/*
 * Binds a hot-list article summary into a recycled row the same way as the choice row: text, a
 * year-month-day date, charge and VIP badges, a cover image and a tap handler. bind looks up its
 * entry by adapter position, then runs setData before bindEvent.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.jy.ui.viewcallback.LwHotArticleSummaryCallback;

import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

public class LwHotArticleSummaryViewHolder extends RecyclerView.ViewHolder {

    private TextView time, title, summary;
    private ImageView img, ivCharge, ivVip;

    public LwHotArticleSummaryViewHolder(@NonNull View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.iv_img);
        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        summary = itemView.findViewById(R.id.tv_summary);
        ivCharge = itemView.findViewById(R.id.iv_charge);
        ivVip = itemView.findViewById(R.id.iv_vip);
    }

    public void bind(@NonNull List<LwHotArticleSummaryEntity> list, @NonNull LwHotArticleSummaryCallback callback) {
        // This only works while the holder is bound to a valid adapter position, because that
        // index picks the entry.
        LwHotArticleSummaryEntity entity = list.get(getAdapterPosition());

        setData(entity);
        bindEvent(entity, callback);
    }

    private void setData(@NonNull LwHotArticleSummaryEntity entity) {
        title.setText(entity.title);
        summary.setText(entity.summary);
        time.setText(DateFormatUtils.format(entity.articleTime, "yyyy-MM-dd"));

        // Each badge gets an explicit visibility on every bind so recycled rows never show stale
        // badges; a charge of 0 hides the charge badge.
        ivCharge.setVisibility(entity.charge > 0 ? View.VISIBLE : View.GONE);
        ivVip.setVisibility(entity.requiredVip ? View.VISIBLE : View.GONE);

        Glide.with(itemView).load(entity.imgUrl).into(img);
    }

    /**
     * 绑定视图点击事件
     */
    private void bindEvent(@NonNull LwHotArticleSummaryEntity entity, @NonNull LwHotArticleSummaryCallback callback) {
        // The lambda captures the entity bound now, and rebinding replaces the listener, so a
        // recycled row reports its current article.
        itemView.setOnClickListener(v -> callback.onClickLwArticleSummary(entity));
    }
}
