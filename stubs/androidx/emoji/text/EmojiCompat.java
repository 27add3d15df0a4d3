// Stand-in for androidx.emoji:emoji (EmojiCompat), which no registry serves in this package.
// Plain stand-in: init(Config) returns the single instance; no emoji font is loaded, so text
// shows with the system's own emoji.
package androidx.emoji.text;

import android.content.Context;

public class EmojiCompat {

    private static final EmojiCompat sInstance = new EmojiCompat();

    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        return sInstance;
    }

    /** Configuration handed to {@link #init(Config)}. */
    public abstract static class Config {

        protected Config(Context context) {
        }
    }
}
