/*
 * Fills one ranking row: circular avatar, nickname, VIP badge, age with a gender icon and a
 * gender-based background, body height, and the rank number, then forwards taps to the callback.
 * bind takes the entity at the adapter position and runs setItemData before setItemCallback. Every
 * view is set on each bind, including the fallback texts for an unknown age or height, because the
 * holder is reused for other rows.
 */
package com.evtemex.jy.ui.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.RankCharmEntity;
import com.evtemex.jy.ui.viewcallback.CharmRankItemCallback;
import com.evtemex.jy.utils.DateDisplayUtils;
import com.evtemex.jy.utils.UIHelper;

import java.util.List;

public class CharmRankItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_avatar;
    private TextView tv_username;
    private ImageView ivVip;
    private TextView tvAge;
    private TextView tvHeight;
    private TextView tvRankIndex;

    public CharmRankItemViewHolder(@NonNull View itemView) {
        super(itemView);

        this.iv_avatar = itemView.findViewById(R.id.iv_img);
        this.tv_username = itemView.findViewById(R.id.tv_nickname);
        this.ivVip = itemView.findViewById(R.id.iv_vip);
        this.tvAge = itemView.findViewById(R.id.tv_age);
        this.tvHeight = itemView.findViewById(R.id.tv_body_height);
        this.tvRankIndex = itemView.findViewById(R.id.tv_rank_index);
    }

    public void bind(List<RankCharmEntity> data, CharmRankItemCallback callback) {
        // The position is read at bind time, so data must match what the adapter currently shows.
        RankCharmEntity item = data.get(getAdapterPosition());
        setItemData(item);
        setItemCallback(item, callback);
    }

    public void setItemData(RankCharmEntity item) {
        Context context = itemView.getContext();

        this.tv_username.setText(item.nickname);

        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(item.avatar).apply(options).placeholder(R.drawable.ic_user_avatar_default).into(iv_avatar);

        // 设置VIP标识
        this.ivVip.setVisibility(item.vip ? View.VISIBLE : View.GONE);

        // A birthday of zero or less counts as unknown; otherwise DateDisplayUtils.getAge turns it
        // into the number that age_format fills in.
        if (0 < item.birthday) {
            tvAge.setText(context.getString(R.string.age_format, DateDisplayUtils.getAge(item.birthday)));
        } else {
            tvAge.setText(context.getString(R.string.age_unknown));
        }

        // The gender icon is drawn to the left of the age text, with a gap taken from a dimension
        // resource. The icon and both backgrounds are all chosen from item.gender.
        Drawable genderDrawable = UIHelper.getGenderDrawable2(context, item.gender);
        tvAge.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.community_item_age_drawable_padding));
        tvAge.setCompoundDrawablesWithIntrinsicBounds(genderDrawable, null, null, null);
        tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(item.gender));

        // A height of zero or below shows the unknown text; for example, a height of 175 is passed
        // as the argument to body_height_format.
        if (item.bodyHeight > 0) {
            tvHeight.setText(context.getString(R.string.body_height_format, item.bodyHeight));
        } else {
            tvHeight.setText(context.getString(R.string.body_height_unknown));
        }
        tvHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(item.gender));

        // rankIndex is shown as stored, with no offset added, so the entity must already hold the
        // rank to display.
        this.tvRankIndex.setText(String.valueOf(item.rankIndex));
    }

    public void setItemCallback(RankCharmEntity item, CharmRankItemCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickCharmRankItem(item));
    }
}
