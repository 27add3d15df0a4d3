/*
 * Binds one user in a user list: nickname, round avatar, VIP and verified badges, age and height
 * badges tinted by gender, a sign line and an audio-sign icon. bind fetches the entity at the
 * adapter position, fills the views through setData and then wires click and long-click to the
 * callback. Each view is set on every call, since recycled rows must not keep another user's
 * state.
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
import com.evtemex.jy.db.entity.UserListItemEntity;
import com.evtemex.jy.ui.viewcallback.UserListItemCallback;
import com.evtemex.jy.utils.DateDisplayUtils;
import com.evtemex.jy.utils.UIHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserListItemViewHolder extends RecyclerView.ViewHolder {
  private final TextView tv_age, tv_username;
  private final ImageView iv_avatar;
  private final TextView tv_body_height;
  private final TextView tvSignText;
  private final ImageView ivVipFlag;
  private final ImageView ivVerifiedFlag;
  private final ImageView ivAudioSignFlag;

  public UserListItemViewHolder(@NonNull View itemView) {
    super(itemView);

    tv_age = itemView.findViewById(R.id.tv_age);
    tv_username = itemView.findViewById(R.id.tv_nickname);
    iv_avatar = itemView.findViewById(R.id.iv_img);
    tv_body_height = itemView.findViewById(R.id.tv_body_height);
    tvSignText = itemView.findViewById(R.id.tv_sign_text);
    ivVipFlag = itemView.findViewById(R.id.iv_vip_flag);
    ivVerifiedFlag = itemView.findViewById(R.id.iv_verified_flag);
    ivAudioSignFlag = itemView.findViewById(R.id.audio_sign_flag);
  }

  public void bind(List<UserListItemEntity> dataSet, UserListItemCallback callback) {
    // Requires a valid adapter position; -1 would make List.get throw.
    UserListItemEntity data = dataSet.get(getAdapterPosition());
    setData(data);
    bindEvent(data, callback);
  }

  private void setData(UserListItemEntity data) {
    Context context = itemView.getContext();

    tv_username.setText(data.nickname);

    RequestOptions options = RequestOptions.circleCropTransform();
    Glide.with(itemView)
        .load(data.headImg)
        .apply(options)
        .placeholder(R.drawable.ic_user_avatar_default)
        .into(iv_avatar);

    ivVipFlag.setVisibility(data.vip ? View.VISIBLE : View.GONE);

    // Only a verification value exactly equal to "2" shows the badge; null, blank or any other
    // code hides it.
    int verifyVisibility = (StringUtils.isNotBlank(data.verification)
        && StringUtils.equals(data.verification, "2")) ? View.VISIBLE : View.GONE;
    ivVerifiedFlag.setVisibility(verifyVisibility);

    // A birthday of 0 or less is treated as an unknown age.
    if (0 < data.birthday) {
      tv_age.setText(context.getString(R.string.age_format,
          DateDisplayUtils.getAge(data.birthday)));
    } else {
      tv_age.setText(context.getString(R.string.age_unknown));
    }
    // Icon, padding and background of the age badge all derive from gender and are set together.
    Drawable drawable = UIHelper.getGenderDrawable2(context, data.gender);
    tv_age.setCompoundDrawablePadding(
        context.getResources().getDimensionPixelSize(R.dimen.community_item_age_drawable_padding));
    tv_age.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    int backgroundRes = UIHelper.getAgeGenderBackgroundDrawable(data.gender);
    tv_age.setBackgroundResource(backgroundRes);

    // Positive heights use body_height_format; otherwise the unknown string is shown.
    if (data.bodyHeight > 0) {
      tv_body_height.setText(
          context.getString(R.string.body_height_format, data.bodyHeight));
    } else {
      tv_body_height.setText(context.getString(R.string.body_height_unknown));
    }
    backgroundRes = UIHelper.getBodyHeightBackgroundDrawable(data.gender);
    tv_body_height.setBackgroundResource(backgroundRes);

    tvSignText.setText(data.signText);
    // signText is set first. When it is blank and tags are present, the tags' display text
    // replaces it, so a user with neither shows blank text.
    if (StringUtils.isBlank(data.signText)
        && StringUtils.isNotBlank(data.tags)) {
      String displayText = UIHelper.toTagsDisplayText(data.tags);
      tvSignText.setText(displayText);
    }

    // The audio-sign icon's drawable also depends on gender, so it is set again each time the icon
    // is shown.
    if (data.audioSign) {
      ivAudioSignFlag.setVisibility(View.VISIBLE);
      ivAudioSignFlag.setImageResource(UIHelper.getAudioSignIconDrawable(data.gender));
    } else {
      ivAudioSignFlag.setVisibility(View.GONE);
    }
  }

  private void bindEvent(UserListItemEntity data, UserListItemCallback callback) {
    itemView.setOnClickListener((v) -> callback.onClickUserItem(data));
    // The long-click result comes from the callback, which decides whether the event is consumed.
    itemView.setOnLongClickListener(v -> callback.onLongClickUserItem(v, data));
  }
}
