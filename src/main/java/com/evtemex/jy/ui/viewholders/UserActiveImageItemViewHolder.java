/*
 * Adds a photo grid to the shared user activity row. It parses the entity's JSON url lists into
 * arrays for the grid and reports grid taps through the callback.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.UserActiveItemEntity;
import com.evtemex.jy.ui.view.ActiveNineLayout;
import com.evtemex.jy.ui.viewcallback.UserActiveItemCallback;
import com.google.gson.Gson;

public class UserActiveImageItemViewHolder extends UserActiveBaseItemViewHolder {
  private final ActiveNineLayout gridLayout;

  public UserActiveImageItemViewHolder(@NonNull View itemView) {
    super(itemView);

    gridLayout = itemView.findViewById(R.id.gl_photos);
  }

  @Override
  void bindEvent(UserActiveItemEntity entity, UserActiveItemCallback callback) {
    super.bindEvent(entity, callback);

    gridLayout.setOnClickNineLayoutItemListener((view, path, index) -> {
      // A null callback makes grid taps do nothing.
      if (null != callback) {
        callback.onClickNinePhotoItem(view, index, path);
      }
    });
  }

  @Override
  void bindData(UserActiveItemEntity data) {
    super.bindData(data);

    try {
      Gson gson = new Gson();
      // Both fields hold JSON string arrays; for example ["a","b"] yields a two-element array. A
      // parse error skips setPaths and leaves the grid as it was last bound.
      String[] urls = gson.fromJson(data.imgUrls, String[].class);
      String[] thumbUrls = gson.fromJson(data.imgThumbUrls, String[].class);
      gridLayout.setPaths(urls, thumbUrls);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
