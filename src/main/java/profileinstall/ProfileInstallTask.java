package profileinstall;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * The profile installer's delayed step (kind 0): writes the app's profile off the main thread.
 */
public final class ProfileInstallTask implements Runnable {
    public final Context context;

    public ProfileInstallTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
