/*
 * Renders one row of a user ranking list and sends its taps to a callback. bind reads the entity
 * at the holder's adapter position, fills the views through setItemData, then installs the click
 * listener through setItemCallback. Because the list is indexed by getAdapterPosition, bind must
 * run while the holder sits at a valid position. The row shows a circular avatar, nickname, VIP
 * badge, age with a gender icon, height and the rank number.
 */
package com.evtemex.jy.ui.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.RankRichEntity;
import com.evtemex.jy.ui.viewcallback.RichRankItemCallback;
import com.evtemex.jy.utils.DateDisplayUtils;
import com.evtemex.jy.utils.UIHelper;

import java.util.List;

public class RichRankItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView iv_avatar;
    private TextView tv_username;
    private ImageView ivVip;
    private TextView tvAge;
    private TextView tvHeight;
    private TextView tvRankIndex;

    public RichRankItemViewHolder(View v) {
        super(v);
        iv_avatar = v.findViewById(R.id.iv_img);
        tv_username = v.findViewById(R.id.tv_nickname);
        ivVip = v.findViewById(R.id.iv_vip);
        tvAge = v.findViewById(R.id.tv_age);
        tvHeight = v.findViewById(R.id.tv_body_height);
        tvRankIndex = v.findViewById(R.id.tv_rank_index);
    }

    public void bind(List<RankRichEntity> list, RichRankItemCallback callback) {
        RankRichEntity entity = list.get(getAdapterPosition());
        setItemData(entity);
        setItemCallback(entity, callback);
    }

    public void setItemData(RankRichEntity entity) {
        Context context = itemView.getContext();
        tv_username.setText(entity.nickname);
        // The avatar is cropped to a circle and shows the default avatar drawable while the image
        // loads.
        RequestOptions avatarOptions = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(entity.avatar)
                .apply(avatarOptions)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);
        // GONE rather than INVISIBLE, so the badge takes no space for non-VIP users.
        ivVip.setVisibility(entity.vip ? View.VISIBLE : View.GONE);

        long birthday = entity.birthday;
        // A birthday of zero or below counts as unknown and shows the age-unknown string instead
        // of a computed age.
        if (0 < birthday) {
            tvAge.setText(context.getString(R.string.age_format, DateDisplayUtils.getAge(birthday)));
        } else {
            tvAge.setText(context.getString(R.string.age_unknown));
        }
        Drawable sexDrawable = UIHelper.getGenderDrawable2(context, entity.gender);
        // Gender drives both the icon drawn to the left of the age text and the background behind
        // it.
        tvAge.setCompoundDrawablePadding(
                itemView.getContext().getResources().getDimensionPixelSize(R.dimen.community_item_age_drawable_padding));
        tvAge.setCompoundDrawablesWithIntrinsicBounds(sexDrawable, null, null, null);
        tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(entity.gender));
        // Height likewise falls back to the unknown string when it is not positive.
        if (0 < entity.bodyHeight) {
            tvHeight.setText(context.getString(R.string.body_height_format, entity.bodyHeight));
        } else {
            tvHeight.setText(context.getString(R.string.body_height_unknown));
        }
        tvHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(entity.gender));
        tvRankIndex.setText(String.valueOf(entity.rankIndex));
    }

    public void setItemCallback(RankRichEntity entity, RichRankItemCallback callback) {
        // The listener captures this entity; each rebind replaces it, so a recycled row reports
        // the entity it currently shows.
        itemView.setOnClickListener(v -> callback.onClickRichRankItem(entity));
    }


}
