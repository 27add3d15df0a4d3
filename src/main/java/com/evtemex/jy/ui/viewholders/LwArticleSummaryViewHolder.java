/*
 * Shows one article summary row with a title, summary, date, cover image, and icons for charged
 * and VIP-only articles, and sends row taps to a LwArticleSummaryCallback. bind reads the entity
 * at the adapter position, then sets the views and the listener.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.LwArticleSummaryEntity;
import com.evtemex.jy.ui.viewcallback.LwArticleSummaryCallback;

import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

public class LwArticleSummaryViewHolder extends RecyclerView.ViewHolder {
    private ImageView img;
    private TextView title;
    private TextView time;
    private TextView summary;
    private ImageView ivCharge;
    private ImageView ivVip;

    public LwArticleSummaryViewHolder(@NonNull View itemView) {
        super(itemView);
        this.img = itemView.findViewById(R.id.iv_img);
        this.title = itemView.findViewById(R.id.tv_title);
        this.time = itemView.findViewById(R.id.tv_time);
        this.summary = itemView.findViewById(R.id.tv_summary);
        this.ivCharge = itemView.findViewById(R.id.iv_charge);
        this.ivVip = itemView.findViewById(R.id.iv_vip);
    }

    public void bind(List<LwArticleSummaryEntity> data, LwArticleSummaryCallback callback) {
        LwArticleSummaryEntity entity = data.get(getAdapterPosition());
        setData(entity);
        bindEvent(entity, callback);
    }

    private void setData(LwArticleSummaryEntity entity) {
        this.title.setText(entity.title);
        this.summary.setText(entity.summary);
        // The article time is shown with the pattern yyyy-MM-dd, so only the year, month and day
        // appear and the time of day is dropped.
        this.time.setText(DateFormatUtils.format(entity.articleTime, "yyyy-MM-dd"));
        // The charge icon appears only for a charge above zero, so zero or a negative charge hides
        // it; the VIP icon follows requiredVip. Both are set on every bind, so recycled rows
        // reset.
        this.ivCharge.setVisibility(entity.charge > 0 ? View.VISIBLE : View.GONE);
        this.ivVip.setVisibility(!entity.requiredVip ? View.GONE : View.VISIBLE);
        Glide.with(itemView).load(entity.imgUrl).into(this.img);
    }

    private void bindEvent(LwArticleSummaryEntity entity, LwArticleSummaryCallback callback) {
        itemView.setOnClickListener(view -> callback.onClickLwArticleSummary(entity));
    }
}
