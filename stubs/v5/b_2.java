// Stand-in for Firebase measurement's event listener: told of each event logged.
package v5;

import android.os.Bundle;

public interface b_2 {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
