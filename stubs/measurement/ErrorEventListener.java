package measurement;

import android.os.Bundle;

/** Stand-in for Firebase measurement's error event listener: told of an error and its parameters. */
public interface ErrorEventListener {
    void onError(String message, Bundle params);
}
