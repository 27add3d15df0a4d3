/*
 * Fills one recycled row with an article summary: title, summary, a date, two optional badges, a
 * cover image and a tap handler. The adapter passes the whole list, and the holder takes its own
 * entry by adapter position. setData fills the views first, then bindEvent installs the click
 * listener.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.jy.ui.viewcallback.LwChoiceArticleSummaryCallback;

import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

public class LwChoiceArticleSummaryViewHolder extends RecyclerView.ViewHolder {

    private TextView time, title, summary;
    private ImageView img, ivCharge, ivVip;

    public LwChoiceArticleSummaryViewHolder(@NonNull View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.iv_img);
        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        summary = itemView.findViewById(R.id.tv_summary);
        ivCharge = itemView.findViewById(R.id.iv_charge);
        ivVip = itemView.findViewById(R.id.iv_vip);
    }

    public void bind(@NonNull List<LwChoiceArticleSummaryEntity> list, @NonNull LwChoiceArticleSummaryCallback callback) {
        // The list is indexed by the current adapter position, so bind must run while the holder
        // has a valid position, as inside onBindViewHolder.
        LwChoiceArticleSummaryEntity entity = list.get(getAdapterPosition());

        setData(entity);
        bindEvent(entity, callback);
    }

    private void setData(@NonNull LwChoiceArticleSummaryEntity entity) {
        title.setText(entity.title);
        summary.setText(entity.summary);
        // articleTime is printed as year-month-day in the JVM default time zone, and the time of
        // day is dropped.
        time.setText(DateFormatUtils.format(entity.articleTime, "yyyy-MM-dd"));

        // Both badges are set on every bind, not only shown, because a recycled row would
        // otherwise keep a badge from its previous item; a charge of 0 or below hides it.
        ivCharge.setVisibility(entity.charge > 0 ? View.VISIBLE : View.GONE);
        ivVip.setVisibility(entity.requiredVip ? View.VISIBLE : View.GONE);

        Glide.with(itemView).load(entity.imgUrl).into(img);
    }

    private void bindEvent(@NonNull LwChoiceArticleSummaryEntity entity, @NonNull LwChoiceArticleSummaryCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickLwArticleSummary(entity));
    }
}
