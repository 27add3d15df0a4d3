/*
 * Base row for a list of user posts, showing the author's avatar, nickname, age and height, plus
 * the post text, time, location and like, view and comment counts. bind takes the entity at the
 * holder's adapter position and calls bindData, then bindEvent. Both are package-private and
 * overridable, so subclasses such as the image variant extend them and call super. The base
 * listeners call the callback without a null check, so a non-null callback must be supplied.
 */
package com.evtemex.jy.ui.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.TopicActiveItemEntity;
import com.evtemex.jy.ui.viewcallback.TaActiveItemCallback;
import com.evtemex.jy.utils.DateDisplayUtils;
import com.evtemex.jy.utils.UIHelper;
import com.evtemex.jy.utils.Utils;

import java.util.List;

public class TaActiveItemViewHolder extends RecyclerView.ViewHolder {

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

    public TaActiveItemViewHolder(View v) {
        super(v);
        iv_avatar = v.findViewById(R.id.iv_img);
        tv_nickname = v.findViewById(R.id.tv_nickname);
        tvAge = v.findViewById(R.id.tv_age);
        tv_body_height = v.findViewById(R.id.tv_body_height);
        tv_description = v.findViewById(R.id.tv_description);
        tv_time = v.findViewById(R.id.tv_time);
        tv_location = v.findViewById(R.id.tv_location);
        tv_like_count = v.findViewById(R.id.tv_like_count);
        tv_scan_count = v.findViewById(R.id.tv_scan_count);
        tvCommentCount = v.findViewById(R.id.tv_comment_count);
    }

    public void bind(List<TopicActiveItemEntity> list, TaActiveItemCallback callback) {
        // Indexing by getAdapterPosition requires the holder to sit at a valid position when bind
        // runs.
        TopicActiveItemEntity entity = list.get(getAdapterPosition());
        bindData(entity);
        bindEvent(entity, callback);
    }

    /**
     * 将子类修改的数据进行点击事件的callback绑定
     * @param callback 回调监听
     */
    void bindEvent(TopicActiveItemEntity entity, TaActiveItemCallback callback) {
        // The whole row opens the post, while the avatar, like, comment and view counts each
        // report to their own callback method. A tap on one of those child views goes to its
        // listener rather than the row's.
        itemView.setOnClickListener(v -> callback.onClickActiveItem(entity));
        iv_avatar.setOnClickListener(v -> callback.onClickAvatar(entity));
        tv_like_count.setOnClickListener(v -> callback.onClickLike(entity));
        tvCommentCount.setOnClickListener(v -> callback.onClickComment(entity));
        tv_scan_count.setOnClickListener(v -> callback.onClickWatch(entity));
    }

    void bindData(TopicActiveItemEntity entity) {
        Context context = itemView.getContext();
        // 默认只需要设置以下数据，如果子类有另外的，则在子类中进行
        RequestOptions avatarOptions = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(entity.avatar)
                .apply(avatarOptions)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);
        tv_nickname.setText(entity.nickname);
        // A birthday of zero or below shows the age-unknown text.
        if (0 < entity.birthday) {
            tvAge.setText(itemView.getContext().getString(R.string.age_format, DateDisplayUtils.getAge(entity.birthday)));
        } else {
            tvAge.setText(itemView.getContext().getString(R.string.age_unknown));
        }

        Drawable sexDrawable = UIHelper.getGenderDrawable2(itemView.getContext(), entity.gender);
        // Uses a different padding dimension from the ranking and same-city rows.
        tvAge.setCompoundDrawablePadding(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.item_age_gender_drawable_padding));
        tvAge.setCompoundDrawablesWithIntrinsicBounds(sexDrawable, null, null, null);
        tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(entity.gender));
        if (0 < entity.bodyHeight) {
            tv_body_height.setText(context.getString(R.string.body_height_format, entity.bodyHeight));
        } else {
            tv_body_height.setText(context.getString(R.string.body_height_unknown));
        }
        tv_body_height.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(entity.gender));
        tv_description.setText(entity.text);
        // Hidden when the text is null or empty, so a post without text leaves no blank line.
        // Whitespace-only text still shows, since TextUtils.isEmpty does not trim.
        tv_description.setVisibility(TextUtils.isEmpty(entity.text) ? View.GONE : View.VISIBLE);
        tv_time.setText(Utils.toDynamicItemTimeDisplay(entity.logTime));
        tv_location.setText(entity.location);
        // Counts are shown as raw numbers with no abbreviation; 12000 likes shows "12000".
        tv_like_count.setText(String.valueOf(entity.likeCount));
        tv_scan_count.setText(String.valueOf(entity.scanCount));
        tvCommentCount.setText(String.valueOf(entity.commentCount));
        // The liked flag selects the filled like icon, otherwise the outline one, which is drawn
        // to the left of the like count.
        Drawable drawableLike = ActivityCompat.getDrawable(entity.liked ? itemView.getContext() : itemView.getContext(),
                entity.liked ? R.drawable.ic_active_liked : R.drawable.ic_active_like);
        tv_like_count.setCompoundDrawablePadding(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.active_text_drawable_padding));
        tv_like_count.setCompoundDrawablesWithIntrinsicBounds(drawableLike, null, null, null);
    }

}
