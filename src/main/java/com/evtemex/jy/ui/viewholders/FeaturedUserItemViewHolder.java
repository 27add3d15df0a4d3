/*
 * Fills one featured-user card in a RecyclerView list from a FeaturedUserItemEntity and sends its
 * taps to a FeaturedUserItemCallback. The adapter calls bind, which takes the entity at the
 * holder's adapter position. setData then writes every view, and bindEvent attaches listeners for
 * that entity. Each bind sets the text, visibility and drawables of every field, so a recycled
 * holder keeps no state from an earlier user.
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
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.FeaturedUserItemEntity;
import com.evtemex.jy.ui.viewcallback.FeaturedUserItemCallback;
import com.evtemex.jy.utils.DateDisplayUtils;
import com.evtemex.jy.utils.UIHelper;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class FeaturedUserItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_age;
    private TextView tv_username;
    private ImageView iv_avatar;
    private TextView tvGender;
    private TextView tv_body_height;
    private TextView tvSignText;
    private ImageView ivVipFlag;
    private ImageView iv_verified;
    private ImageView ivVideoAuth;
    private TextView tvOnline;
    private TextView tvTags;
    private TextView tvLoc;
    private ImageView ivChat;
    private View itemCard;

    /**
     * Looks up each child view once so later binds reuse these references; itemCard takes taps and
     * long presses for the item, while ivChat takes the chat tap.
     */
    public FeaturedUserItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.itemCard = itemView.findViewById(R.id.item_card);
        this.tv_age = itemView.findViewById(R.id.tv_age);
        this.tv_username = itemView.findViewById(R.id.tv_nickname);
        this.iv_avatar = itemView.findViewById(R.id.iv_img);
        this.tvGender = itemView.findViewById(R.id.tv_gender);
        this.tv_body_height = itemView.findViewById(R.id.tv_body_height);
        this.tvSignText = itemView.findViewById(R.id.tv_sign_text);
        this.ivVipFlag = itemView.findViewById(R.id.iv_vip_flag);
        this.iv_verified = itemView.findViewById(R.id.iv_verified);
        this.ivVideoAuth = itemView.findViewById(R.id.iv_video_auth);
        this.tvOnline = itemView.findViewById(R.id.tv_online);
        this.tvTags = itemView.findViewById(R.id.tv_tags);
        this.tvLoc = itemView.findViewById(R.id.tv_location);
        this.ivChat = itemView.findViewById(R.id.iv_chat);
    }

    public void bind(List<FeaturedUserItemEntity> data, FeaturedUserItemCallback featuredUserItemCallback) {
        // The index comes from getAdapterPosition, not from a passed position, so data must be the
        // list the adapter is showing; while the position is NO_POSITION (-1), get would throw.
        FeaturedUserItemEntity entity = data.get(getAdapterPosition());
        setData(entity);
        bindEvent(entity, featuredUserItemCallback);
    }

    private void setData(FeaturedUserItemEntity entity) {
        Context context = itemView.getContext();
        tv_username.setText(entity.nickname);

        Glide.with(itemView).load(entity.headImg)
                .placeholder(R.drawable.default_avatar_6)
                .into(iv_avatar);

        iv_verified.setVisibility(entity.verified ? View.VISIBLE : View.GONE);
        ivVipFlag.setVisibility(entity.vip ? View.VISIBLE : View.GONE);
        ivVideoAuth.setVisibility(entity.videoAuth ? View.VISIBLE : View.GONE);
        // StringUtils.equals is null-safe, so a null gender or any code other than "1" or "2"
        // falls through to the gender0 text.
        if (StringUtils.equals("1", entity.gender)) {
            tvGender.setText(context.getString(R.string.gender1));
        } else if (StringUtils.equals("2", entity.gender)) {
            tvGender.setText(context.getString(R.string.gender2));
        } else {
            tvGender.setText(context.getString(R.string.gender0));
        }

        // A birthday counts as set only when positive; zero or a negative value shows the
        // unknown-age text.
        if (0 < entity.birthday) {
            tv_age.setText(context.getString(R.string.age_format_zh, DateDisplayUtils.getAge(entity.birthday)));
        } else {
            tv_age.setText(context.getString(R.string.age_unknown));
        }

        // Starts from the plain online text with its icon; these stay unless the time check below
        // replaces them.
        String onlineState = context.getString(R.string.online_flag);
        Drawable onlineFlag = ActivityCompat.getDrawable(context, R.drawable.online);
        // onlineTime is read as epoch milliseconds. For a value ten minutes before now,
        // thirtyMinutesAgo is before it, so the text becomes online_just_flag and the icon is
        // dropped. For a value two hours back, or zero, the default text and icon stay.
        if (0 < entity.onlineTime) {
            Date onlineTime = new Date(entity.onlineTime);
            Date rightNow = new Date();
            Date thirtyMinutesAgo = DateUtils.addMinutes(rightNow, -30);
            if (thirtyMinutesAgo.before(onlineTime)) {
                onlineState = context.getString(R.string.online_just_flag);
                onlineFlag = null;
            }
        }

        tvOnline.setText(onlineState);
        tvOnline.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.item_online_drawable_padding));
        // A null left drawable clears any icon a recycled view still carries.
        tvOnline.setCompoundDrawablesWithIntrinsicBounds(onlineFlag, null, null, null);
        if (0 < entity.height) {
            tv_body_height.setText(context.getString(R.string.body_height_format, entity.height));
        } else {
            tv_body_height.setText(context.getString(R.string.body_height_unknown));
        }

        // isBlank treats null, empty and whitespace-only the same, so each of them shows the
        // unknown-location text.
        String location = entity.location;
        if (StringUtils.isBlank(location)) {
            location = context.getString(R.string.location_unknown);
        }
        tvLoc.setText(location);

        tvTags.setText(UIHelper.toTagsDisplayText(entity.tags));
        tvSignText.setText(entity.signText);
        // The text is set before the visibility check, so a hidden sign line never keeps an
        // earlier user's words.
        tvSignText.setVisibility(StringUtils.isNotBlank(entity.signText) ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces all three listeners on each bind so they capture the current entity; the callback
     * is used with no null check. The long-press listener returns the callback's result, which
     * tells Android whether the press was consumed.
     */
    private void bindEvent(FeaturedUserItemEntity entity, FeaturedUserItemCallback featuredUserItemCallback) {
        ivChat.setOnClickListener(view -> featuredUserItemCallback.onClickUserChat(entity));
        itemCard.setOnClickListener(view -> featuredUserItemCallback.onClickUserItem(entity));
        itemCard.setOnLongClickListener(view -> featuredUserItemCallback.onLongClickUserItem(view, entity));
    }
}
