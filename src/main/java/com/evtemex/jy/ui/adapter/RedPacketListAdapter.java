/*
 * Lists received red packets in a RecyclerView, with no callback. setData stores the first list
 * with a single insert notice. Later calls diff by packet id and by value and receive time,
 * dispatching only the changes. Holders are bound with the whole current list.
 */
package com.evtemex.jy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.dto.RedPacketItem;
import com.evtemex.jy.ui.viewholders.RedPacketItemViewHolder;

import java.util.List;

public class RedPacketListAdapter extends RecyclerView.Adapter<RedPacketItemViewHolder> {
    /**
     * Null until setData runs, and getItemCount returns 0 until then.
     */
    private List<RedPacketItem> items;

    public void setData(List<RedPacketItem> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    RedPacketItem oldItem = items.get(oldItemPosition);
                    RedPacketItem newItem = data.get(newItemPosition);

                    // Packet id decides identity, and two null ids count as equal under
                    // TextUtils.equals.
                    return TextUtils.equals(oldItem.packetId, newItem.packetId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    RedPacketItem oldItem = items.get(oldItemPosition);
                    RedPacketItem newItem = data.get(newItemPosition);

                    // A null val on either side makes the contents differ, so such a row is
                    // rebound on every setData even when nothing else changed. Otherwise the vals
                    // must be equal by equals and recvTime must be identical.
                    return oldItem.val != null && newItem.val != null &&
                            oldItem.val.equals(newItem.val)
                            && oldItem.recvTime == newItem.recvTime;
                }
            });

            // Set after the diff reads the old list and before dispatch, so rebound rows read the
            // new data.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public RedPacketItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_packet_list, parent, false);
        return new RedPacketItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RedPacketItemViewHolder holder, int position) {
        holder.bind(items);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
