// Stand-in for androidx.emoji:emoji (EmojiCompat), which no registry serves in this package.
// Plain stand-in: init(Config) keeps the config and returns the single instance; no emoji font is
// loaded, so text shows with the system's own emoji.
package androidx.emoji.text;

import android.content.Context;

public class EmojiCompat {

    private static volatile EmojiCompat sInstance;

    private final Config mConfig;

    private EmojiCompat(Config config) {
        mConfig = config;
    }

    public static EmojiCompat init(Config config) {
        if (sInstance == null) {
            synchronized (EmojiCompat.class) {
                if (sInstance == null) {
                    sInstance = new EmojiCompat(config);
                }
            }
        }
        return sInstance;
    }

    /** Configuration handed to {@link #init(Config)}. */
    public abstract static class Config {
        final Context mContext;

        protected Config(Context context) {
            mContext = context.getApplicationContext();
        }
    }
}
