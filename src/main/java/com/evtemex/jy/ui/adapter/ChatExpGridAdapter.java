/*
 * Shows one page of emoji icons in a grid. Each cell is inflated from item_chat_exp_grid and bound
 * with the page list and EmojiItemCallback. setData swaps the whole list and redraws every cell.
 */
package com.evtemex.jy.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.media.emoji.EmojiIcon;
import com.evtemex.jy.ui.viewcallback.EmojiItemCallback;
import com.evtemex.jy.ui.viewholders.ExpGridViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji cells of one page of the expression panel.
 */
public class ChatExpGridAdapter extends RecyclerView.Adapter<ExpGridViewHolder> {

    private final EmojiItemCallback callback;

    /**
     * Starts empty and is never null, so getItemCount needs no null check.
     */
    private List<EmojiIcon> items = new ArrayList<>();

    public ChatExpGridAdapter(EmojiItemCallback callback) {
        this.callback = callback;
    }

    public void setData(List<EmojiIcon> data) {
        // A null page is stored as an empty list; a non-null one is kept by reference.
        this.items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExpGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExpGridViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_exp_grid, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ExpGridViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
