/*
 * Renders one card in a list of recommended users. bind resolves the entity at the current adapter
 * position, setData fills every widget, and bindEvent wires tap and long press to the callback.
 * setData builds an age from the birthday timestamp, gender-based icons and backgrounds, an online
 * label from whether the last online time is within 30 minutes, the body height, and a signature
 * that falls back to formatted tags. Texts, visibilities and drawables are set in both branches on
 * every bind, because a recycled holder still carries the previous user's values.
 */
package com.evtemex.jy.ui.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.RecommendUserItemEntity;
import com.evtemex.jy.ui.viewcallback.RecommendUserItemCallback;
import com.evtemex.jy.utils.DateDisplayUtils;
import com.evtemex.jy.utils.UIHelper;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class RecommendUserItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_age;
    private TextView tv_username;
    private ImageView iv_avatar;
    private ImageView ivVipFlag;
    private TextView tvOnline;
    private TextView tv_body_height;
    private TextView tvSignText;
    private ImageView ivAudioSignFlag;
    private ImageView ivVerifiedFlag;

    public RecommendUserItemViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_age = itemView.findViewById(R.id.tv_age);
        tv_username = itemView.findViewById(R.id.tv_nickname);
        iv_avatar = itemView.findViewById(R.id.iv_img);
        tv_body_height = itemView.findViewById(R.id.tv_body_height);
        tvSignText = itemView.findViewById(R.id.tv_sign_text);
        ivVipFlag = itemView.findViewById(R.id.iv_vip_flag);
        ivVerifiedFlag = itemView.findViewById(R.id.iv_verified_flag);
        ivAudioSignFlag = itemView.findViewById(R.id.audio_sign_flag);
        tvOnline = itemView.findViewById(R.id.tv_online);
    }

    public void bind(List<RecommendUserItemEntity> data,
                     RecommendUserItemCallback itemCallback) {
        RecommendUserItemEntity item = data.get(getAdapterPosition());
        setData(item);
        bindEvent(item, itemCallback);
    }

    private void setData(RecommendUserItemEntity item) {
        Context context = itemView.getContext();

        tv_username.setText(item.nickname);

        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(item.headImg)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        // vip is a boolean, and GONE frees the badge's space. The verified badge below is shown
        // only for a verification value of exactly "2".
        ivVipFlag.setVisibility(item.vip ? View.VISIBLE : View.GONE);

        /**
         * 设置认证标志显示
         */
        ivVerifiedFlag.setVisibility(
                StringUtils.isNotBlank(item.verification) &&
                        StringUtils.equals(item.verification, "2") ?
                        View.VISIBLE : View.GONE);

        // A positive birthday goes to DateDisplayUtils.getAge for the age_format string. Zero or a
        // negative value shows age_unknown.
        if (0 < item.birthday) {
            tv_age.setText(context.getString(R.string.age_format, DateDisplayUtils.getAge(item.birthday)));
        } else {
            tv_age.setText(context.getString(R.string.age_unknown));
        }

        // The gender value picks the icon drawn left of the age and, below, the chip background.
        Drawable genderDrawable = UIHelper.getGenderDrawable2(context, item.gender);

        tv_age.setCompoundDrawablePadding(
                context.getResources().getDimensionPixelSize(R.dimen.community_item_age_drawable_padding));
        tv_age.setCompoundDrawablesWithIntrinsicBounds(genderDrawable, null, null, null);
        tv_age.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(item.gender));

        // The starting state is the online_flag text with the online icon. It is used whenever no
        // recent online time replaces it.
        String onlineText = context.getString(R.string.online_flag);
        Drawable onlineDrawable = ActivityCompat.getDrawable(context, R.drawable.online);
        // An onlineTime of zero or less never reaches the time check.
        if (item.onlineTime > 0) {
            Date onlineTime = new Date(item.onlineTime);
            // The cutoff is 30 minutes before now. An online time 5 minutes ago is after it, so
            // the label becomes online_just_flag with no icon. An online time 40 minutes ago keeps
            // online_flag and the icon.
            if (DateUtils.addMinutes(new Date(), -30).before(onlineTime)) {
                onlineText = context.getString(R.string.online_just_flag);
                onlineDrawable = null;
            }
        }
        tvOnline.setText(onlineText);

        tvOnline.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.item_online_drawable_padding));
        // Passing null clears any left icon set by an earlier bind of this holder.
        tvOnline.setCompoundDrawablesWithIntrinsicBounds(onlineDrawable, null, null, null);

        // Zero or a negative height shows body_height_unknown instead of a formatted number.
        if (item.bodyHeight > 0) {
            tv_body_height.setText(context.getString(R.string.body_height_format, item.bodyHeight));
        } else {
            tv_body_height.setText(context.getString(R.string.body_height_unknown));
        }
        tv_body_height.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(item.gender));

        // The signature is set first and replaced by the formatted tags only when it is blank and
        // tags is not blank. When both are blank, the blank signature remains.
        tvSignText.setText(item.signText);
        if (StringUtils.isBlank(item.signText) && StringUtils.isNotBlank(item.tags)) {
            String tagsDisplayText = UIHelper.toTagsDisplayText(item.tags);
            tvSignText.setText(tagsDisplayText);
        }

        // Both branches set visibility so a reused card cannot keep the audio icon from another
        // user.
        if (item.audioSign) {
            ivAudioSignFlag.setVisibility(View.VISIBLE);
        } else {
            ivAudioSignFlag.setVisibility(View.GONE);
        }
    }

    private void bindEvent(RecommendUserItemEntity item, RecommendUserItemCallback itemCallback) {
        itemView.setOnClickListener(v -> itemCallback.onClickUserItem(item));
        // The value returned by onLongClickUserItem decides whether Android treats the long press
        // as consumed.
        itemView.setOnLongClickListener(v -> itemCallback.onLongClickUserItem(v, item));
    }
}
