package i4;

import java.util.concurrent.Executor;

/** Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task): b is continueWith. */
public abstract class g_2 {
    public abstract n_2 b(Executor executor, a_2 continuation);
}
