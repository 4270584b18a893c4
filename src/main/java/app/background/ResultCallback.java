/*
 * Callback that receives a raw list of results in one call.
 */
package app.background;

import java.util.ArrayList;

public interface ResultCallback {
    public void onResult(ArrayList results);
}
