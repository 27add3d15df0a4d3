/*
 * Renders one user card in a same-city list and forwards taps and long presses to a callback. bind
 * picks the entity at the holder's adapter position, setData fills every view from it, and
 * bindEvent attaches listeners that capture that entity. Besides avatar, nickname, age, height and
 * city, the card shows VIP, verified and voice-signature flags. It also shows an online label
 * chosen from the last online time and a signature line that falls back to the user's tags.
 */
package com.evtemex.jy.ui.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.SameCityUserItemEntity;
import com.evtemex.jy.ui.viewcallback.SameCityUserItemCallback;
import com.evtemex.jy.utils.DateDisplayUtils;
import com.evtemex.jy.utils.UIHelper;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class SameCityUserItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_age;
    private TextView tv_username;
    private ImageView iv_avatar;
    private TextView tv_body_height;
    private TextView tvOnline;
    private TextView tvSignText;
    private ImageView ivVipFlag;
    private ImageView ivVerifiedFlag;
    private ImageView ivAudioSignFlag;
    private TextView tvLocation;

    public SameCityUserItemViewHolder(View v) {
        super(v);
        tv_age = v.findViewById(R.id.tv_age);
        tv_username = v.findViewById(R.id.tv_nickname);
        iv_avatar = v.findViewById(R.id.iv_img);
        tv_body_height = v.findViewById(R.id.tv_body_height);
        tvSignText = v.findViewById(R.id.tv_sign_text);
        ivVipFlag = v.findViewById(R.id.iv_vip_flag);
        ivVerifiedFlag = v.findViewById(R.id.iv_verified_flag);
        ivAudioSignFlag = v.findViewById(R.id.audio_sign_flag);
        tvLocation = v.findViewById(R.id.tv_location);
        tvOnline = v.findViewById(R.id.tv_online);
    }

    public void bind(List<SameCityUserItemEntity> list, SameCityUserItemCallback callback) {
        SameCityUserItemEntity entity = list.get(getAdapterPosition());
        setData(entity);
        bindEvent(entity, callback);
    }

    private void setData(SameCityUserItemEntity entity) {
        Context context = itemView.getContext();
        tv_username.setText(entity.nickname);
        RequestOptions avatarOptions = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(entity.headImg)
                .apply(avatarOptions)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);
        ivVipFlag.setVisibility(entity.vip ? View.VISIBLE : View.GONE);
        // The verified flag appears only when verification equals "2"; null, blank or any other
        // value hides it.
        ivVerifiedFlag.setVisibility(
                StringUtils.isNotBlank(entity.verification) && StringUtils.equals(entity.verification, "2") ? View.VISIBLE : View.GONE);
        long birthday = entity.birthday;
        // A birthday of zero or below shows the age-unknown text.
        if (0 < birthday) {
            tv_age.setText(context.getString(R.string.age_format, DateDisplayUtils.getAge(birthday)));
        } else {
            tv_age.setText(context.getString(R.string.age_unknown));
        }

        Drawable sexDrawable = UIHelper.getGenderDrawable2(context, entity.gender);
        tv_age.setCompoundDrawablePadding(
                itemView.getContext().getResources().getDimensionPixelSize(R.dimen.community_item_age_drawable_padding));
        tv_age.setCompoundDrawablesWithIntrinsicBounds(sexDrawable, null, null, null);
        tv_age.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(entity.gender));

        // The label starts as the default online text with the online icon. It switches to the
        // just-online text with no icon only when onlineTime is positive and later than 30 minutes
        // before now. Example: at 12:00, an onlineTime of 11:45 shows the just-online text, while
        // 11:20 or 0 keeps the default.
        String onlineText = context.getString(R.string.online_flag);
        Drawable onlineDrawable = ActivityCompat.getDrawable(context, R.drawable.online);
        if (0 < entity.onlineTime) {
            Date lastOnlineTime = new Date(entity.onlineTime);
            Date thirtyMinutesAgo = DateUtils.addMinutes(new Date(), -30);
            if (thirtyMinutesAgo.before(lastOnlineTime)) {
                onlineText = context.getString(R.string.online_just_flag);
                // A null drawable removes the left icon when the compound drawables are set below.
                onlineDrawable = null;
            }
        }

        tvOnline.setText(onlineText);
        tvOnline.setCompoundDrawablePadding(
                itemView.getContext().getResources().getDimensionPixelSize(R.dimen.item_online_drawable_padding));
        tvOnline.setCompoundDrawablesWithIntrinsicBounds(onlineDrawable, null, null, null);
        // A non-positive body height shows the unknown-height string.
        if (0 < entity.bodyHeight) {
            tv_body_height.setText(context.getString(R.string.body_height_format, entity.bodyHeight));
        } else {
            tv_body_height.setText(context.getString(R.string.body_height_unknown));
        }
        tv_body_height.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(entity.gender));
        tvSignText.setText(entity.signText);
        // The signature is set first and replaced by the tags' display text only when the
        // signature is blank and tags are not. A row with neither keeps the blank signature.
        if (StringUtils.isBlank(entity.signText) && StringUtils.isNotBlank(entity.tags)) {
            String text = UIHelper.toTagsDisplayText(entity.tags);
            tvSignText.setText(text);
        }
        if (entity.audioSign) {
            ivAudioSignFlag.setVisibility(View.VISIBLE);
        } else {
            ivAudioSignFlag.setVisibility(View.GONE);
        }
        tvLocation.setText(entity.cityName);
    }

    private void bindEvent(SameCityUserItemEntity entity, SameCityUserItemCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickUserItem(entity));
        // The long-click listener returns whatever the callback returns, which tells the framework
        // whether the long press was consumed.
        itemView.setOnLongClickListener(v -> callback.onLongClickUserItem(v, entity));
    }
}
