/*
 * Creates an instance of a class without running any of its constructors, by reflectively calling
 * allocateInstance on the held Unsafe object.
 */
package a7;

import java.lang.reflect.Method;

import d6.y0_2;

/** Allocates through sun.misc.Unsafe.allocateInstance. */
public final class q_2 extends y0_2 {
    public final Object unsafe;
    public final Method allocateInstance;

    public q_2(Object unsafe, Method allocateInstance) {
        this.unsafe = unsafe;
        this.allocateInstance = allocateInstance;
    }

    @Override
    public Object r(Class type) throws Exception {
        // Any exception from the reflective call propagates unchanged to the caller of r.
        return allocateInstance.invoke(unsafe, type);
    }
}
