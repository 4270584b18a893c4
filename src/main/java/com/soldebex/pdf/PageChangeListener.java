/*
 * An empty interface with no methods to implement.
 */
package com.soldebex.pdf;

public interface PageChangeListener {
}
