/*
 * Renders a user activity row with only the shared base fields and taps; each override forwards
 * unchanged to the base holder.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.jy.db.entity.UserActiveItemEntity;
import com.evtemex.jy.ui.viewcallback.UserActiveItemCallback;

import java.util.List;

public class UserActiveUnknownItemViewHolder extends UserActiveBaseItemViewHolder {
  public UserActiveUnknownItemViewHolder(@NonNull View itemView) {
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
    // Media fields of the entity are not read here; only the base views are filled and cleared on
    // recycling.
    super.bindData(data);
  }
}
