/*
 * Declares no methods, so it only marks a type.
 */
package com.soldebex.pdf;

public interface ScrollListener {
}
