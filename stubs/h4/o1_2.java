// Stand-in for Firebase measurement's log: J is its debug channel, written to the Android log.
package h4;

import android.util.Log;

public final class o1_2 {
    public final Channel J = new Channel();

    public static final class Channel {
        public void b(String message) {
            Log.d("FA", message);
        }

        public void c(String message, Object value) {
            Log.d("FA", message + ": " + value);
        }
    }
}
