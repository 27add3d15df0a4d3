/*
 * Binds wallet log entries to item_wallet_log rows. Every WalletLogItemViewHolder receives the
 * whole list and the callback.
 */
package com.evtemex.jy.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.dto.WalletLogItem;
import com.evtemex.jy.ui.viewcallback.WalletLogItemCallback;
import com.evtemex.jy.ui.viewholders.WalletLogItemViewHolder;

import java.util.List;

/**
 * RecyclerView adapter for the wallet log. The log is loaded once per screen, so setData replaces
 * the whole list.
 */
public class WalletLogListAdapter extends RecyclerView.Adapter<WalletLogItemViewHolder> {

    /**
     * Null until setData; getItemCount then reports 0.
     */
    private List<WalletLogItem> items;
    private final WalletLogItemCallback callback;

    public WalletLogListAdapter(WalletLogItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Keeps data by reference and redraws every row; passing null empties the list, because
     * getItemCount maps null to 0.
     */
    public void setData(List<WalletLogItem> data) {
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WalletLogItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_log, parent, false);
        return new WalletLogItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletLogItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
