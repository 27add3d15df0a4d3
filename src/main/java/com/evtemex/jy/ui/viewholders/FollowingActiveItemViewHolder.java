/*
 * Base holder for one post in the following feed, shared by the text, image and short-video
 * subclasses. bind picks the entity at the adapter position and calls bindData, then bindEvent.
 * Both are package-private hooks that subclasses override and extend by calling super first, so
 * the common header, counts and listeners are set before the subclass's own views. bindData fills
 * the avatar, nickname, age with a gender icon and background, body height, text, time, location
 * and the like, view and comment counts. bindEvent sends taps on the row, the avatar and each
 * count to a FollowingActiveItemCallback.
 */
package com.evtemex.jy.ui.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.FollowingActiveItemEntity;
import com.evtemex.jy.ui.viewcallback.FollowingActiveItemCallback;
import com.evtemex.jy.utils.DateDisplayUtils;
import com.evtemex.jy.utils.UIHelper;
import com.evtemex.jy.utils.Utils;

import java.util.List;

public class FollowingActiveItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_avatar;
    private TextView tv_nickname;
    private TextView tvAge;
    private TextView tv_body_height;
    private TextView tv_description;
    private TextView tv_time;
    private TextView tv_location;
    private TextView tv_like_count;
    private TextView tv_scan_count;
    private TextView tvCommentCount;

    public FollowingActiveItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.iv_avatar = itemView.findViewById(R.id.iv_img);
        this.tv_nickname = itemView.findViewById(R.id.tv_nickname);
        this.tvAge = itemView.findViewById(R.id.tv_age);
        this.tv_body_height = itemView.findViewById(R.id.tv_body_height);
        this.tv_description = itemView.findViewById(R.id.tv_description);
        this.tv_time = itemView.findViewById(R.id.tv_time);
        this.tv_location = itemView.findViewById(R.id.tv_location);
        this.tv_like_count = itemView.findViewById(R.id.tv_like_count);
        this.tv_scan_count = itemView.findViewById(R.id.tv_scan_count);
        this.tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
    }

    public void bind(List<FollowingActiveItemEntity> data, FollowingActiveItemCallback callback) {
        FollowingActiveItemEntity entity = data.get(getAdapterPosition());
        bindData(entity);
        bindEvent(entity, callback);
    }

    /**
     * Each listener calls the callback with no null check and captures this bind's entity; the
     * like, comment and view counts each act as their own button.
     */
    void bindEvent(FollowingActiveItemEntity entity, FollowingActiveItemCallback callback) {
        itemView.setOnClickListener(view -> callback.onClickActiveItem(entity));
        iv_avatar.setOnClickListener(view -> callback.onClickAvatar(entity));
        tv_like_count.setOnClickListener(view -> callback.onClickLike(entity));
        tvCommentCount.setOnClickListener(view -> callback.onClickComment(entity));
        tv_scan_count.setOnClickListener(view -> callback.onClickWatch(entity));
    }

    void bindData(FollowingActiveItemEntity entity) {
        Context context = itemView.getContext();

        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(entity.avatar)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        tv_nickname.setText(entity.nickname);

        // A positive birthday is required; zero or less shows the unknown-age text.
        if (0 < entity.birthday) {
            tvAge.setText(itemView.getContext().getString(R.string.age_format, DateDisplayUtils.getAge(entity.birthday)));
        } else {
            tvAge.setText(itemView.getContext().getString(R.string.age_unknown));
        }
        // Gender chooses both the icon drawn left of the age and the age background, and below it
        // also the body height background.
        Drawable genderDrawable = UIHelper.getGenderDrawable2(itemView.getContext(), entity.gender);
        tvAge.setCompoundDrawablePadding(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.item_age_gender_drawable_padding));
        tvAge.setCompoundDrawablesWithIntrinsicBounds(genderDrawable, null, null, null);
        tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(entity.gender));

        if (0 < entity.bodyHeight) {
            tv_body_height.setText(context.getString(R.string.body_height_format, entity.bodyHeight));
        } else {
            tv_body_height.setText(context.getString(R.string.body_height_unknown));
        }
        tv_body_height.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(entity.gender));

        tv_description.setText(entity.text);
        // TextUtils.isEmpty hides the text only when it is null or has length zero;
        // whitespace-only text stays visible.
        tv_description.setVisibility(TextUtils.isEmpty(entity.text) ? View.GONE : View.VISIBLE);

        tv_time.setText(Utils.toDynamicItemTimeDisplay(entity.logTime));
        tv_location.setText(entity.location);
        // Counts are shown as plain numbers through String.valueOf, so zero shows as "0".
        tv_like_count.setText(String.valueOf(entity.likeCount));
        tv_scan_count.setText(String.valueOf(entity.scanCount));
        tvCommentCount.setText(String.valueOf(entity.commentCount));

        // The like icon is chosen between liked and not liked on each bind, so a recycled row
        // never keeps the previous post's icon.
        Drawable likeDrawable = ActivityCompat.getDrawable(itemView.getContext(), entity.liked ? R.drawable.ic_active_liked : R.drawable.ic_active_like);
        tv_like_count.setCompoundDrawablePadding(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.active_text_drawable_padding));
        tv_like_count.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);
    }
}
