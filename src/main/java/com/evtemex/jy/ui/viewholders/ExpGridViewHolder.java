/*
 * Binds one emoji cell: the TextView shows the emoji's surrogates string, and tapping the cell
 * passes that EmojiIcon to the callback.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.media.emoji.EmojiIcon;
import com.evtemex.jy.ui.viewcallback.EmojiItemCallback;

import java.util.List;

public class ExpGridViewHolder extends RecyclerView.ViewHolder {
    private TextView iv_emoji;

    public ExpGridViewHolder(View itemView) {
        super(itemView);

        iv_emoji = itemView.findViewById(R.id.iv_face);
    }

    public void bind(List<EmojiIcon> list, EmojiItemCallback callback) {
        // The item is looked up by the current adapter position, so list must match what the
        // adapter holds, or the cell and its click get another emoji.
        EmojiIcon item = list.get(getAdapterPosition());
        setItemData(item);
        setItemCallback(item, callback);
    }

    void setItemData(EmojiIcon data) {
        iv_emoji.setText(data.surrogates);
    }

    void setItemCallback(EmojiIcon item, EmojiItemCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickEmojiItem(item));
    }
}
