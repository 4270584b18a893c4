/*
 * Creates an instance by invoking the static newInstance with the class and Object.class, so only
 * Object's constructor runs.
 */
package a7;

import java.lang.reflect.Method;

import d6.y0_2;

/** Allocates through ObjectInputStream.newInstance, running only Object's constructor. */
public final class s_2 extends y0_2 {
    public final Method newInstance;

    public s_2(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object r(Class type) throws Exception {
        return newInstance.invoke(null, type, Object.class);
    }
}
