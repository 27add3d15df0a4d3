/*
 * Shows one wallet log entry as its value, a formatted time and a remark, and forwards row taps
 * with the entry to the callback.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.dto.WalletLogItem;
import com.evtemex.jy.ui.viewcallback.WalletLogItemCallback;

import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

public class WalletLogItemViewHolder extends RecyclerView.ViewHolder {
  private final TextView tvValue;
  private final TextView tvTime;
  private final TextView tvRemark;

  public WalletLogItemViewHolder(@NonNull View itemView) {
    super(itemView);

    tvValue = itemView.findViewById(R.id.tv_value);
    tvTime = itemView.findViewById(R.id.tv_time);
    tvRemark = itemView.findViewById(R.id.tv_remark);
  }

  public void bind(List<WalletLogItem> dataSet, WalletLogItemCallback callback) {
    WalletLogItem data = dataSet.get(getAdapterPosition());
    setItemData(data);
    setItemCallback(data, callback);
  }

  public void setItemData(WalletLogItem data) {
    // String.valueOf prints val exactly as stored, with no currency symbol or rounding added.
    tvValue.setText(String.valueOf(data.val));
    // DateFormatUtils uses the device's default time zone and prints a four-digit year, a 24-hour
    // clock and seconds.
    tvTime.setText(DateFormatUtils.format(data.logTime, "yyyy-MM-dd HH:mm:ss"));
    tvRemark.setText(data.remark);
  }

  public void setItemCallback(WalletLogItem data, WalletLogItemCallback callback) {
    // The entry bound here is captured, so taps report the row's current item.
    itemView.setOnClickListener(v -> callback.onClickVisitorItem(data));
  }
}
