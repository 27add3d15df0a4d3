/*
 * Shows one article row with title, summary and image, and forwards taps to the callback with the
 * bound entity. bind selects the entry by adapter position, fills the views, then attaches the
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
import com.evtemex.jy.db.entity.ArticleItemEntity;
import com.evtemex.jy.ui.viewcallback.ArticleItemCallback;

import java.util.List;

public class ArticleItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_title;
    private TextView tv_summary;
    private ImageView iv_img;

    public ArticleItemViewHolder(@NonNull View itemView) {
        super(itemView);

        tv_title = itemView.findViewById(R.id.tv_title);
        tv_summary = itemView.findViewById(R.id.tv_summary);
        iv_img = itemView.findViewById(R.id.iv_img);
    }

    public void bind(List<ArticleItemEntity> data, ArticleItemCallback callback) {
        // The position comes from the adapter at bind time, so data must be the list the adapter
        // is showing.
        ArticleItemEntity entity = data.get(getAdapterPosition());
        setData(entity);
        bindEvent(entity, callback);
    }

    void setData(ArticleItemEntity entity) {
        tv_title.setText(entity.title);
        tv_summary.setText(entity.summary);
        Glide.with(itemView).load(entity.imgUrl).into(iv_img);
    }

    void bindEvent(ArticleItemEntity entity, ArticleItemCallback callback) {
        // Only a click listener is set; long-press is not handled for this row.
        itemView.setOnClickListener(v -> callback.onClickArticleItem(entity));
    }
}
