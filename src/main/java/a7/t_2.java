package a7;

import d6.y0_2;

/** The allocator left when no hook is reachable: every allocation fails. */
public final class t_2 extends y0_2 {
    @Override
    public Object r(Class type) {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
