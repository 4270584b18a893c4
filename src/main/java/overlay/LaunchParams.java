package overlay;

import android.content.Intent;

/**
 * What an ad's click opens: a ready intent, or a URL (with its type, package, component and
 * intent flags as text); directLaunch resolves the URI instead of starting an activity.
 */
public final class LaunchParams {

    public Intent intent;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String flags;
    public boolean directLaunch;
    /** Open from the ad's activity rather than the given context, when it has one. */
    public boolean preferActivityContext;
    /** Told how the launch ended. */
    public ResultCallback listener;
}
