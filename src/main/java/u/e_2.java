package u;

import androidx.core.util.Pools;

/** The solver's Pools.SimplePool under its short name. */
public final class e_2 extends Pools.SimplePool {
    public e_2(int maxPoolSize, int unused) {
        super(maxPoolSize);
    }
}
