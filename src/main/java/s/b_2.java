package s;

import androidx.collection.ArrayMap;

/** androidx.collection's ArrayMap under its short name. */
public class b_2 extends ArrayMap {
    public b_2() {
    }

    public b_2(int capacity) {
        super(capacity);
    }
}
