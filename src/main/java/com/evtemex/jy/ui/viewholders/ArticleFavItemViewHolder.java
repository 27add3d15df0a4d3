/*
 * Shows one favourited article row with title, summary and image, and forwards tap and long-press
 * to the callback together with the bound entity. bind picks the entity by adapter position, then
 * fills the views and sets the listeners, in that order.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.ArticleFavItemEntity;
import com.evtemex.jy.ui.viewcallback.ArticleFavItemCallback;

import java.util.List;

public class ArticleFavItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_title;
    private TextView tv_summary;
    private ImageView iv_img;

    public ArticleFavItemViewHolder(@NonNull View itemView) {
        super(itemView);

        tv_title = itemView.findViewById(R.id.tv_title);
        tv_summary = itemView.findViewById(R.id.tv_summary);
        iv_img = itemView.findViewById(R.id.iv_img);
    }

    public void bind(List<ArticleFavItemEntity> data, ArticleFavItemCallback callback) {
        // The position comes from the adapter at bind time, so data must be the adapter's current
        // list.
        ArticleFavItemEntity entity = data.get(getAdapterPosition());
        setData(entity);
        setEvent(entity, callback);
    }

    void setData(ArticleFavItemEntity entity) {
        tv_title.setText(entity.title);
        tv_summary.setText(entity.summary);
        Glide.with(itemView).load(entity.imgUrl).into(iv_img);
    }

    private void setEvent(ArticleFavItemEntity entity, ArticleFavItemCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickArticleItem(entity));
        // The long-click result is whatever the callback returns, so returning true consumes the
        // press and no normal click follows.
        itemView.setOnLongClickListener(v -> callback.onLongClickArticleFavItem(v, entity));
    }
}
