// Stand-in for androidx.emoji:emoji-bundled (BundledEmojiCompatConfig), which no registry serves.
// Plain stand-in: a config for EmojiCompat.init that bundles no font.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(Context context) {
        super(context);
    }
}
