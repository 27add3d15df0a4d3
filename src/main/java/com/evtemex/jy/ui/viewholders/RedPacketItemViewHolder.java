/*
 * Binds one red-packet history row in a RecyclerView. bind looks up the item at the holder's
 * adapter position in the supplied list, then fills the type, amount and time labels. The type
 * label shows the sent string only when the item's type equals "sent" exactly. Any other value,
 * including null, shows the received string.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.dto.RedPacketItem;
import com.evtemex.jy.utils.Utils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RedPacketItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_type;
    private TextView tv_text;
    private TextView tv_time;

    public RedPacketItemViewHolder(View v) {
        super(v);
        tv_type = v.findViewById(R.id.tv_type);
        tv_text = v.findViewById(R.id.tv_text);
        tv_time = v.findViewById(R.id.tv_time);
    }

    public void bind(List<RedPacketItem> list) {
        RedPacketItem item = list.get(getAdapterPosition());
        setItemData(item);
        setItemCallback();
    }

    public void setItemData(RedPacketItem item) {
        if (StringUtils.equals(item.type, "sent")) {
            tv_type.setText(itemView.getContext().getString(R.string.red_packet_list_item_type_sent));
        } else {
            tv_type.setText(itemView.getContext().getString(R.string.red_packet_list_item_type_recv));
        }
        tv_text.setText(itemView.getContext().getString(R.string.red_packet_list_item_text_format, item.val));
        String timeText = Utils.toMessageTimeDisplay(item.logTime);
        // If the formatted time comes back blank, the label is cleared explicitly so a recycled
        // row does not keep the previous item's time.
        if (StringUtils.isNotBlank(timeText)) {
            tv_time.setText(timeText);
        } else {
            tv_time.setText("");
        }
    }

    public void setItemCallback() {
    }


}
