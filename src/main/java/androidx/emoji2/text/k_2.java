package androidx.emoji2.text;

import theme.ThemeAttributes;

/**
 * EmojiCompat.MetadataRepoLoader under its short name: b loads the metadata and tells the callback.
 */
public interface k_2 {
    void b(ThemeAttributes callback);
}
