/*
 * Renders a text-only user activity row. Every override just forwards to the base holder, so the
 * row shows only the shared header, text and counters.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.jy.db.entity.UserActiveItemEntity;
import com.evtemex.jy.ui.viewcallback.UserActiveItemCallback;

import java.util.List;

public class UserActiveTextItemViewHolder extends UserActiveBaseItemViewHolder {
  public UserActiveTextItemViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  @Override
  public void bind(List<UserActiveItemEntity> dataSet, UserActiveItemCallback callback) {
    super.bind(dataSet, callback);
  }

  @Override
  void bindEvent(UserActiveItemEntity entity, UserActiveItemCallback callback) {
    super.bindEvent(entity, callback);
  }

  @Override
  void bindData(UserActiveItemEntity data) {
    // No extra views exist here, so nothing is bound beyond the base fields.
    super.bindData(data);
  }
}
