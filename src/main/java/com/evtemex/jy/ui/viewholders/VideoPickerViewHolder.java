/*
 * Shows one entry of a video picker grid: a duration label and a bitmap thumbnail loaded from the
 * video's uri. Taps on the thumbnail go to the callback along with the tapped view.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.PickerVideoItemEntity;
import com.evtemex.jy.ui.viewcallback.VideoPickerItemCallback;
import com.evtemex.jy.utils.VideoUtils;

import java.util.List;

public class VideoPickerViewHolder extends RecyclerView.ViewHolder {
  private final TextView tvDur;
  private final ImageView iv_image;

  public VideoPickerViewHolder(@NonNull View itemView) {
    super(itemView);

    iv_image = itemView.findViewById(R.id.iv_photo);
    tvDur = itemView.findViewById(R.id.tv_duration);
  }

  public void bind(List<PickerVideoItemEntity> dataSet, PickerVideoItemEntity selectedItem,
                   VideoPickerItemCallback callback) {
    // Requires a valid adapter position, since -1 would make List.get throw.
    final PickerVideoItemEntity data = dataSet.get(getAdapterPosition());

    // 设置 item 数据
    setItemData(data, selectedItem);

    // 设置选择回调
    setItemCallback(data, callback);
  }

  public void setItemData(PickerVideoItemEntity data, PickerVideoItemEntity selectedItem) {
    tvDur.setText(VideoUtils.getStringForTime(data.duration));
    try
    {
      // asBitmap asks Glide for a still image from the uri. Exceptions thrown while starting the
      // load are printed, and the view keeps its previous image.
      Glide.with(itemView)
          .asBitmap()
          .load(data.uri)
          .into(iv_image);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setItemCallback(PickerVideoItemEntity data, VideoPickerItemCallback callback) {
    iv_image.setOnClickListener(v -> {
      callback.onClickVideoItem(v, data);
    });
  }
}
