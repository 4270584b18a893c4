package androidx.emoji2.text;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

import app.files.FileScanner;
import theme.ThemeAttributes;

/**
 * An R8-merged Runnable; kind 0 is EmojiCompatInitializer's background load: the loader's context
 * (FileScanner kind 6) loads the default emoji font's metadata on the executor and tells the callback.
 */
public final class n_2 implements Runnable {
    public final FileScanner loader;
    public final ThemeAttributes callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public n_2(FileScanner loader, ThemeAttributes callback, ThreadPoolExecutor executor, int kind) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        new EmojiCompatInitializer.BackgroundDefaultLoader((Context) loader.target).doLoad(callback, executor);
    }
}
