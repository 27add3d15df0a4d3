/*
 * Renders the common part of a user activity feed row: avatar, nickname, age and gender badge,
 * height badge, text, time, location, and the like, view and comment counters. bind looks up the
 * entity at the holder's adapter position, then calls bindData to fill views and bindEvent to
 * route taps to the callback. Subclasses override both methods, call the base version first and
 * then add their own media views. Each view is set again on every bind, because rows are recycled
 * between entities.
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
import com.evtemex.jy.db.entity.UserActiveItemEntity;
import com.evtemex.jy.ui.viewcallback.UserActiveItemCallback;
import com.evtemex.jy.utils.DateDisplayUtils;
import com.evtemex.jy.utils.UIHelper;
import com.evtemex.jy.utils.Utils;

import java.util.List;

public class UserActiveBaseItemViewHolder extends RecyclerView.ViewHolder {
  private final ImageView iv_avatar;
  private final TextView tv_nickname;
  private final TextView tvAge;
  private final TextView tv_body_height;
  private final TextView tv_description;
  private final TextView tv_time;
  private final TextView tv_location;
  private final TextView tv_like_count;
  private final TextView tv_scan_count;
  private final TextView tvCommentCount;

  public UserActiveBaseItemViewHolder(@NonNull View itemView) {
    super(itemView);

    iv_avatar = itemView.findViewById(R.id.iv_img);
    tv_nickname = itemView.findViewById(R.id.tv_nickname);
    tvAge = itemView.findViewById(R.id.tv_age);
    tv_body_height = itemView.findViewById(R.id.tv_body_height);
    tv_description = itemView.findViewById(R.id.tv_description);
    tv_time = itemView.findViewById(R.id.tv_time);
    tv_location = itemView.findViewById(R.id.tv_location);
    tv_like_count = itemView.findViewById(R.id.tv_like_count);
    tv_scan_count = itemView.findViewById(R.id.tv_scan_count);
    tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
  }

  /**
   * Must run while the holder has an adapter position; getAdapterPosition returns -1 otherwise,
   * and List.get would then throw.
   */
  public void bind(List<UserActiveItemEntity> dataSet, UserActiveItemCallback callback) {
    UserActiveItemEntity data = dataSet.get(getAdapterPosition());
    bindData(data);
    bindEvent(data, callback);
  }

  void bindEvent(UserActiveItemEntity data, UserActiveItemCallback callback) {
    // Each tap target passes the entity captured in this bind, so the callback receives the item
    // currently shown.
    itemView.setOnClickListener(v -> callback.onClickActiveItem(data));
    iv_avatar.setOnClickListener(v -> callback.onClickAvatar(data));
    tv_like_count.setOnClickListener(v -> callback.onClickLike(data));
    tvCommentCount.setOnClickListener(v -> callback.onClickComment(data));
    tv_scan_count.setOnClickListener(v -> callback.onClickWatch(data));
  }

  void bindData(UserActiveItemEntity data) {
    Context context = itemView.getContext();

    // circleCropTransform crops the loaded avatar to a circle; the default avatar drawable fills
    // the view until the image arrives.
    RequestOptions options = RequestOptions.circleCropTransform();
    Glide.with(itemView)
        .load(data.avatar)
        .apply(options)
        .placeholder(R.drawable.ic_user_avatar_default)
        .into(iv_avatar);

    tv_nickname.setText(data.nickname);

    // 年龄与性别标签
    if (0 < data.birthday) {
      // A birthday of 0 or less counts as unknown; otherwise DateDisplayUtils turns the stored
      // value into an age for the age_format string.
      tvAge.setText(
          itemView.getContext()
              .getString(R.string.age_format, DateDisplayUtils.getAge(data.birthday)));
    } else {
      tvAge.setText(itemView.getContext().getString(R.string.age_unknown));
    }
    // The badge icon and background both depend on gender, so the age text, icon and colour are
    // set together on every bind.
    Drawable drawable = UIHelper.getGenderDrawable2(itemView.getContext(), data.gender);
    tvAge.setCompoundDrawablePadding(itemView.getContext()
        .getResources()
        .getDimensionPixelSize(R.dimen.item_age_gender_drawable_padding));
    tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    int backgroundRes = UIHelper.getAgeGenderBackgroundDrawable(data.gender);
    tvAge.setBackgroundResource(backgroundRes);

    // 身高标签
    if (data.bodyHeight > 0) {
      // Heights above 0 go through body_height_format; 0 or a negative value shows the unknown
      // string.
      tv_body_height.setText(
          context.getString(R.string.body_height_format, data.bodyHeight));
    } else {
      tv_body_height.setText(context.getString(R.string.body_height_unknown));
    }
    backgroundRes = UIHelper.getBodyHeightBackgroundDrawable(data.gender);
    tv_body_height.setBackgroundResource(backgroundRes);

    tv_description.setText(data.text);
    // TextUtils.isEmpty hides the description only for null or empty text; text made of spaces
    // stays visible.
    tv_description.setVisibility(
        TextUtils.isEmpty(data.text) ? View.GONE : View.VISIBLE);
    tv_time.setText(Utils.toDynamicItemTimeDisplay(data.logTime));
    tv_location.setText(data.location);
    // Counts are shown as plain integers, so a count of zero displays as 0 instead of hiding the
    // counter.
    tv_like_count.setText(String.valueOf(data.likeCount));
    tv_scan_count.setText(String.valueOf(data.scanCount));
    tvCommentCount.setText(String.valueOf(data.commentCount));

    // The like icon switches between the liked and unliked drawables on each bind, so a recycled
    // row never keeps another entity's icon.
    drawable = ActivityCompat.getDrawable(itemView.getContext(),
        data.liked
            ? R.drawable.ic_active_liked
            : R.drawable.ic_active_like);
    tv_like_count.setCompoundDrawablePadding(itemView.getContext()
        .getResources()
        .getDimensionPixelSize(R.dimen.active_text_drawable_padding));
    tv_like_count.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
  }
}
