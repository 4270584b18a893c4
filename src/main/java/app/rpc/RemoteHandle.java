/*
 * Single-method contract for objects that expose one value through getValue.
 */
package app.rpc;

public interface RemoteHandle {
    Object getValue();
}
