/*
 * An empty interface: implementing it requires writing no methods.
 */
package com.soldebex.pdf;

public interface ActionCompletedListener {
}
