/*
 * Common base for chat row holders, so the adapter can call setup on any chat row type with the
 * message entity and the shared chat callback.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;

public abstract class BaseChatItemViewHolder extends RecyclerView.ViewHolder {
    public BaseChatItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void setup(ChatItemEntity chatItemEntity, ChatCallback callback);
}
