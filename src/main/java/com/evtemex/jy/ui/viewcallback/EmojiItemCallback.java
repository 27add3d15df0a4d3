/*
 * Reports a tap on an emoji item with its EmojiIcon.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.media.emoji.EmojiIcon;

public interface EmojiItemCallback {

    void onClickEmojiItem(EmojiIcon emojiIcon);

}
