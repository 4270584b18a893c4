package a7;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/** Gson's object constructors for a ConcurrentMap (kind 0) and any other Collection (kind 1). */
public final class d_2 implements n_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object n() {
        return kind == 0 ? new ConcurrentHashMap() : new ArrayList();
    }
}
