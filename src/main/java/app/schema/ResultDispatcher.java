package app.schema;

import androidx.activity.result.c_2;

/** Hands a result, under its key, to the registered callbacks. */
public class ResultDispatcher {
    public Callbacks callbacks;

    public interface Callbacks {
        void deliver(String key, c_2 result);
    }
}
