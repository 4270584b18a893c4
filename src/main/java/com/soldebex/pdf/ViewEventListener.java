/*
 * Declares no methods, so implementers have nothing to supply.
 */
package com.soldebex.pdf;

public interface ViewEventListener {
}
