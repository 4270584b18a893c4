/*
 * Creates an instance by reflectively invoking a static newInstance method with the class and the
 * stored constructor id.
 */
package a7;

import java.lang.reflect.Method;

import d6.y0_2;

/** Allocates through ObjectStreamClass.newInstance with Object's constructor id. */
public final class r_2 extends y0_2 {
    public final int constructorId;
    public final Method newInstance;

    public r_2(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    public Object r(Class type) throws Exception {
        // The null receiver means newInstance is called as a static method; constructorId is
        // passed through unchanged.
        return newInstance.invoke(null, type, constructorId);
    }
}
