package a7;

import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;

/** Gson's object constructors for a SortedMap (kind 0) and a ConcurrentNavigableMap (kind 1). */
public final class e_2 implements n_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object n() {
        return kind == 0 ? new TreeMap() : new ConcurrentSkipListMap();
    }
}
