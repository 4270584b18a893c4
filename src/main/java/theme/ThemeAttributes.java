package theme;

import android.os.Build;

import androidx.emoji2.text.EmojiCompat;

/**
 * An R8-merged class: EmojiCompat's metadata load callback, and the platform check for Android O.
 */
public abstract class ThemeAttributes extends EmojiCompat.MetadataRepoLoaderCallback {

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
