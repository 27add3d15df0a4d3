/*
 * Shows one visitor record: nickname, circle-cropped avatar, a time label and a description picked
 * by the record's type, with row taps sent to the callback. bind reads the entity at the adapter
 * position, then sets the data before wiring the click.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.VisitorItemEntity;
import com.evtemex.jy.ui.viewcallback.VisitorItemCallback;
import com.evtemex.jy.utils.Utils;

import java.util.List;

public class VisitorItemViewHolder extends RecyclerView.ViewHolder {
  private final TextView tv_username;
  private final ImageView iv_avatar;
  private final TextView tv_time;
  private final TextView tv_text;

  public VisitorItemViewHolder(@NonNull View itemView) {
    super(itemView);

    tv_username = itemView.findViewById(R.id.tv_nickname);
    iv_avatar = itemView.findViewById(R.id.iv_img);
    tv_time = itemView.findViewById(R.id.tv_time);
    tv_text = itemView.findViewById(R.id.tv_text);
  }

  public void bind(List<VisitorItemEntity> dataSet, VisitorItemCallback callback) {
    // Requires a valid adapter position; -1 would make List.get throw.
    VisitorItemEntity data = dataSet.get(getAdapterPosition());
    setItemData(data);
    setItemCallback(data, callback);
  }

  public void setItemData(VisitorItemEntity data) {
    tv_username.setText(data.nickname);

    RequestOptions options = RequestOptions.circleCropTransform();
    Glide.with(itemView)
        .load(data.avatar)
        .apply(options)
        .placeholder(R.drawable.ic_user_avatar_default)
        .into(iv_avatar);

    tv_time.setText(Utils.toItemTimeDisplay(data.logTime));

    // Types 0 and 1 each map to a fixed string. Any other type clears the text, so a recycled row
    // does not keep the previous visitor's description.
    switch (data.type) {
      case 0:
        tv_text.setText(R.string.visitor_item_desc_0);
        break;
      case 1:
        tv_text.setText(R.string.visitor_item_desc_1);
        break;
      default:
        tv_text.setText("");
        break;
    }
  }

  public void setItemCallback(VisitorItemEntity data, VisitorItemCallback callback) {
    // The listener captures this bind's entity and replaces the one set for an earlier item.
    itemView.setOnClickListener(v -> callback.onClickVisitorItem(data));
  }
}
